/*
 * Wires the password-change screen's views and click handlers for ButterKnife. bind hands off to
 * InnerUnbinder, whose constructor finds each view by resource id, stores it in the matching field
 * of the target activity and attaches debounced listeners that call the activity's handler
 * methods. The five clicked views are also kept in the unbinder's own fields, so unbind can detach
 * their listeners after it clears the activity's fields. unbind works only once per binding
 * because it nulls its own target.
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
 * Holds no state of its own; each bind call creates a fresh InnerUnbinder, so every binding keeps
 * its own references and is released on its own.
 */
public class UpdataPwdActivity$$ViewBinder<T extends UpdataPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdataPwdActivity> implements Unbinder {
    /**
     * Keeps the ivBack view after binding so unbind can remove its click listener; each view field
     * below does the same for its clicked view.
     */
    private View view2131296678;

    private View view2131296369;

    private View view2131297860;

    private View view2131296894;

    private View view2131298182;

    protected T target;

    /**
     * Every lookup is required: if the layout lacks a listed id, the Finder fails with the quoted
     * description, and fields assigned before that point stay set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener drops clicks that arrive before the previous one has been
      // handled on the main thread, so a quick double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no listener use findRequiredViewAsType, which finds the view and checks its
      // type in one step; they need no unbinder field because nothing is attached to them.
      target.edit_uodatap_original = finder.findRequiredViewAsType(source, R.id.edit_uodatap_original, "field 'edit_uodatap_original'", EditText.class);
      target.edit_updatap_new = finder.findRequiredViewAsType(source, R.id.edit_updatap_new, "field 'edit_updatap_new'", EditText.class);
      target.edit_updataz_new = finder.findRequiredViewAsType(source, R.id.edit_updataz_new, "field 'edit_updataz_new'", EditText.class);
      // castView casts to the type of target.btn_updata_save, a TextView, and clicks on it run the
      // activity's updata_save checks.
      view = finder.findRequiredView(source, R.id.btn_updata_save, "field 'btn_updata_save' and method 'updata_save'");
      target.btn_updata_save = finder.castView(view, R.id.btn_updata_save, "field 'btn_updata_save'");
      view2131296369 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updata_save();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_updata_mobil = finder.findRequiredViewAsType(source, R.id.tv_updata_mobil, "field 'tv_updata_mobil'", TextView.class);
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
      // The activity's countdown later disables and relabels this same view, so its listener and
      // the timer share it.
      view = finder.findRequiredView(source, R.id.tv_mobile_sms, "field 'tv_mobile_sms' and method 'mobile_code'");
      target.tv_mobile_sms = finder.castView(view, R.id.tv_mobile_sms, "field 'tv_mobile_sms'");
      view2131298182 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mobile_code();
        }
      });
      target.edit_regist_tuwen = finder.findRequiredViewAsType(source, R.id.edit_regist_tuwen, "field 'edit_regist_tuwen'", EditText.class);
      target.edit_mobile_code = finder.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'edit_mobile_code'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of this method, so a second unbind call fails here and
      // never reaches the cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.edit_uodatap_original = null;
      target.edit_updatap_new = null;
      target.edit_updataz_new = null;
      target.btn_updata_save = null;
      target.title = null;
      target.tv_updata_mobil = null;
      target.tv_back_pwd = null;
      target.iv_tuwen_yanzen = null;
      target.tv_mobile_sms = null;
      target.edit_regist_tuwen = null;
      target.edit_mobile_code = null;

      // Listeners are removed through the stored views rather than the target fields, because
      // those fields were already nulled above.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296369.setOnClickListener(null);
      view2131296369 = null;
      view2131297860.setOnClickListener(null);
      view2131297860 = null;
      view2131296894.setOnClickListener(null);
      view2131296894 = null;
      view2131298182.setOnClickListener(null);
      view2131298182 = null;

      this.target = null;
    }
  }
}
