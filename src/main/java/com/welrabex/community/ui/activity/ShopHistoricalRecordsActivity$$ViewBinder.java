/*
 * Binds ShopHistoricalRecordsActivity's search screen: an EditText for the query, three
 * RecyclerViews, a FlowLayout, two RelativeLayouts and an empty-state layout. Three views get
 * debouncing click handlers: the back image calls back(), tv_search calls save_search() and
 * tv_delete calls qingkong(). bind() hands the work to InnerUnbinder, which looks everything up in
 * its constructor. It keeps the three clickable views in private fields so unbind() can detach
 * their listeners after nulling the target's fields.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nex3z.flowlayout.FlowLayout;
import com.welrabex.community.R;

public class ShopHistoricalRecordsActivity$$ViewBinder<T extends ShopHistoricalRecordsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopHistoricalRecordsActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131298329;

    private View view2131297967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each clickable view is found once and used for both the field and its listener; the local
      // variable is saved to a private field before it is reused for the next one.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // This field is bound as an EditText, and findRequiredViewAsType fails at bind time if the
      // view with this id is not of that class.
      target.iv_historical_search = finder.findRequiredViewAsType(source, R.id.iv_historical_search, "field 'iv_historical_search'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'save_search'");
      target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
      view2131298329 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save_search();
        }
      });
      // Its view is saved so unbind() can remove this listener later.
      view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'qingkong'");
      target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
      view2131297967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.qingkong();
        }
      });
      // The remaining views have no handlers; each is still required, so a missing id stops
      // binding before the constructor returns.
      target.recy_historcal = finder.findRequiredViewAsType(source, R.id.recy_historcal, "field 'recy_historcal'", RecyclerView.class);
      target.recy_historcal_data = finder.findRequiredViewAsType(source, R.id.recy_historcal_data, "field 'recy_historcal_data'", RecyclerView.class);
      target.line_product_kong = finder.findRequiredViewAsType(source, R.id.line_product_kong, "field 'line_product_kong'", LinearLayout.class);
      target.flow = finder.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
      target.recy_keyword = finder.findRequiredViewAsType(source, R.id.recy_keyword, "field 'recy_keyword'", RecyclerView.class);
      target.rel_keyword = finder.findRequiredViewAsType(source, R.id.rel_keyword, "field 'rel_keyword'", RelativeLayout.class);
      target.rel_hirost = finder.findRequiredViewAsType(source, R.id.rel_hirost, "field 'rel_hirost'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first call sets target to null at its end, so a second unbind() throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.iv_historical_search = null;
      target.tv_search = null;
      target.tv_delete = null;
      target.recy_historcal = null;
      target.recy_historcal_data = null;
      target.line_product_kong = null;
      target.flow = null;
      target.recy_keyword = null;
      target.rel_keyword = null;
      target.rel_hirost = null;

      // Listeners are removed through the saved views, not the target's fields, because those
      // fields were set to null just above.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298329.setOnClickListener(null);
      view2131298329 = null;
      view2131297967.setOnClickListener(null);
      view2131297967 = null;

      // Dropping the target releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
