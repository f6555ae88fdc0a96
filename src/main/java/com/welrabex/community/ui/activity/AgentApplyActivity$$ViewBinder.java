/*
 * Connects AgentApplyActivity's fields to views in its layout and routes clicks on five views to
 * the activity's single onViewClicked handler. bind creates an InnerUnbinder, and its constructor
 * does all the lookups and listener wiring. The returned Unbinder's unbind clears the same fields
 * and listeners, and it can succeed only once. Every lookup is a required one, so the layout must
 * contain every listed id or binding fails.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class AgentApplyActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.AgentApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and each clicked view so that unbind can detach the listeners later. The ll1,
   * submit and two tvXieyi views are held only here, because the activity has no field for them.
   */
  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.AgentApplyActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View ll1View;

    private View submitView;

    private View tvXieyi1View;

    private View tvXieyi2View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method that need this view, and Finder
      // puts it in the error it throws when the id is missing.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // A DebouncingOnClickListener ignores a click that arrives before the previous one's
      // re-enable has been posted back on the main thread, so a rapid double tap runs the handler
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.cb_check = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
      // ll1 is bound only for its click, so its view object is stored here and never on the
      // target.
      view = finder.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
      ll1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvXieyi1, "method 'onViewClicked'");
      tvXieyi1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvXieyi2, "method 'onViewClicked'");
      tvXieyi2View = view;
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
      // A second call throws here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvAddress = null;
      target.etName = null;
      target.etPhone = null;
      target.cb_check = null;

      // Removing the listeners drops the references to the activity that the anonymous listeners
      // hold through the captured target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      ll1View.setOnClickListener(null);
      ll1View = null;
      submitView.setOnClickListener(null);
      submitView = null;
      tvXieyi1View.setOnClickListener(null);
      tvXieyi1View = null;
      tvXieyi2View.setOnClickListener(null);
      tvXieyi2View = null;

      this.target = null;
    }
  }
}
