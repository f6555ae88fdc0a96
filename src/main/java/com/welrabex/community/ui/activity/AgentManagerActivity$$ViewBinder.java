/*
 * Binds the agent manager screen: it looks up the required views in the source, stores them in the
 * activity's fields, and routes clicks on five views to the activity's single onViewClicked
 * method. The binding object keeps the clickable views so unbind can later remove their listeners
 * and clear every field it set. The finder throws when a required view id is missing, and the
 * quoted description goes into that error. unbind can run only once; a second call throws instead
 * of quietly doing nothing.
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
import com.welrabex.community.ui.widget.CircleImageView;

/**
 * All lookups happen in the InnerUnbinder constructor, so binding is finished when this returns.
 * The caller keeps the returned Unbinder to release the views later.
 */
public class AgentManagerActivity$$ViewBinder<T extends AgentManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity plus every view that got a listener; after unbind, target is null and acts
   * as the "already cleared" flag.
   */
  protected static class InnerUnbinder<T extends AgentManagerActivity> implements Unbinder {
    protected T target;

    /**
     * The back button, kept here only so unbind can detach its click listener.
     */
    private View view2131296678;

    /**
     * The ll1 view. It has no field on the activity, so this reference is the only way unbind can
     * reach it.
     */
    private View view2131297123;

    private View view2131297124;

    private View view2131297125;

    private View view2131297126;

    /**
     * The target parameter is final because each anonymous click listener below captures it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each click-bound view before that view is stored in its own field.
      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener ignores a repeat click that comes before the previous one has been
      // reset, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These views have no click handler, so one call both finds and casts each of them, and
      // nothing about them is kept here.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
      target.tvRecommend = finder.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
      target.tvAchievement = finder.findRequiredViewAsType(source, R.id.tvAchievement, "field 'tvAchievement'", TextView.class);
      target.tvMyUser = finder.findRequiredViewAsType(source, R.id.tvMyUser, "field 'tvMyUser'", TextView.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
      // ll1 to ll4 only get click handlers. All of them call onViewClicked with the clicked view,
      // and that method picks its action by the view id.
      view = finder.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
      view2131297123 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
      view2131297124 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
      view2131297125 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
      view2131297126 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copies the field into a local so the null check and the clearing below use the same
      // reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.ivAvatar = null;
      target.tvAccount = null;
      target.tvRecommend = null;
      target.tvAchievement = null;
      target.tvMyUser = null;
      target.tvTotal = null;

      // Removing each listener drops that view's link to the anonymous listener, which holds the
      // activity.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297123.setOnClickListener(null);
      view2131297123 = null;
      view2131297124.setOnClickListener(null);
      view2131297124 = null;
      view2131297125.setOnClickListener(null);
      view2131297125 = null;
      view2131297126.setOnClickListener(null);
      view2131297126 = null;

      // Clearing the target is what makes a later unbind call fail the check above.
      this.target = null;
    }
  }
}
