/*
 * Connects the views of an AgentUpdataLoginPwdActivity to its fields through ButterKnife. bind
 * hands the Finder, target and source to InnerUnbinder, whose constructor looks up every view at
 * once, fills the target's fields and attaches click listeners that call back() and upwd_save().
 * The returned Unbinder is the only handle for undoing this, and its unbind() may run just once:
 * it clears the fields and detaches both listeners.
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

public class AgentUpdataLoginPwdActivity$$ViewBinder<T extends AgentUpdataLoginPwdActivity> implements ViewBinder<T> {
  /**
   * Nothing is cached here; each call builds a new unbinder and repeats every lookup and listener
   * attachment.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgentUpdataLoginPwdActivity> implements Unbinder {
    protected T target;

    /**
     * The back view is kept here as well as in target.ivBack so that unbind can still reach it to
     * remove its listener after the target field has been nulled.
     */
    private View view2131296678;

    private View view2131296561;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description when the source has no view with that id, so
      // a missing layout entry fails at bind time and the remaining fields stay unset.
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
      target.editUpwdPwd = finder.findRequiredViewAsType(source, R.id.edit_upwd_pwd, "field 'editUpwdPwd'", EditText.class);
      target.editNewPwd = finder.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
      target.editNewZpwd = finder.findRequiredViewAsType(source, R.id.edit_new_zpwd, "field 'editNewZpwd'", EditText.class);
      view = finder.findRequiredView(source, R.id.edit_upwd_save, "field 'editUpwdSave' and method 'upwd_save'");
      target.editUpwdSave = finder.castView(view, R.id.edit_upwd_save, "field 'editUpwdSave'");
      view2131296561 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.upwd_save();
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.editUpwdPwd = null;
      target.editNewPwd = null;
      target.editNewZpwd = null;
      target.editUpwdSave = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296561.setOnClickListener(null);
      view2131296561 = null;

      this.target = null;
    }
  }
}
