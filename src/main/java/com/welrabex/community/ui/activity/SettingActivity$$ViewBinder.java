/*
 * Binds the settings screen's views to fields on its activity and sends their clicks to the
 * activity's handler methods, then undoes both on unbind. bind creates an InnerUnbinder, and that
 * constructor does all the work. For each view id it looks the view up in the source, checks and
 * casts it to the field's type, and stores it on the target. For clickable views it also keeps a
 * private reference and attaches a listener that calls the matching target method. unbind nulls
 * the target's fields, detaches every listener it attached and drops the target, and a second call
 * throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

/**
 * T may be any SettingActivity subclass, since the binder only touches fields and methods that
 * SettingActivity declares.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * Returns an unbinder that already holds every binding; the caller keeps it and calls unbind
   * once to release them.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and each view that got a listener, so unbind can still detach those listeners
   * after the target's fields are nulled. For the two views bound only to methods, these
   * references are the only handle.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    protected T target;

    /**
     * Each private View field mirrors one view that receives a listener; the constructor sets it
     * and unbind clears it.
     */
    private View ivBackView;

    private View phoneView;

    private View lpwdView;

    private View payPwdView;

    private View cacheView;

    private View logoutView;

    private View trueNameView;

    private View userInfoView;

    private View updataBankView;

    private View zfbInfoView;

    private View pushView;

    private View switchAccountView;

    private View logoffView;

    /**
     * Every lookup here is required and throws when the id is absent from the source, so a layout
     * missing any of these views fails at bind time rather than at the first tap.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only feeds the error message raised when the view is missing or has
      // the wrong type.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      // castView checks the type before the assignment, so a layout where this id is not an
      // ImageView fails here with the field name in the message.
      target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // Butter Knife's debouncing listener ignores a click that follows another debounced click
      // before the main loop has turned, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_sett_phonen, "field 'rel_sett_phonen' and method 'updata_phone'");
      target.rel_sett_phonen = (RelativeLayout) finder.castView(view, R.id.rel_sett_phonen, "field 'rel_sett_phonen'");
      phoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updata_phone();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_sett_lpwd, "field 'rel_sett_lpwd' and method 'updata_pwd'");
      target.rel_sett_lpwd = (RelativeLayout) finder.castView(view, R.id.rel_sett_lpwd, "field 'rel_sett_lpwd'");
      lpwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updata_pwd();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_settpaypwd, "field 'rel_settpaypwd' and method 'set_pay_pwd'");
      target.rel_settpaypwd = (RelativeLayout) finder.castView(view, R.id.rel_settpaypwd, "field 'rel_settpaypwd'");
      payPwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.set_pay_pwd();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_sett_cache, "field 'rel_sett_cache' and method 'sett_cache'");
      target.rel_sett_cache = (RelativeLayout) finder.castView(view, R.id.rel_sett_cache, "field 'rel_sett_cache'");
      cacheView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sett_cache();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_out_login, "field 'btn_out_login' and method 'out_login'");
      target.btn_out_login = (TextView) finder.castView(view, R.id.btn_out_login, "field 'btn_out_login'");
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.out_login();
        }
      });
      // These views are only written by the activity, never clicked through the binder, so they
      // get a typed lookup with no listener and no private reference.
      target.tv_setting_mobile = finder.findRequiredViewAsType(source, R.id.tv_setting_mobile, "field 'tv_setting_mobile'", TextView.class);
      target.tv_pay_setting = finder.findRequiredViewAsType(source, R.id.tv_pay_setting, "field 'tv_pay_setting'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_delete_cache = finder.findRequiredViewAsType(source, R.id.tv_delete_cache, "field 'tv_delete_cache'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_true_name, "field 'rel_true_name' and method 'true_name'");
      target.rel_true_name = (RelativeLayout) finder.castView(view, R.id.rel_true_name, "field 'rel_true_name'");
      trueNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.true_name();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_user_info, "field 'rel_user_info' and method 'user_info'");
      target.rel_user_info = (RelativeLayout) finder.castView(view, R.id.rel_user_info, "field 'rel_user_info'");
      userInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.user_info();
        }
      });
      target.tv_true_name = finder.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tv_true_name'", TextView.class);
      target.tv_true_name_type = finder.findRequiredViewAsType(source, R.id.tv_true_name_type, "field 'tv_true_name_type'", TextView.class);
      target.tv_idcar_number = finder.findRequiredViewAsType(source, R.id.tv_idcar_number, "field 'tv_idcar_number'", TextView.class);
      target.ll_logoff = finder.findRequiredViewAsType(source, R.id.ll_logoff, "field 'll_logoff'", LinearLayout.class);
      target.tv_user_info = finder.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_user_updata, "field 'tv_user_updata' and method 'updata_bank_car'");
      target.tv_user_updata = (TextView) finder.castView(view, R.id.tv_user_updata, "field 'tv_user_updata'");
      updataBankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updata_bank_car();
        }
      });
      target.iv_user_info = finder.findRequiredViewAsType(source, R.id.iv_user_info, "field 'iv_user_info'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rel_zfb_info, "field 'rel_zfb_info' and method 'zfb_info'");
      target.rel_zfb_info = (RelativeLayout) finder.castView(view, R.id.rel_zfb_info, "field 'rel_zfb_info'");
      zfbInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.zfb_info();
        }
      });
      target.tv_zfb_updata = finder.findRequiredViewAsType(source, R.id.tv_zfb_updata, "field 'tv_zfb_updata'", TextView.class);
      target.iv_zfb_info = finder.findRequiredViewAsType(source, R.id.iv_zfb_info, "field 'iv_zfb_info'", ImageView.class);
      // The field is named pushToggle while its id is sw_msg_push; the description string uses the
      // field name.
      view = finder.findRequiredView(source, R.id.sw_msg_push, "field 'pushToggle' and method 'sett_push'");
      target.pushToggle = (Switch) finder.castView(view, R.id.sw_msg_push, "field 'pushToggle'");
      pushView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        // Check changes are not debounced, and every change, including one made in code through
        // setChecked, reaches sett_push with the new state in p1.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.sett_push(p0, p1);
        }
      });
      // This button and btn_logoff have no field on the target, only a handler, so only the
      // private reference is kept for them.
      view = finder.findRequiredView(source, R.id.btn_switch_account, "method 'switchAccount'");
      switchAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.switchAccount();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_logoff, "method 'logoff'");
      logoffView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.logoff();
        }
      });
    }

    @Override
    public void unbind() {
      // Copies to a local and checks for null, so a second unbind throws instead of running on
      // cleared state.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field the constructor set, so the activity stops holding its views;
      // btn_switch_account and btn_logoff are absent because they never got a field.
      target.ivBack = null;
      target.rel_sett_phonen = null;
      target.rel_sett_lpwd = null;
      target.rel_settpaypwd = null;
      target.rel_sett_cache = null;
      target.btn_out_login = null;
      target.tv_setting_mobile = null;
      target.tv_pay_setting = null;
      target.title = null;
      target.tv_delete_cache = null;
      target.tv_user_id = null;
      target.rel_true_name = null;
      target.rel_user_info = null;
      target.tv_true_name = null;
      target.tv_true_name_type = null;
      target.tv_idcar_number = null;
      target.ll_logoff = null;
      target.tv_user_info = null;
      target.tv_user_updata = null;
      target.iv_user_info = null;
      target.rel_zfb_info = null;
      target.tv_zfb_updata = null;
      target.iv_zfb_info = null;
      target.pushToggle = null;

      // Each listener captures target, so it is detached before its reference is dropped;
      // otherwise the view tree would keep the activity reachable.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      phoneView.setOnClickListener(null);
      phoneView = null;
      lpwdView.setOnClickListener(null);
      lpwdView = null;
      payPwdView.setOnClickListener(null);
      payPwdView = null;
      cacheView.setOnClickListener(null);
      cacheView = null;
      logoutView.setOnClickListener(null);
      logoutView = null;
      trueNameView.setOnClickListener(null);
      trueNameView = null;
      userInfoView.setOnClickListener(null);
      userInfoView = null;
      updataBankView.setOnClickListener(null);
      updataBankView = null;
      zfbInfoView.setOnClickListener(null);
      zfbInfoView = null;
      ((CompoundButton) pushView).setOnCheckedChangeListener(null);
      // The switch got a check-change listener rather than a click listener, so it is cleared with
      // the matching setter on the line above.
      pushView = null;
      switchAccountView.setOnClickListener(null);
      switchAccountView = null;
      logoffView.setOnClickListener(null);
      logoffView = null;

      // Turns the null check at the top into an error for any later call.
      this.target = null;
    }
  }
}
