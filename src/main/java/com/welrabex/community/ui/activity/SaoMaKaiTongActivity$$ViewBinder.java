/*
 * Binds the back button, title, an image view and the right-hand title view of this screen to the
 * activity's fields. It connects the back button to back() and the right-hand view to drowload()
 * through debouncing click listeners. The unbinder keeps only these two clickable views, so unbind
 * can detach their listeners after it clears the fields and before it drops the target.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class SaoMaKaiTongActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.SaoMaKaiTongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Lookups run in the constructor, so a layout missing any of the four ids fails at bind time.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.SaoMaKaiTongActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View tvTitleRightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.iv_shop_qr = finder.findRequiredViewAsType(source, R.id.iv_shop_qr, "field 'iv_shop_qr'", ImageView.class);
      // This one view is both cast into tvTitleRight and given the click listener, so both share
      // the same lookup.
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'drowload'");
      target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
      tvTitleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.drowload();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.iv_shop_qr = null;
      target.tvTitleRight = null;

      // Detaching the listeners removes the views' references to the target that the listeners
      // captured.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvTitleRightView.setOnClickListener(null);
      tvTitleRightView = null;

      this.target = null;
    }
  }
}
