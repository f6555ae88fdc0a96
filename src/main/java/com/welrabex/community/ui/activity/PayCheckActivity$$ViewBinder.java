/*
 * Connects PayCheckActivity's views and click methods to a layout source, and disconnects them
 * again. bind returns an InnerUnbinder whose constructor looks up each required id and assigns the
 * view fields on the target. For the captcha image, the SMS text, the save button and the back
 * icon it also keeps the view and installs a debouncing listener that calls the matching target
 * method. unbind clears the target's fields, detaches the four listeners and drops the target, so
 * it can run only once per binding.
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

public class PayCheckActivity$$ViewBinder<T extends PayCheckActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four clickable views so that unbind can detach their listeners later.
   */
  protected static class InnerUnbinder<T extends PayCheckActivity> implements Unbinder {
    protected T target;

    private View tuwenYanzenView;

    private View mobileSmsView;

    private View btnUpdataSaveView;

    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails at bind time, naming the field, if the id is absent from the
      // source or has the wrong type.
      target.edit_phone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
      target.edit_regist_tuwen = finder.findRequiredViewAsType(source, R.id.edit_regist_tuwen, "field 'edit_regist_tuwen'", EditText.class);
      // One view serves both as a field and as a click source, so it is looked up once, cast for
      // the field, and then kept for unbind.
      view = finder.findRequiredView(source, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen' and method 'tuwen_yanzheng'");
      target.iv_tuwen_yanzen = finder.castView(view, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen'");
      tuwenYanzenView = view;
      // The debouncing listener drops rapid repeat taps, so the captcha image is not reloaded
      // several times by one burst of tapping.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tuwen_yanzheng();
        }
      });
      target.edit_mobile_code = finder.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'edit_mobile_code'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_mobile_sms, "field 'tv_mobile_sms' and method 'mobile_code'");
      target.tv_mobile_sms = finder.castView(view, R.id.tv_mobile_sms, "field 'tv_mobile_sms'");
      mobileSmsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mobile_code();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The save button is bound only to next and is never stored on the target.
      view = finder.findRequiredView(source, R.id.btn_updata_save, "method 'next'");
      btnUpdataSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next();
        }
      });
      view = finder.findRequiredView(source, R.id.ivBack, "method 'back'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target was nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edit_phone = null;
      target.edit_regist_tuwen = null;
      target.iv_tuwen_yanzen = null;
      target.edit_mobile_code = null;
      target.tv_mobile_sms = null;
      target.title = null;

      // Each listener is removed before its view reference is dropped, so the views no longer call
      // back into the target.
      tuwenYanzenView.setOnClickListener(null);
      tuwenYanzenView = null;
      mobileSmsView.setOnClickListener(null);
      mobileSmsView = null;
      btnUpdataSaveView.setOnClickListener(null);
      btnUpdataSaveView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
