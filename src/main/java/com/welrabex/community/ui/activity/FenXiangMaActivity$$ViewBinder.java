/*
 * Binds FenXiangMaActivity's views and click handlers for ButterKnife. bind builds an
 * InnerUnbinder whose constructor does all the work: it looks up each required view in the source,
 * casts it into the activity's fields, and attaches debouncing listeners that call back into the
 * activity. The unbinder holds the target and the two clicked views until unbind, which nulls the
 * fields and removes those listeners.
 */
package com.welrabex.community.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class FenXiangMaActivity$$ViewBinder<T extends FenXiangMaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding finishes inside the constructor, so the returned unbinder is already live.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FenXiangMaActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View view2131296678;

    private View view2131296357;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup throws when the id is absent, and the description string names the field
      // and method for that error.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener drops a second click that arrives before the first has been
      // handled, so banck runs once per tap burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_title_right = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
      target.iv_qrcode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
      target.ic_show = finder.findRequiredViewAsType(source, R.id.ic_show, "field 'ic_show'", ImageView.class);
      target.ll_qr = finder.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
      target.rl_content = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", ConstraintLayout.class);
      // btn_save_pic has no field binding, so this reference is the only handle kept for its
      // listener.
      view = finder.findRequiredView(source, R.id.btn_save_pic, "method 'btn_save_pic'");
      view2131296357 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btn_save_pic();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first call ends by nulling target, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_title_right = null;
      target.iv_qrcode = null;
      target.ic_show = null;
      target.ll_qr = null;
      target.rl_content = null;

      // The anonymous listeners capture target, so they are removed before the references are
      // dropped.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296357.setOnClickListener(null);
      view2131296357 = null;

      this.target = null;
    }
  }
}
