/*
 * Binds the views of a ShopActivity layout to the activity's fields and routes clicks on nine
 * views to its handler methods, then undoes this on request. bind passes the finder, target and
 * source to InnerUnbinder, whose constructor looks up each view once, stores it on the target and
 * attaches click listeners that call back into the target. Views that carry listeners are also
 * kept in the unbinder's own fields, so unbind can detach those listeners after clearing the
 * target's fields. unbind works once per bind, and the target reference is what records whether
 * the bindings are still live.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;
import com.welrabex.community.ui.widget.NotScrollViewPager;

/**
 * The bound T lets the unbinder assign package-visible fields and call handler methods of
 * ShopActivity or a subclass directly.
 */
public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All work happens in the constructor, so the returned Unbinder already holds the bound views;
    // the caller must keep it in order to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what is needed to reverse one binding: the target plus each view that was given a click
   * listener.
   */
  protected static class InnerUnbinder<T extends ShopActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null here is what makes a second unbind call fail.
     */
    protected T target;

    /**
     * Each of these nine fields keeps one clicked view so unbind can remove its listener; views
     * bound without a handler are not kept here.
     */
    private View view2131296678;

    private View view2131297080;

    private View view2131297077;

    private View view2131297076;

    private View view2131297083;

    private View view2131297086;

    private View view2131296299;

    private View view2131297082;

    private View view2131297665;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for every view that needs both a field and a listener, so each block
      // must copy it into its own field before the next lookup replaces it.
      View view;
      // findRequiredView fails if the layout has no view with this id, and the description string
      // names the field and the method in that failure message; castView then checks the view
      // against the field's declared type.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener forwards a click to doClick only while its shared enabled flag
      // is set, and clears that flag for a short time after each click; doClick then calls the
      // target's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one step, for views that need a
      // field but no click handler.
      target.shop_viewpage = finder.findRequiredViewAsType(source, R.id.shop_viewpage, "field 'shop_viewpage'", NotScrollViewPager.class);
      view = finder.findRequiredView(source, R.id.line_shop_main, "field 'line_shop_main' and method 'shop_main'");
      target.line_shop_main = finder.castView(view, R.id.line_shop_main, "field 'line_shop_main'");
      view2131297080 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_main();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_goods, "field 'line_shop_goods' and method 'shop_goods'");
      target.line_shop_goods = finder.castView(view, R.id.line_shop_goods, "field 'line_shop_goods'");
      view2131297077 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_goods();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_class, "field 'line_shop_class' and method 'shop_class'");
      target.line_shop_class = finder.castView(view, R.id.line_shop_class, "field 'line_shop_class'");
      view2131297076 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_class();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_tel, "field 'line_shop_tel' and method 'shop_tel'");
      target.line_shop_tel = finder.castView(view, R.id.line_shop_tel, "field 'line_shop_tel'");
      view2131297083 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_tel();
        }
      });
      // These icon and label pairs are the ones ShopActivity recolours when a tab is switched.
      target.iv_shop_main = finder.findRequiredViewAsType(source, R.id.iv_shop_main, "field 'iv_shop_main'", ImageView.class);
      target.tv_shop_main = finder.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'tv_shop_main'", TextView.class);
      target.iv_shop_search = finder.findRequiredViewAsType(source, R.id.iv_shop_search, "field 'iv_shop_search'", ImageView.class);
      target.tv_shop_search = finder.findRequiredViewAsType(source, R.id.tv_shop_search, "field 'tv_shop_search'", TextView.class);
      target.iv_shop_product = finder.findRequiredViewAsType(source, R.id.iv_shop_product, "field 'iv_shop_product'", ImageView.class);
      target.tv_shop_product = finder.findRequiredViewAsType(source, R.id.tv_shop_product, "field 'tv_shop_product'", TextView.class);
      target.iv_shop_class = finder.findRequiredViewAsType(source, R.id.iv_shop_class, "field 'iv_shop_class'", ImageView.class);
      target.tv_shop_class = finder.findRequiredViewAsType(source, R.id.tv_shop_class, "field 'tv_shop_class'", TextView.class);
      target.iv_shop_service = finder.findRequiredViewAsType(source, R.id.iv_shop_service, "field 'iv_shop_service'", ImageView.class);
      target.tv_shop_service = finder.findRequiredViewAsType(source, R.id.tv_shop_service, "field 'tv_shop_service'", TextView.class);
      target.iv_shop_logo = finder.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'iv_shop_logo'", ImageView.class);
      // Both are cast to TextView because that is the type the fields are declared with in
      // ShopActivity; iv_24hour below is handled the same way.
      target.iv_shop_name = finder.findRequiredViewAsType(source, R.id.iv_shop_name, "field 'iv_shop_name'", TextView.class);
      target.iv_shop_fen = finder.findRequiredViewAsType(source, R.id.iv_shop_fen, "field 'iv_shop_fen'", TextView.class);
      target.tv_shop_clent = finder.findRequiredViewAsType(source, R.id.tv_shop_clent, "field 'tv_shop_clent'", TextView.class);
      target.iv_shop_bg = finder.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'iv_shop_bg'", ImageView.class);
      target.iv_shoucang = finder.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
      // Here the field is line_shoucang but the handler is shop_clent, so the field name and the
      // method name differ.
      view = finder.findRequiredView(source, R.id.line_shoucang, "field 'line_shoucang' and method 'shop_clent'");
      target.line_shoucang = finder.castView(view, R.id.line_shoucang, "field 'line_shoucang'");
      view2131297086 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_clent();
        }
      });
      target.iv_24hour = finder.findRequiredViewAsType(source, R.id.iv_24hour, "field 'iv_24hour'", TextView.class);
      target.tvShopPhone = finder.findRequiredViewAsType(source, R.id.tvShopPhone, "field 'tvShopPhone'", TextView.class);
      target.tvShopAddress = finder.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The last three views get only click listeners: no target field is assigned, so after this
      // the view is reachable only through this unbinder's field.
      view = finder.findRequiredView(source, R.id.all_classification, "method 'all_classification'");
      view2131296299 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.all_classification();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_search, "method 'shop_search'");
      view2131297082 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_search();
        }
      });
      view = finder.findRequiredView(source, R.id.search, "method 'shopSearch'");
      view2131297665 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shopSearch();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throwing here stops a repeated unbind from dereferencing the listener fields below, which
      // the first call has already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the target's fields first drops the activity's references to the layout views.
      target.ivBack = null;
      target.shop_viewpage = null;
      target.line_shop_main = null;
      target.line_shop_goods = null;
      target.line_shop_class = null;
      target.line_shop_tel = null;
      target.iv_shop_main = null;
      target.tv_shop_main = null;
      target.iv_shop_search = null;
      target.tv_shop_search = null;
      target.iv_shop_product = null;
      target.tv_shop_product = null;
      target.iv_shop_class = null;
      target.tv_shop_class = null;
      target.iv_shop_service = null;
      target.tv_shop_service = null;
      target.iv_shop_logo = null;
      target.iv_shop_name = null;
      target.iv_shop_fen = null;
      target.tv_shop_clent = null;
      target.iv_shop_bg = null;
      target.iv_shoucang = null;
      target.line_shoucang = null;
      target.iv_24hour = null;
      target.tvShopPhone = null;
      target.tvShopAddress = null;
      target.recyclerView = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // holds the target and would keep it reachable from the view.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297080.setOnClickListener(null);
      view2131297080 = null;
      view2131297077.setOnClickListener(null);
      view2131297077 = null;
      view2131297076.setOnClickListener(null);
      view2131297076 = null;
      view2131297083.setOnClickListener(null);
      view2131297083 = null;
      view2131297086.setOnClickListener(null);
      view2131297086 = null;
      view2131296299.setOnClickListener(null);
      view2131296299 = null;
      view2131297082.setOnClickListener(null);
      view2131297082 = null;
      view2131297665.setOnClickListener(null);
      view2131297665 = null;

      // Nulling target last marks the binding as cleared for the check at the top.
      this.target = null;
    }
  }
}
