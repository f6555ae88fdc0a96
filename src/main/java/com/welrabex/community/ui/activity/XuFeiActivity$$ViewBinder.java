/*
 * Binds the views of XuFeiActivity. The constructor looks up seven required views, stores them on
 * the activity, and attaches debouncing click listeners to ivBack, which calls back, and
 * tv_go_pay, which calls go_pay, keeping those two views for later. unbind nulls every field it
 * set on the activity, detaches both listeners and clears target, and throws if it runs a second
 * time.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class XuFeiActivity$$ViewBinder<T extends XuFeiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends XuFeiActivity> implements Unbinder {
    protected T target;

    /**
     * Only the two clickable views are kept, so unbind can remove their listeners.
     */
    private View view2131296678;

    private View view2131298052;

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
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recy_pay = finder.findRequiredViewAsType(source, R.id.recy_pay, "field 'recy_pay'", RecyclerView.class);
      // tv_go_pay must exist in the layout; if the id is missing, binding fails here with this
      // description instead of later on a click.
      view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'go_pay'");
      target.tv_go_pay = finder.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'");
      view2131298052 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_pay();
        }
      });
      target.tv_pay_moeny = finder.findRequiredViewAsType(source, R.id.tv_pay_moeny, "field 'tv_pay_moeny'", TextView.class);
      target.tv_daoqi_time = finder.findRequiredViewAsType(source, R.id.tv_daoqi_time, "field 'tv_daoqi_time'", TextView.class);
      target.tv_xufei_title = finder.findRequiredViewAsType(source, R.id.tv_xufei_title, "field 'tv_xufei_title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a repeat call throws here instead of
      // reaching the cleared view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.recy_pay = null;
      target.tv_go_pay = null;
      target.tv_pay_moeny = null;
      target.tv_daoqi_time = null;
      target.tv_xufei_title = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // listeners that capture target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298052.setOnClickListener(null);
      view2131298052 = null;

      this.target = null;
    }
  }
}
