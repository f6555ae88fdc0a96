/*
 * Binds ShouKuanActivity's view fields and its two click handlers to the views found in a source,
 * and undoes that binding. bind hands all work to an InnerUnbinder, whose constructor does every
 * lookup at once. Each lookup is required, so a missing id fails binding with the description
 * string naming the field or method. The two clickable views are also kept in private fields so
 * that unbind can detach their listeners after the target's fields are cleared. unbind is good for
 * one call per binding.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;
import com.welrabex.community.ui.widget.CircleImageView;

public class ShouKuanActivity$$ViewBinder<T extends ShouKuanActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShouKuanActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivBack so the listener can still be removed in unbind after the
     * target field has been nulled.
     */
    private View ivBackView;

    private View tvShoukuanPayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // Butter Knife's debouncing listener drops rapid repeated clicks, so one burst of taps
      // reaches banck once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.civ_shoukuan_head = finder.findRequiredViewAsType(source, R.id.civ_shoukuan_head, "field 'civ_shoukuan_head'", CircleImageView.class);
      target.tv_shoukuan_name = finder.findRequiredViewAsType(source, R.id.tv_shoukuan_name, "field 'tv_shoukuan_name'", TextView.class);
      target.et_shoukuan_number = finder.findRequiredViewAsType(source, R.id.et_shoukuan_number, "field 'et_shoukuan_number'", EditText.class);
      target.et_shoukuan_remark = finder.findRequiredViewAsType(source, R.id.et_shoukuan_remark, "field 'et_shoukuan_remark'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_shoukuan_pay, "field 'tv_shoukuan_pay' and method 'shou_kuan'");
      target.tv_shoukuan_pay = finder.castView(view, R.id.tv_shoukuan_pay, "field 'tv_shoukuan_pay'");
      tvShoukuanPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shou_kuan();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is nulled at the end of unbind, so a second call
      // lands on this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.civ_shoukuan_head = null;
      target.tv_shoukuan_name = null;
      target.et_shoukuan_number = null;
      target.et_shoukuan_remark = null;
      target.tv_shoukuan_pay = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which
      // reference the target activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvShoukuanPayView.setOnClickListener(null);
      tvShoukuanPayView = null;

      this.target = null;
    }
  }
}
