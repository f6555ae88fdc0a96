/*
 * Connects BackPwdActivity's layout to six of its fields and sends taps on four views to its
 * methods. bind delegates to an InnerUnbinder, whose constructor finds each view by id in source,
 * casts it where the activity has a matching field, and attaches a debouncing click listener.
 * btn_login_save and ivBack are bound to methods only, so they have no target field and unbind
 * just detaches their listeners. unbind clears the fields and listeners and can run once per bind.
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
 * Each bind call returns a new InnerUnbinder, which is the only handle for releasing that binding.
 */
public class BackPwdActivity$$ViewBinder<T extends BackPwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BackPwdActivity> implements Unbinder {
        protected T target;

        /**
         * One reference per clickable view, kept so unbind can detach listeners independently of
         * the target's fields.
         */
        private View iv_back_pwdgView;

        private View iv_regist_graphicView;

        private View btn_login_saveView;

        private View ivBackView;

        /**
         * findRequiredView throws when an id is absent, so the layout must define all eight ids
         * used below.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.edit_back_phone = finder.findRequiredViewAsType(source, R.id.edit_back_phone, "field 'edit_back_phone'", EditText.class);
            target.edit_back_code = finder.findRequiredViewAsType(source, R.id.edit_back_code, "field 'edit_back_code'", EditText.class);
            // iv_back_pwdg is both a field, because the timer writes into it, and a click source
            // that calls sms_code.
            view = finder.findRequiredView(source, R.id.iv_back_pwdg, "field 'iv_back_pwdg' and method 'sms_code'");
            target.iv_back_pwdg = finder.castView(view, R.id.iv_back_pwdg, "field 'iv_back_pwdg'");
            iv_back_pwdgView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.sms_code();
                }
            });
            target.edit_back_pwd = finder.findRequiredViewAsType(source, R.id.edit_back_pwd, "field 'edit_back_pwd'", EditText.class);
            target.edit_regist_tuwen = finder.findRequiredViewAsType(source, R.id.edit_regist_tuwen, "field 'edit_regist_tuwen'", EditText.class);
            view = finder.findRequiredView(source, R.id.iv_regist_graphic, "field 'iv_regist_graphic' and method 'iv_regist_graphic'");
            target.iv_regist_graphic = finder.castView(view, R.id.iv_regist_graphic, "field 'iv_regist_graphic'");
            iv_regist_graphicView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.iv_regist_graphic();
                }
            });
            // There is no field for this button: only its click is bound, so this local reference
            // is the only one kept.
            view = finder.findRequiredView(source, R.id.btn_login_save, "method 'back_save'");
            btn_login_saveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back_save();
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
            // target is nulled at the end of unbind, so a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.edit_back_phone = null;
            target.edit_back_code = null;
            target.iv_back_pwdg = null;
            target.edit_back_pwd = null;
            target.edit_regist_tuwen = null;
            target.iv_regist_graphic = null;

            // Detaching goes through the saved references because two of these views never had
            // target fields.
            iv_back_pwdgView.setOnClickListener(null);
            iv_back_pwdgView = null;
            iv_regist_graphicView.setOnClickListener(null);
            iv_regist_graphicView = null;
            btn_login_saveView.setOnClickListener(null);
            btn_login_saveView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;

            this.target = null;
        }
    }
}
