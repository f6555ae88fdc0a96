/*
 * Binds the pay-password recovery screen: it finds the required views in the source, assigns nine
 * fields on the activity, and attaches debounced click listeners to the three views that act. The
 * back arrow calls back, the code-request text calls retrieve_gcode, and the save view calls
 * retrieve_save. unbind clears the fields and listeners, and a second call throws.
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

/**
 * Everything is wired in the InnerUnbinder constructor; this method just creates it and returns it
 * as the handle for unbinding.
 */
public class AgentRetrievePayPwdActivity$$ViewBinder<T extends AgentRetrievePayPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps only the target and the three clickable views; the other views need nothing but their
   * fields cleared.
   */
  protected static class InnerUnbinder<T extends AgentRetrievePayPwdActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131298317;

    /**
     * The save view, stored so its listener can be removed; it is also kept in the activity's
     * editRetrieveSave field.
     */
    private View view2131296536;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, and it appears in the exception if
      // the view is missing from the layout.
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
      target.tvRetrieveCurrent = finder.findRequiredViewAsType(source, R.id.tv_retrieve_current, "field 'tvRetrieveCurrent'", TextView.class);
      target.editRetrievePwd = finder.findRequiredViewAsType(source, R.id.edit_retrieve_pwd, "field 'editRetrievePwd'", EditText.class);
      target.ivRetrieveIt = finder.findRequiredViewAsType(source, R.id.iv_retrieve_it, "field 'ivRetrieveIt'", ImageView.class);
      target.editRetrieveCode = finder.findRequiredViewAsType(source, R.id.edit_retrieve_code, "field 'editRetrieveCode'", EditText.class);
      // The view that requests a code is both stored in a field and given a listener, because the
      // countdown timer later changes its text.
      view = finder.findRequiredView(source, R.id.tv_retrieve_gcode, "field 'tvRetrieveGcode' and method 'retrieve_gcode'");
      target.tvRetrieveGcode = finder.castView(view, R.id.tv_retrieve_gcode, "field 'tvRetrieveGcode'");
      view2131298317 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.retrieve_gcode();
        }
      });
      target.editRetrieveNpwd = finder.findRequiredViewAsType(source, R.id.edit_retrieve_npwd, "field 'editRetrieveNpwd'", EditText.class);
      // The save view is cast to the field's type (a TextView) even though its id starts with
      // "edit".
      view = finder.findRequiredView(source, R.id.edit_retrieve_save, "field 'editRetrieveSave' and method 'retrieve_save'");
      target.editRetrieveSave = finder.castView(view, R.id.edit_retrieve_save, "field 'editRetrieveSave'");
      view2131296536 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.retrieve_save();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Fails loudly on a second unbind instead of running into a null pointer further down.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvRetrieveCurrent = null;
      target.editRetrievePwd = null;
      target.ivRetrieveIt = null;
      target.editRetrieveCode = null;
      target.tvRetrieveGcode = null;
      target.editRetrieveNpwd = null;
      target.editRetrieveSave = null;

      // Listeners are removed before the references are dropped so the views no longer hold on to
      // the activity through them.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298317.setOnClickListener(null);
      view2131298317 = null;
      view2131296536.setOnClickListener(null);
      view2131296536 = null;

      this.target = null;
    }
  }
}
