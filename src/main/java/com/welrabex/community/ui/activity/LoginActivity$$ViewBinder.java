/*
 * Attaches the LoginActivity layout to LoginActivity. Six views are assigned to the activity's
 * package-private fields. Four of them, the save button, the password-reset button, the
 * show-password icon and the register link, also get click listeners that call save, updata_pwd,
 * is_show and regist. The unbinder keeps those four views so unbind can detach their listeners
 * before it clears the fields and its target; a second unbind throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View btnLoginSaveView;

    private View btnUpdataPwdView;

    private View ivLoginShowView;

    private View tvLoginRegistView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Like the other three clickable views, this one is both a field and a click source, so one
      // lookup feeds both the cast and the listener.
      view = finder.findRequiredView(source, R.id.btn_login_save, "field 'btn_login_save' and method 'save'");
      target.btn_login_save = finder.castView(view, R.id.btn_login_save, "field 'btn_login_save'");
      btnLoginSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
      // The two input fields get no listener; LoginActivity reads their text in save and switches
      // the password field's input type in is_show.
      target.edit_login_username = finder.findRequiredViewAsType(source, R.id.edit_login_username, "field 'edit_login_username'", EditText.class);
      target.edit_login_pwd = finder.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'edit_login_pwd'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_updata_pwd, "field 'btn_updata_pwd' and method 'updata_pwd'");
      target.btn_updata_pwd = finder.castView(view, R.id.btn_updata_pwd, "field 'btn_updata_pwd'");
      btnUpdataPwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updata_pwd();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_login_show, "field 'iv_login_show' and method 'is_show'");
      target.iv_login_show = finder.castView(view, R.id.iv_login_show, "field 'iv_login_show'");
      ivLoginShowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.is_show();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_regist, "field 'tv_login_regist' and method 'regist'");
      target.tv_login_regist = finder.castView(view, R.id.tv_login_regist, "field 'tv_login_regist'");
      tvLoginRegistView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.regist();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise fail on the already-null view
      // references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_login_save = null;
      target.edit_login_username = null;
      target.edit_login_pwd = null;
      target.btn_updata_pwd = null;
      target.iv_login_show = null;
      target.tv_login_regist = null;

      // Each listener is removed before its reference is dropped; dropping the reference first
      // would leave no way to detach the listener from the view.
      btnLoginSaveView.setOnClickListener(null);
      btnLoginSaveView = null;
      btnUpdataPwdView.setOnClickListener(null);
      btnUpdataPwdView = null;
      ivLoginShowView.setOnClickListener(null);
      ivLoginShowView = null;
      tvLoginRegistView.setOnClickListener(null);
      tvLoginRegistView = null;

      this.target = null;
    }
  }
}
