/*
 * Connects PayErrorActivity's two clickable text views and one label to a layout source, and
 * disconnects them again. The constructor finds each required id and stores tv_error_mian and
 * tv_new_pay on the target, with debouncing listeners that send their clicks to error_main and
 * new_pay. tv_error_type gets only a field. unbind nulls the three fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class PayErrorActivity$$ViewBinder<T extends PayErrorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PayErrorActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener it installed.
     */
    private View errorMianView;

    private View newPayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tv_error_mian, "field 'tv_error_mian' and method 'error_main'");
      target.tv_error_mian = finder.castView(view, R.id.tv_error_mian, "field 'tv_error_mian'");
      errorMianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.error_main();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_new_pay, "field 'tv_new_pay' and method 'new_pay'");
      target.tv_new_pay = finder.castView(view, R.id.tv_new_pay, "field 'tv_new_pay'");
      newPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_pay();
        }
      });
      // This label has no click method, so it is not kept for unbind.
      target.tv_error_type = finder.findRequiredViewAsType(source, R.id.tv_error_type, "field 'tv_error_type'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_error_mian = null;
      target.tv_new_pay = null;
      target.tv_error_type = null;

      errorMianView.setOnClickListener(null);
      errorMianView = null;
      newPayView.setOnClickListener(null);
      newPayView = null;

      this.target = null;
    }
  }
}
