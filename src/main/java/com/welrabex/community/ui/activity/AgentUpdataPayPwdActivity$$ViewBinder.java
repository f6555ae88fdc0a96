/*
 * Binds the back view, the title, three edit fields and the save view of an
 * AgentUpdataPayPwdActivity to its fields through ButterKnife, with clicks routed to back() and
 * pay_save(). bind only creates InnerUnbinder, whose constructor does every lookup at once. The
 * Unbinder it returns must be kept, because its unbind() is the one way to clear the fields and
 * detach the listeners, and it works only once.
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

public class AgentUpdataPayPwdActivity$$ViewBinder<T extends AgentUpdataPayPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgentUpdataPayPwdActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    /**
     * Held so the save view's listener can be removed after target.editPaySave has been nulled.
     */
    private View view2131296519;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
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
      // Each typed lookup throws if the id is missing or the view found is not an EditText.
      target.editPayPwd = finder.findRequiredViewAsType(source, R.id.edit_pay_pwd, "field 'editPayPwd'", EditText.class);
      target.editPayNpwd = finder.findRequiredViewAsType(source, R.id.edit_pay_npwd, "field 'editPayNpwd'", EditText.class);
      target.editPayZpwd = finder.findRequiredViewAsType(source, R.id.edit_pay_zpwd, "field 'editPayZpwd'", EditText.class);
      view = finder.findRequiredView(source, R.id.edit_pay_save, "field 'editPaySave' and method 'pay_save'");
      target.editPaySave = finder.castView(view, R.id.edit_pay_save, "field 'editPaySave'");
      view2131296519 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pay_save();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.editPayPwd = null;
      target.editPayNpwd = null;
      target.editPayZpwd = null;
      target.editPaySave = null;

      // Removing the listeners drops their captured reference to the target, so the views no
      // longer keep the activity reachable.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296519.setOnClickListener(null);
      view2131296519 = null;

      this.target = null;
    }
  }
}
