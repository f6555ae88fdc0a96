/*
 * Connects the views of BackPayPwdActivity's layout to the activity's fields and sends taps on
 * four of them to its methods. bind hands all the work to an InnerUnbinder. Its constructor looks
 * up each view by id in source, assigns it to the target and, for clickable views, attaches a
 * debouncing listener that calls the matching target method. The unbinder keeps its own references
 * to the clickable views so that unbind can detach those listeners after clearing every target
 * field. unbind can run only once per bind.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

/**
 * bind does nothing itself: each call creates a fresh InnerUnbinder, and the caller must keep that
 * object in order to release the bindings later.
 */
public class BackPayPwdActivity$$ViewBinder<T extends BackPayPwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BackPayPwdActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove this view's listener; the same view is also stored in
         * target.tv_pay_pwd.
         */
        private View tvPayPwdView;

        private View btnBackSaveView;

        private View ivTuwenYanzenView;

        private View ivBackView;

        /**
         * Each findRequiredView call throws if the id is missing from source, so the layout must
         * contain all nine ids. The description strings only appear in that error message.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
            target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
            ivBackView = view;
            // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on the back
            // icon calls back() once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back();
                }
            });
            // Views with no click handler are found and cast in one step, and the unbinder keeps
            // no reference of its own to them.
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.edit_bpay_mobile = finder.findRequiredViewAsType(source, R.id.edit_bpay_mobile, "field 'edit_bpay_mobile'", EditText.class);
            view = finder.findRequiredView(source, R.id.tv_pay_pwd, "field 'tv_pay_pwd' and method 'pay_pwd'");
            target.tv_pay_pwd = finder.castView(view, R.id.tv_pay_pwd, "field 'tv_pay_pwd'");
            tvPayPwdView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.pay_pwd();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_back_save, "field 'btn_back_save' and method 'back_save'");
            target.btn_back_save = finder.castView(view, R.id.btn_back_save, "field 'btn_back_save'");
            btnBackSaveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back_save();
                }
            });
            target.edit_bpay_car = finder.findRequiredViewAsType(source, R.id.edit_bpay_car, "field 'edit_bpay_car'", EditText.class);
            target.edit_bpay_code = finder.findRequiredViewAsType(source, R.id.edit_bpay_code, "field 'edit_bpay_code'", EditText.class);
            view = finder.findRequiredView(source, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen' and method 'tuwen_code'");
            target.iv_tuwen_yanzen = finder.castView(view, R.id.iv_tuwen_yanzen, "field 'iv_tuwen_yanzen'");
            ivTuwenYanzenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.tuwen_code();
                }
            });
            target.edit_tuwen_code = finder.findRequiredViewAsType(source, R.id.edit_tuwen_code, "field 'edit_tuwen_code'", EditText.class);
        }

        @Override
        public void unbind() {
            // target is set to null at the end of this method, so a second call reaches this throw
            // instead of working on views that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivBack = null;
            target.title = null;
            target.edit_bpay_mobile = null;
            target.tv_pay_pwd = null;
            target.btn_back_save = null;
            target.edit_bpay_car = null;
            target.edit_bpay_code = null;
            target.iv_tuwen_yanzen = null;
            target.edit_tuwen_code = null;

            // Listeners are removed through the unbinder's own references because the target
            // fields were set to null just above.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            tvPayPwdView.setOnClickListener(null);
            tvPayPwdView = null;
            btnBackSaveView.setOnClickListener(null);
            btnBackSaveView = null;
            ivTuwenYanzenView.setOnClickListener(null);
            ivTuwenYanzenView = null;

            this.target = null;
        }
    }
}
