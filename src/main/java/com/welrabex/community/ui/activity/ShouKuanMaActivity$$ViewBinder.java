/*
 * Binds ShouKuanMaActivity's view fields and its two click handlers, and undoes that binding in
 * unbind. Each lookup in the InnerUnbinder constructor is required, so a missing id fails with the
 * given description. The back view maps to both a field and banck. The save button maps only to
 * btn_save_pic and has no target field. unbind clears the target fields, removes both listeners
 * and marks itself done, so a second call throws IllegalStateException.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class ShouKuanMaActivity$$ViewBinder<T extends ShouKuanMaActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShouKuanMaActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    /**
     * The only reference kept to the save button, needed to detach its listener in unbind.
     */
    private View btnSavePicView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.iv_qrcode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
      target.ll_skm = finder.findRequiredViewAsType(source, R.id.ll_skm, "field 'll_skm'", LinearLayout.class);
      target.tv_shopname = finder.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
      // Looked up only for its click handler, so the description names the method alone and no
      // target field is assigned.
      view = finder.findRequiredView(source, R.id.btn_save_pic, "method 'btn_save_pic'");
      btnSavePicView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.iv_qrcode = null;
      target.ll_skm = null;
      target.tv_shopname = null;

      // Removing the listeners stops the views from keeping the activity reachable through the
      // anonymous listeners.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      btnSavePicView.setOnClickListener(null);
      btnSavePicView = null;

      this.target = null;
    }
  }
}
