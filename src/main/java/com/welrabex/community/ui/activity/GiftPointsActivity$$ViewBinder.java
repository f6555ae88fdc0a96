/*
 * Binds GiftPointsActivity's views and click handlers from a layout source through the Finder, and
 * returns an Unbinder that undoes the binding. bind() only creates an InnerUnbinder, whose
 * constructor looks up every view, assigns the activity's fields, and attaches debouncing click
 * listeners that call back() and gift_save(). The unbinder keeps the two clickable views itself so
 * that unbind() can detach their listeners after the target's fields are cleared. unbind() may run
 * once per bind.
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

public class GiftPointsActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.GiftPointsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so the returned Unbinder is the
    // only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.GiftPointsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the ivBack view so unbind() can remove its click listener even after target.ivBack is
     * set to null.
     */
    private View view2131296678;

    private View view2131298050;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup makes binding fail outright when the id is missing, instead of leaving
      // ivBack null.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener keeps rapid repeated taps from each running back().
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edit_gift_tel = finder.findRequiredViewAsType(source, R.id.edit_gift_tel, "field 'edit_gift_tel'", EditText.class);
      target.edit_gift_num = finder.findRequiredViewAsType(source, R.id.edit_gift_num, "field 'edit_gift_num'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_gift_save, "field 'tv_gift_save' and method 'gift_save'");
      target.tv_gift_save = finder.castView(view, R.id.tv_gift_save, "field 'tv_gift_save'");
      view2131298050 = view;
      // A tap runs gift_save(), which validates the form and may start the gift request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gift_save();
        }
      });
      target.tv_gif_num = finder.findRequiredViewAsType(source, R.id.tv_gif_num, "field 'tv_gif_num'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Makes unbind() one-shot: the first call sets target to null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.edit_gift_tel = null;
      target.edit_gift_num = null;
      target.tv_gift_save = null;
      target.tv_gif_num = null;

      // Detaching the listeners drops the views' references to the activity through the anonymous
      // listeners.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298050.setOnClickListener(null);
      view2131298050 = null;

      this.target = null;
    }
  }
}
