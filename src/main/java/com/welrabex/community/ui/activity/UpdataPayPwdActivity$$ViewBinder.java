/*
 * Binds the views of UpdataPayPwdActivity's layout to its fields and hooks five of them to its
 * click methods, then undoes all of that on unbind. bind does no work itself: the InnerUnbinder
 * constructor looks up each view by id, casts it into the matching activity field, and keeps a
 * reference to each clickable view. unbind releases the fields and listeners and clears target, so
 * it succeeds once per bind and throws on any later call.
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
import com.welrabex.community.ui.widget.PasswordInputView;

public class UpdataPayPwdActivity$$ViewBinder<T extends UpdataPayPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor, so the returned Unbinder is the caller's only handle
    // for releasing these views and listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdataPayPwdActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the clickable views apart from the target's fields, so unbind can still detach
     * listeners after it has nulled those fields.
     */
    private View ivBackViewRef;
    private View tvUpSmsViewRef;
    private View btnUpSaveViewRef;
    private View ivTuwenYanzenViewRef;
    private View tvWangjiPwdViewRef;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The ButterKnife required lookup throws, naming this description, if the id is missing,
      // rather than leaving the field null.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackViewRef = view;
      // The debouncing listener ignores further clicks that arrive before the next frame, so a
      // double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no click handler are looked up and cast in one call and need no kept reference.
      target.up_pay_pwd = finder.findRequiredViewAsType(source, R.id.up_pay_pwd, "field 'up_pay_pwd'", PasswordInputView.class);
      target.edit_up_mobile = finder.findRequiredViewAsType(source, R.id.edit_up_mobile, "field 'edit_up_mobile'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_up_sms, "field 'tv_up_sms' and method 'up_sms'");
      target.tv_up_sms = (TextView) finder.castView(view, R.id.tv_up_sms, "field 'tv_up_sms'");
      tvUpSmsViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.up_sms();
        }
      });
      target.edit_up_code = finder.findRequiredViewAsType(source, R.id.edit_up_code, "field 'edit_up_code'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_up_save, "field 'btn_up_save' and method 'up_save'");
      target.btn_up_save = (TextView) finder.castView(view, R.id.btn_up_save, "field 'btn_up_save'");
      btnUpSaveViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.up_save();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edit_regist_tuwen = finder.findRequiredViewAsType(source, R.id.edit_regist_tuwen, "field 'edit_regist_tuwen'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen' and method 'tuwen_yanzheng'");
      target.iv_tuwen_yanzen = (ImageView) finder.castView(view, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen'");
      ivTuwenYanzenViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tuwen_yanzheng();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_wangji_pwd, "field 'tv_wangji_pwd' and method 'wangji_pwd'");
      target.tv_wangji_pwd = (TextView) finder.castView(view, R.id.tv_wangji_pwd, "field 'tv_wangji_pwd'");
      tvWangjiPwdViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.wangji_pwd();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target is the marker that bindings are already released, because the last step of
      // unbind sets it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.up_pay_pwd = null;
      target.edit_up_mobile = null;
      target.tv_up_sms = null;
      target.edit_up_code = null;
      target.btn_up_save = null;
      target.title = null;
      target.edit_regist_tuwen = null;
      target.iv_tuwen_yanzen = null;
      target.tv_wangji_pwd = null;

      // Each listener is removed before its reference is dropped; the anonymous listeners hold the
      // target, so leaving them attached would keep the activity reachable through its views.
      ivBackViewRef.setOnClickListener(null);
      ivBackViewRef = null;
      tvUpSmsViewRef.setOnClickListener(null);
      tvUpSmsViewRef = null;
      btnUpSaveViewRef.setOnClickListener(null);
      btnUpSaveViewRef = null;
      ivTuwenYanzenViewRef.setOnClickListener(null);
      ivTuwenYanzenViewRef = null;
      tvWangjiPwdViewRef.setOnClickListener(null);
      tvWangjiPwdViewRef = null;

      this.target = null;
    }
  }
}
