/*
 * Binds the buy-back details screen: it finds the back arrow, the title and eleven detail
 * TextViews by id, assigns them to BuyBackDetailsActivity's fields and makes the back arrow call
 * target.back(). All lookups happen in the InnerUnbinder constructor, so the fields are usable as
 * soon as bind() returns. unbind() reverses this by nulling every bound field, detaching the back
 * listener and dropping the target. A second unbind() throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class BuyBackDetailsActivity$$ViewBinder<T extends BuyBackDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder does the binding itself, and the returned object is the only handle
    // for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyBackDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Saved separately from target.ivBack so unbind() can remove the click listener even after
     * that field is nulled.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The description names both the field and the method, so a missing ivBack is reported as
      // breaking both bindings at once.
      View view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // Debouncing drops taps that follow too closely on a handled one, so finish() is not
      // triggered repeatedly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Each findRequiredViewAsType call checks that the view exists and has the requested class
      // before assigning it, so a layout id bound to a non-TextView fails here rather than later
      // at setText.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_buy_status = finder.findRequiredViewAsType(source, R.id.tv_buy_status, "field 'tv_buy_status'", TextView.class);
      target.tv_buy_type = finder.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tv_buy_type'", TextView.class);
      target.tv_buy_number = finder.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tv_buy_number'", TextView.class);
      target.tv_buy_rep = finder.findRequiredViewAsType(source, R.id.tv_buy_rep, "field 'tv_buy_rep'", TextView.class);
      target.tv_buy_price = finder.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
      target.tv_buy_name = finder.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tv_buy_name'", TextView.class);
      target.tv_buy_car = finder.findRequiredViewAsType(source, R.id.tv_buy_car, "field 'tv_buy_car'", TextView.class);
      target.tv_buy_hub = finder.findRequiredViewAsType(source, R.id.tv_buy_hub, "field 'tv_buy_hub'", TextView.class);
      target.tv_buy_zhub = finder.findRequiredViewAsType(source, R.id.tv_buy_zhub, "field 'tv_buy_zhub'", TextView.class);
      target.tv_buy_sn = finder.findRequiredViewAsType(source, R.id.tv_buy_sn, "field 'tv_buy_sn'", TextView.class);
      target.tv_buy_time = finder.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind(): the target reference is cleared as the last step
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_buy_status = null;
      target.tv_buy_type = null;
      target.tv_buy_number = null;
      target.tv_buy_rep = null;
      target.tv_buy_price = null;
      target.tv_buy_name = null;
      target.tv_buy_car = null;
      target.tv_buy_hub = null;
      target.tv_buy_zhub = null;
      target.tv_buy_sn = null;
      target.tv_buy_time = null;

      // Removing the listener stops a late click on the back arrow from calling back() on an
      // activity whose bindings are released.
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
