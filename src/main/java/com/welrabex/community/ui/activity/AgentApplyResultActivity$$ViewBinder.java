/*
 * Attaches AgentApplyResultActivity's six view fields and sends clicks on the back and retry views
 * to its onViewClicked. bind builds an InnerUnbinder, whose constructor does the lookups and
 * wiring. Its unbind can succeed only once, and it nulls the fields and removes both listeners.
 * Every view here is required, so a layout that lacks any of these ids fails at bind time.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class AgentApplyResultActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.AgentApplyResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.AgentApplyResultActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View tvRetryView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The field tvTitle is bound to the view with id title, not to an id named after the field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      target.ivStatue = finder.findRequiredViewAsType(source, R.id.ivStatue, "field 'ivStatue'", ImageView.class);
      target.tvStatue = finder.findRequiredViewAsType(source, R.id.tvStatue, "field 'tvStatue'", TextView.class);
      target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
      // tvRetry is both a field and a click source, so its view is also kept for unbind.
      view = finder.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'onViewClicked'");
      target.tvRetry = finder.castView(view, R.id.tvRetry, "field 'tvRetry'");
      tvRetryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated call throws here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.ivStatue = null;
      target.tvStatue = null;
      target.tvReason = null;
      target.tvRetry = null;

      // Only these two views got listeners, so only these two are cleared.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvRetryView.setOnClickListener(null);
      tvRetryView = null;

      this.target = null;
    }
  }
}
