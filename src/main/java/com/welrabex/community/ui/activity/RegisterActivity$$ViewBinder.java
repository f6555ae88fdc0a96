/*
 * Wires RegisterActivity's views and click handlers for ButterKnife's bind call. bind creates an
 * InnerUnbinder whose constructor looks up each required view in source. It stores the cast views
 * into the activity's package-visible fields and attaches debouncing click listeners that forward
 * to the activity's public handler methods. The unbinder keeps every clicked view so unbind can
 * later detach its listener. unbind is meant to run once: it clears the target reference, and a
 * second call throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Each call builds a fresh unbinder, so all lookups and listener attachments happen right here
    // in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder
  {
    /**
     * Each of these six fields holds a view that received a click listener. They are kept only so
     * unbind can remove those listeners, and are set once in the constructor and nulled in unbind.
     */
    private View backClickView;
    private View graphicClickView;
    private View saveClickView;
    private View smsClickView;
    private View xieyiClickView;
    private View yinshiClickView;
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source rather than returning null. The
      // description string names the field and method for that failure message.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      backClickView = view;
      // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
      // quick double tap does not call back twice.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.back();
        }
      });
      // These four text fields have no click handler, so a typed lookup is all they need.
      target.edit_regist_tel = finder.findRequiredViewAsType(source, R.id.edit_regist_tel, "field 'edit_regist_tel'", EditText.class);
      target.edit_regist_code = finder.findRequiredViewAsType(source, R.id.edit_regist_code, "field 'edit_regist_code'", EditText.class);
      target.edit_regist_pwd = finder.findRequiredViewAsType(source, R.id.edit_regist_pwd, "field 'edit_regist_pwd'", EditText.class);
      target.edit_regist_imgs = finder.findRequiredViewAsType(source, R.id.edit_regist_imgs, "field 'edit_regist_imgs'", EditText.class);
      // One lookup serves both the activity field and the listener, since they refer to the same
      // view object.
      view = finder.findRequiredView(source, R.id.iv_regist_graphic, "field 'iv_regist_graphic' and method 'regist_graphic'");
      target.iv_regist_graphic = finder.castView(view, R.id.iv_regist_graphic, "field 'iv_regist_graphic'");
      graphicClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.regist_graphic();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_regist_save, "field 'tv_regist_save' and method 'regist_save'");
      target.tv_regist_save = finder.castView(view, R.id.tv_regist_save, "field 'tv_regist_save'");
      saveClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.regist_save();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tv_get_sms' and method 'get_sms'");
      target.tv_get_sms = finder.castView(view, R.id.tv_get_sms, "field 'tv_get_sms'");
      smsClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.get_sms();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_regist_xieyi, "field 'tv_regist_xieyi' and method 'regist_xieyi'");
      target.tv_regist_xieyi = finder.castView(view, R.id.tv_regist_xieyi, "field 'tv_regist_xieyi'");
      xieyiClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.regist_xieyi();
        }
      });
      target.cb_check = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
      // This view gets a listener but is not stored in any activity field. Only yinshiClickView
      // references it, and the lookup message names the method alone.
      view = finder.findRequiredView(source, R.id.tv_regist_yinshi, "method 'regist_yinshi'");
      yinshiClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.regist_yinshi();
        }
      });
    }

    @Override
    public void unbind()
    {
      T target = this.target;
      // A second unbind fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After these assignments, any later use of the activity's view fields sees null.
      target.ivBack = null;
      target.edit_regist_tel = null;
      target.edit_regist_code = null;
      target.edit_regist_pwd = null;
      target.edit_regist_imgs = null;
      target.iv_regist_graphic = null;
      target.tv_regist_save = null;
      target.tv_get_sms = null;
      target.tv_regist_xieyi = null;
      target.cb_check = null;
      // Removing each listener drops the view's link to the anonymous listener, which holds the
      // target.
      backClickView.setOnClickListener(null);
      backClickView = null;
      graphicClickView.setOnClickListener(null);
      graphicClickView = null;
      saveClickView.setOnClickListener(null);
      saveClickView = null;
      smsClickView.setOnClickListener(null);
      smsClickView = null;
      xieyiClickView.setOnClickListener(null);
      xieyiClickView = null;
      yinshiClickView.setOnClickListener(null);
      yinshiClickView = null;
      // Marks the binder as spent for the check at the top of unbind.
      this.target = null;
    }
  }
}
