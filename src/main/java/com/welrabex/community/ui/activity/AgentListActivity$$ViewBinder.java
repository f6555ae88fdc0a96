/*
 * Binds the views of an AgentListActivity to its fields and wires three click handlers, using
 * Butter Knife's Finder to look up each view by id in the given source. bind only creates an
 * InnerUnbinder, whose constructor does every lookup, cast and listener setup. The unbinder keeps
 * the three clickable views so unbind can later detach their listeners and clear the fields.
 * unbind may be called once.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class AgentListActivity$$ViewBinder<T extends AgentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The caller must keep this Unbinder to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgentListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the activity field holds the same view,
     * cast to its declared type.
     */
    private View ivBackView;

    private View tvTopSpinView;

    private View tvAgentSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup throws if the layout lacks this id; the description names both the field and
      // the method for that error.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // The listener holds the final target and forwards each click to that activity's back().
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no click handler are looked up and cast in one step, so no raw View needs
      // keeping.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.editAgentName = finder.findRequiredViewAsType(source, R.id.edit_agent_name, "field 'editAgentName'", EditText.class);
      target.recyAgentList = finder.findRequiredViewAsType(source, R.id.recy_agent_list, "field 'recyAgentList'", RecyclerView.class);
      target.line_agent_kong = finder.findRequiredViewAsType(source, R.id.line_agent_kong, "field 'line_agent_kong'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_top_spin, "field 'tv_top_spin' and method 'top_spin'");
      target.tv_top_spin = finder.castView(view, R.id.tv_top_spin, "field 'tv_top_spin'");
      tvTopSpinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.top_spin();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_agent_search, "field 'tv_agent_search' and method 'agent_search'");
      target.tv_agent_search = finder.castView(view, R.id.tv_agent_search, "field 'tv_agent_search'");
      tvAgentSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_search();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first call nulls target, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.editAgentName = null;
      target.recyAgentList = null;
      target.line_agent_kong = null;
      target.tv_top_spin = null;
      target.tv_agent_search = null;

      // Removing the listeners drops the views' references to the activity through the anonymous
      // handlers.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvTopSpinView.setOnClickListener(null);
      tvTopSpinView = null;
      tvAgentSearchView.setOnClickListener(null);
      tvAgentSearchView = null;

      this.target = null;
    }
  }
}
