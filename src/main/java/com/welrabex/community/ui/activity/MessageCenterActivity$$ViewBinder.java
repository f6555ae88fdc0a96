/*
 * Binds MessageCenterActivity's views for Butter Knife. bind hands back an InnerUnbinder whose
 * constructor finds each required view in source and stores it in the target's field. For the back
 * button and the two rows, it also installs a debounced click listener that calls back, go_kefu or
 * go_kb. unbind reverses this by nulling the target's fields, detaching those listeners and
 * dropping the target, so the bindings can be cleared only once.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MessageCenterActivity> implements Unbinder {
        /**
         * The three clickable views are kept here so unbind can remove their listeners.
         */
        private View ivBackView;
        private View relClickKefuView;
        private View relClickKbView;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookup: Butter Knife throws if the id is absent from the layout, and puts
            // this description text in its message.
            view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
            target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");

            ivBackView = view;

            // The debouncing listener drops repeat clicks that arrive before it re-enables itself
            // on the main thread, so a double tap does not call back twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.back();
                }
            });
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            view = finder.findRequiredView(source, R.id.rel_click_kefu, "field 'relClickKefu' and method 'go_kefu'");
            target.relClickKefu = (RelativeLayout) finder.castView(view, R.id.rel_click_kefu, "field 'relClickKefu'");

            relClickKefuView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.go_kefu();
                }
            });
            view = finder.findRequiredView(source, R.id.rel_click_kb, "field 'relClickKb' and method 'go_kb'");
            target.relClickKb = (RelativeLayout) finder.castView(view, R.id.rel_click_kb, "field 'relClickKb'");

            relClickKbView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.go_kb();
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.title = null;
            target.relClickKefu = null;
            target.relClickKb = null;

            // Removing the listeners stops later clicks from reaching the activity after
            // unbinding.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            relClickKefuView.setOnClickListener(null);
            relClickKefuView = null;
            relClickKbView.setOnClickListener(null);
            relClickKbView = null;

            this.target = null;
        }
    }
}
