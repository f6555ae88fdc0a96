/*
 * Connects AgentBalanceActivity's eight view fields to its layout and routes clicks on three of
 * them to separate no-argument methods: back, yue_tixian and tixian_jilu. bind creates an
 * InnerUnbinder, which does all the lookups and wiring in its constructor. unbind reverses them
 * once, nulling the fields and detaching the listeners. The click methods take no View, so each
 * listener ignores the clicked view it receives.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

public class AgentBalanceActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.AgentBalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.AgentBalanceActivity> implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so that unbind can remove the listeners set on them.
     */
    private View ivBackView;

    private View relYueTixianView;

    private View relTixianJiluView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method that depend on this id, and
      // Finder puts it in the error it throws when the view is missing.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view p0 is not passed on, because back takes no argument.
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // findRequiredViewAsType checks the found view against the given class, so a view of another
      // type under this id fails at bind time.
      target.recy_detail_withdrawal = finder.findRequiredViewAsType(source, R.id.recy_detail_withdrawal, "field 'recy_detail_withdrawal'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.rel_yue_tixian, "field 'rel_yue_tixian' and method 'yue_tixian'");
      target.rel_yue_tixian = finder.castView(view, R.id.rel_yue_tixian, "field 'rel_yue_tixian'");
      relYueTixianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.yue_tixian();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_tixian_jilu, "field 'rel_tixian_jilu' and method 'tixian_jilu'");
      target.rel_tixian_jilu = finder.castView(view, R.id.rel_tixian_jilu, "field 'rel_tixian_jilu'");
      relTixianJiluView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tixian_jilu();
        }
      });
      target.tv_agent_balance = finder.findRequiredViewAsType(source, R.id.tv_agent_balance, "field 'tv_agent_balance'", TextView.class);
      // refreshLayout is looked up as SmartRefreshLayout, so the layout must use that widget for
      // this id.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      // The last three fields are bound without listeners, so unbind only nulls them and never
      // touches their click handlers.
      target.line_balance_kong = finder.findRequiredViewAsType(source, R.id.line_balance_kong, "field 'line_balance_kong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, instead of failing later on the already-nulled view
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.recy_detail_withdrawal = null;
      target.rel_yue_tixian = null;
      target.rel_tixian_jilu = null;
      target.tv_agent_balance = null;
      target.refreshLayout = null;
      target.line_balance_kong = null;

      // Removing the listeners drops the references to the activity that the anonymous listeners
      // hold through target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      relYueTixianView.setOnClickListener(null);
      relYueTixianView = null;
      relTixianJiluView.setOnClickListener(null);
      relTixianJiluView = null;

      // Clearing target last is what makes the check at the top reject a second call.
      this.target = null;
    }
  }
}
