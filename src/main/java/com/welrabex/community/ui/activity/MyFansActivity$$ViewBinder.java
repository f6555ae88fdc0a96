/*
 * Binds MyFansActivity's views for Butter Knife. The InnerUnbinder constructor finds each required
 * view in source and stores it in the target's field; only the back button gets a debounced click
 * listener, which calls target.back(). unbind nulls the same seven fields, removes that listener
 * and clears the target, so calling it twice throws IllegalStateException.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

public class MyFansActivity$$ViewBinder<T extends MyFansActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyFansActivity> implements Unbinder {
        /**
         * Only the back button is kept here, as it is the only view with a listener to detach.
         */
        private View ivBackView;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Butter Knife throws if the layout lacks R.id.ivBack, and quotes this description in
            // the error.
            view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
            target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");

            ivBackView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.back();
                }
            });
            // These six lookups store views without attaching any listener.
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tv_title_right = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
            target.recy_coll_list = finder.findRequiredViewAsType(source, R.id.recy_coll_list, "field 'recy_coll_list'", RecyclerView.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
            target.line_busin_kong = finder.findRequiredViewAsType(source, R.id.line_busin_kong, "field 'line_busin_kong'", LinearLayout.class);
            target.tv_total_fans_number = finder.findRequiredViewAsType(source, R.id.tv_total_fans_number, "field 'tv_total_fans_number'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means the bindings were cleared already.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.title = null;
            target.tv_title_right = null;
            target.recy_coll_list = null;
            target.refreshLayout = null;
            target.line_busin_kong = null;
            target.tv_total_fans_number = null;

            // The saved view is used here because target.ivBack was nulled just above.
            ivBackView.setOnClickListener(null);
            ivBackView = null;

            this.target = null;
        }
    }
}
