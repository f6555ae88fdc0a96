/*
 * Connects an UpdataMobileActivity to its layout: bind hands the finder, target and source to a
 * new InnerUnbinder, whose constructor looks up each required view by id and stores it in the
 * matching field of the target. Five of those views also get a debounced click listener that calls
 * one handler on the target. The unbinder keeps its own reference to each of those five views so
 * that unbind can detach their listeners, then clears every bound field and the target reference.
 * The fields are usable only after the constructor returns, and unbind may run only once per
 * unbinder.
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

public class UpdataMobileActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.UpdataMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups happen immediately inside the constructor, so any missing view fails here rather
    // than later when the field is first used.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.UpdataMobileActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a later call sees the null and throws.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; the four view fields below do
     * the same for the other clickable views.
     */
    private View view2131296678;

    private View view2131298182;

    private View view2131296352;

    private View view2131297860;

    private View view2131296894;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails instead of returning null when the id is not in the source, and the
      // description string names the field and handler for that error.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener ignores rapid repeat clicks, so a double tap on the back icon
      // calls back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no click handler are found and cast in one call and are not kept by the
      // unbinder, because no listener needs removing later.
      target.edit_mobile_pwd = finder.findRequiredViewAsType(source, R.id.edit_mobile_pwd, "field 'edit_mobile_pwd'", EditText.class);
      target.edit_mobile_phone = finder.findRequiredViewAsType(source, R.id.edit_mobile_phone, "field 'edit_mobile_phone'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_mobile_sms, "field 'tv_mobile_sms' and method 'mobile_code'");
      target.tv_mobile_sms = finder.castView(view, R.id.tv_mobile_sms, "field 'tv_mobile_sms'");
      view2131298182 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mobile_code();
        }
      });
      target.edit_mobile_code = finder.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'edit_mobile_code'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_mobile_save, "field 'btn_mobile_save' and method 'mobile_save'");
      target.btn_mobile_save = finder.castView(view, R.id.btn_mobile_save, "field 'btn_mobile_save'");
      view2131296352 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mobile_save();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_user_phone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_back_pwd, "field 'tv_back_pwd' and method 'back_pwd'");
      target.tv_back_pwd = finder.castView(view, R.id.tv_back_pwd, "field 'tv_back_pwd'");
      view2131297860 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back_pwd();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen' and method 'tuwen_yanzheng'");
      target.iv_tuwen_yanzen = finder.castView(view, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen'");
      view2131296894 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tuwen_yanzheng();
        }
      });
      target.edit_regist_tuwen = finder.findRequiredViewAsType(source, R.id.edit_regist_tuwen, "field 'edit_regist_tuwen'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise call setOnClickListener on view
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.edit_mobile_pwd = null;
      target.edit_mobile_phone = null;
      target.tv_mobile_sms = null;
      target.edit_mobile_code = null;
      target.btn_mobile_save = null;
      target.title = null;
      target.tv_user_phone = null;
      target.tv_back_pwd = null;
      target.iv_tuwen_yanzen = null;
      target.edit_regist_tuwen = null;

      // Listeners are detached as well as dropped, because each anonymous listener captures target
      // and would keep the activity reachable through the view.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298182.setOnClickListener(null);
      view2131298182 = null;
      view2131296352.setOnClickListener(null);
      view2131296352 = null;
      view2131297860.setOnClickListener(null);
      view2131297860 = null;
      view2131296894.setOnClickListener(null);
      view2131296894 = null;

      this.target = null;
    }
  }
}
