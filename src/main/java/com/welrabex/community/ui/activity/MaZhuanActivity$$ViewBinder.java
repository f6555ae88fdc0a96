/*
 * ButterKnife view binder for MaZhuanActivity: bind creates an InnerUnbinder, which looks up seven
 * required views from the source and writes them into the activity's fields; unbind sets those
 * fields back to null. No click handler is bound here.
 */
package com.welrabex.community.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

/**
 * Binds the view fields of MaZhuanActivity. The screen sets its own click listener on ivBack, so
 * no handler is bound here.
 */
public class MaZhuanActivity$$ViewBinder<T extends MaZhuanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens entirely in the InnerUnbinder constructor; the returned object is what later
    // undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MaZhuanActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an exception that names the field if the id is missing
      // from the layout or the view has the wrong type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.iv_jm_img = finder.findRequiredViewAsType(source, R.id.iv_jm_img, "field 'iv_jm_img'", ImageView.class);
      target.tv_jm_title = finder.findRequiredViewAsType(source, R.id.tv_jm_title, "field 'tv_jm_title'", TextView.class);
      target.tv_jm_sku = finder.findRequiredViewAsType(source, R.id.tv_jm_sku, "field 'tv_jm_sku'", TextView.class);
      target.tv_jm_number = finder.findRequiredViewAsType(source, R.id.tv_jm_number, "field 'tv_jm_number'", TextView.class);
      target.tv_jm_code = finder.findRequiredViewAsType(source, R.id.tv_jm_code, "field 'tv_jm_code'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears target, so a second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.iv_jm_img = null;
      target.tv_jm_title = null;
      target.tv_jm_sku = null;
      target.tv_jm_number = null;
      target.tv_jm_code = null;

      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
