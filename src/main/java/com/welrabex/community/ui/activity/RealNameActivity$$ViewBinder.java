/*
 * Binds the real-name screen's views to the activity's fields and sends clicks on the back icon
 * and the save text to the activity's back() and real_save(). bind() only creates an
 * InnerUnbinder, and its constructor does every lookup at once, so any missing required view is
 * reported by the finder at bind time. The two clickable views are kept so that unbind() can
 * detach their listeners. unbind() must run once at most, because it nulls the target and a second
 * call throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class RealNameActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.RealNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.RealNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener; the field on the target is cleared
     * separately.
     */
    private View ivBackView;

    private View tvRealSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Looked up as a plain View first because the same view is both stored in a field and given
      // a click listener.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Reads the target captured by the constructor, not this.target, so unbind() stops these
          // calls only by removing the listener.
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edit_true_name = finder.findRequiredViewAsType(source, R.id.edit_true_name, "field 'edit_true_name'", EditText.class);
      target.edit_true_number = finder.findRequiredViewAsType(source, R.id.edit_true_number, "field 'edit_true_number'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_real_save, "field 'tv_real_save' and method 'real_save'");
      target.tv_real_save = finder.castView(view, R.id.tv_real_save, "field 'tv_real_save'");
      tvRealSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.real_save();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a repeated call fails here instead of
      // touching null view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.edit_true_name = null;
      target.edit_true_number = null;
      target.tv_real_save = null;

      // Listeners are removed because each anonymous listener holds the activity, which would
      // otherwise stay reachable through the views.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvRealSaveView.setOnClickListener(null);
      tvRealSaveView = null;

      this.target = null;
    }
  }
}
