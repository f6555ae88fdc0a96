/*
 * Binds SetPayPwdActivity's views to its fields through a ButterKnife Finder, and sends clicks on
 * the back icon to back() and clicks on the save button to save_pay_pwd(). bind() only creates an
 * InnerUnbinder, whose constructor does every lookup and keeps the two clickable views so that
 * unbind() can later clear the fields and listeners in one pass.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;
import com.welrabex.community.ui.widget.PasswordInputView;

public class SetPayPwdActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.SetPayPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the two views that were given click listeners; target becoming
   * null marks the bindings as released.
   */
  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.SetPayPwdActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131296359;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout, and the description string
      // is what that failure reports, so a layout without ivBack stops binding here.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a
      // quick double tap on back calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.passwordInputView = finder.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
      target.pwdInputView = finder.findRequiredViewAsType(source, R.id.pwdInputView, "field 'pwdInputView'", PasswordInputView.class);
      target.tv_setpay_text = finder.findRequiredViewAsType(source, R.id.tv_setpay_text, "field 'tv_setpay_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_setpay_pwd, "field 'btn_setpay_pwd' and method 'save_pay_pwd'");
      target.btn_setpay_pwd = (Button) finder.castView(view, R.id.btn_setpay_pwd, "field 'btn_setpay_pwd'");
      view2131296359 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save_pay_pwd();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() finds target already null and throws instead of touching views that were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.passwordInputView = null;
      target.pwdInputView = null;
      target.tv_setpay_text = null;
      target.btn_setpay_pwd = null;
      target.title = null;

      // Each listener is removed before its view reference is dropped, so the view no longer holds
      // an anonymous listener that captures the activity.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296359.setOnClickListener(null);
      view2131296359 = null;

      this.target = null;
    }
  }
}
