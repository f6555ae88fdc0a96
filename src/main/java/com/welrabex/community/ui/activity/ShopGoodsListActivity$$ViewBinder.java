/*
 * Binds ShopGoodsListActivity's list screen: the back image, the product RecyclerView, the
 * SmartRefreshLayout around it, a title TextView and the empty-state layout line_product_kong.
 * Clicking the back image calls back() and clicking the title calls go_searh(), both through
 * debouncing listeners. InnerUnbinder does all lookups in its constructor and undoes them in
 * unbind(), which nulls each field and then detaches the two listeners it saved.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

public class ShopGoodsListActivity$$ViewBinder<T extends ShopGoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopGoodsListActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131297759;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Plain fields with no handler are fetched and type-checked in one step; a view of another
      // class fails binding.
      target.recyShopList = finder.findRequiredViewAsType(source, R.id.recy_shop_list, "field 'recyShopList'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      // The title needs both a field and a click handler, so it is found once as a View and then
      // cast, with the cast type taken from the target field.
      view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'go_searh'");
      target.title = finder.castView(view, R.id.title, "field 'title'");
      view2131297759 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_searh();
        }
      });
      target.line_product_kong = finder.findRequiredViewAsType(source, R.id.line_product_kong, "field 'line_product_kong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After this the target's bound fields are all null and the target reference is dropped, so
      // a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.recyShopList = null;
      target.refreshLayout = null;
      target.title = null;
      target.line_product_kong = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297759.setOnClickListener(null);
      view2131297759 = null;

      this.target = null;
    }
  }
}
