/*
 * Binds the activity's five views and two click handlers from a layout source, and later undoes
 * that binding. bind hands the work to an InnerUnbinder, whose constructor looks up each required
 * view, stores it on the target, and wires ivBack to banck and tv_save to save. The two clickable
 * views are also kept in fields so unbind can detach their listeners. unbind clears the target's
 * view fields, removes both listeners and drops the target, so it can succeed only once.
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

public class ShouKuanMaBiLiActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.ShouKuanMaBiLiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder with its own references; all binding happens inside its
    // constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.ShouKuanMaBiLiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the back view later.
     */
    private View view2131296678;

    private View view2131298324;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent, and the description names both the field and
      // the handler that depend on it.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The listener forwards each accepted click to doClick, which calls the activity's back
      // handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.et_shoukuan_number = finder.findRequiredViewAsType(source, R.id.et_shoukuan_number, "field 'et_shoukuan_number'", EditText.class);
      target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
      target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
      view2131298324 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.et_shoukuan_number = null;
      target.tv_tips = null;
      target.tv_save = null;

      // Removing the listeners drops the anonymous classes, which captured the target, so these
      // views stop referencing the activity.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298324.setOnClickListener(null);
      view2131298324 = null;

      this.target = null;
    }
  }
}
