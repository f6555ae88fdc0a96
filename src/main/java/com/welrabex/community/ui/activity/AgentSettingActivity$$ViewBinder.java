/*
 * Binds the agent settings screen: it finds twelve required views in the source and stores each in
 * a field of the activity, which include the info text views, a RecyclerView and six clickable
 * views. Each of the six clickable views gets its own debounced listener that calls a matching
 * no-argument method on the activity. These are back, updata_pwd, updata_pay_pwd, umobile,
 * retrieve_pwd and add_bankcar. The inner unbinder keeps those six views so unbind can detach
 * their listeners, then clears all twelve fields and marks itself cleared. A second unbind throws,
 * and a missing view id throws during binding.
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

import com.welrabex.community.R;

/**
 * Binding happens entirely in the InnerUnbinder constructor; the returned object is the only way
 * to undo it.
 */
public class AgentSettingActivity$$ViewBinder<T extends AgentSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Its fields hold the target and the six clickable views; target goes null once unbind has run.
   */
  protected static class InnerUnbinder<T extends AgentSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back arrow, one of six views whose listener unbind must remove.
     */
    private View view2131296678;

    private View view2131298491;

    private View view2131298229;

    private View view2131298097;

    private View view2131298318;

    /**
     * Holds the bank-card row, the last view wired in the constructor and the last one released in
     * unbind.
     */
    private View view2131296960;

    /**
     * The final target parameter is captured by all six anonymous listeners.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back view is needed both as a field and as a click source, so it is found once and
      // cast, rather than looked up twice.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // The title and the four info text views are display-only: they are found and cast in one
      // call and get no listener.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvInfoName = finder.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
      target.tvInfoCode = finder.findRequiredViewAsType(source, R.id.tv_info_code, "field 'tvInfoCode'", TextView.class);
      target.tvInfoTel = finder.findRequiredViewAsType(source, R.id.tv_info_tel, "field 'tvInfoTel'", TextView.class);
      target.tvInfoTime = finder.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
      // The password-change view calls updata_pwd with no arguments, unlike screens that send the
      // clicked view to one shared handler.
      view = finder.findRequiredView(source, R.id.tv_updata_pwd, "field 'tvUpdataPwd' and method 'updata_pwd'");
      target.tvUpdataPwd = finder.castView(view, R.id.tv_updata_pwd, "field 'tvUpdataPwd'");
      view2131298491 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updata_pwd();
        }
      });
      // The pay-password view follows the same pattern, and its listener calls updata_pay_pwd.
      view = finder.findRequiredView(source, R.id.tv_pay_pwd, "field 'tvPayPwd' and method 'updata_pay_pwd'");
      target.tvPayPwd = finder.castView(view, R.id.tv_pay_pwd, "field 'tvPayPwd'");
      view2131298229 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updata_pay_pwd();
        }
      });
      // The RecyclerView is bound like any other view; setting its adapter or layout manager is
      // left to the activity.
      target.recy_menu_car = finder.findRequiredViewAsType(source, R.id.recy_menu_car, "field 'recy_menu_car'", RecyclerView.class);
      // The mobile info view is clickable, and tapping it calls umobile.
      view = finder.findRequiredView(source, R.id.tv_info_umobile, "field 'tv_info_umobile' and method 'umobile'");
      target.tv_info_umobile = finder.castView(view, R.id.tv_info_umobile, "field 'tv_info_umobile'");
      view2131298097 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.umobile();
        }
      });
      // The retrieve-password view sends its clicks to retrieve_pwd.
      view = finder.findRequiredView(source, R.id.tv_retrieve_pwd, "field 'tv_retrieve_pwd' and method 'retrieve_pwd'");
      target.tv_retrieve_pwd = finder.castView(view, R.id.tv_retrieve_pwd, "field 'tv_retrieve_pwd'");
      view2131298318 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.retrieve_pwd();
        }
      });
      // The bank-card row is cast to the field's declared type, so a mismatch in the layout would
      // fail here during binding.
      view = finder.findRequiredView(source, R.id.line_add_bankcar, "field 'line_add_bankcar' and method 'add_bankcar'");
      target.line_add_bankcar = finder.castView(view, R.id.line_add_bankcar, "field 'line_add_bankcar'");
      view2131296960 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.add_bankcar();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null target shows a previous unbind already ran, so this throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All twelve fields on the activity are cleared, so it no longer holds the views after
      // unbinding.
      target.ivBack = null;
      target.title = null;
      target.tvInfoName = null;
      target.tvInfoCode = null;
      target.tvInfoTel = null;
      target.tvInfoTime = null;
      target.tvUpdataPwd = null;
      target.tvPayPwd = null;
      target.recy_menu_car = null;
      target.tv_info_umobile = null;
      target.tv_retrieve_pwd = null;
      target.line_add_bankcar = null;

      // The six listeners are removed in the same order they were attached, and each stored view
      // is dropped right after.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298491.setOnClickListener(null);
      view2131298491 = null;
      view2131298229.setOnClickListener(null);
      view2131298229 = null;
      view2131298097.setOnClickListener(null);
      view2131298097 = null;
      view2131298318.setOnClickListener(null);
      view2131298318 = null;
      view2131296960.setOnClickListener(null);
      view2131296960 = null;

      // Clearing the target last means a failure partway through leaves it set, so the "already
      // cleared" check does not trip.
      this.target = null;
    }
  }
}
