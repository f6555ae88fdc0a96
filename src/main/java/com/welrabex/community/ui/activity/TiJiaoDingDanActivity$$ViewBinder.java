/*
 * Binds TiJiaoDingDanActivity's views to its fields and sends four click targets to its handlers,
 * then undoes all of it on unbind. bind creates an InnerUnbinder. Its constructor finds each
 * required view in source through the Finder and assigns it to the matching field. For the back
 * button, the address row, the upgrade row and the second pay button, it also installs a click
 * listener that calls back, go_address, shenji_zunxiang or go_pay. The unbinder keeps those four
 * views so unbind can detach their listeners, and unbind may run only once.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

/**
 * Each bind call gets its own unbinder, so the state of a binding lives in the returned object and
 * not in this class.
 */
public class TiJiaoDingDanActivity$$ViewBinder<T extends TiJiaoDingDanActivity> implements ViewBinder<T> {
  /**
   * All lookups run inside the InnerUnbinder constructor, so a missing required view is reported
   * here, before the activity reads any field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four views that got listeners, so unbind can reverse exactly what the
   * constructor installed.
   */
  protected static class InnerUnbinder<T extends TiJiaoDingDanActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the back button's listener. The other three view fields do the
     * same for their own click targets.
     */
    private View view2131296678;

    private View view2131297458;

    private View view2131297574;

    private View view2131298053;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used in the error raised when the view is absent. castView then
      // checks that the view fits the field's declared type.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the
      // handler once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views without a click handler are looked up and cast in a single call, and no reference to
      // them is kept here.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_show_deful = finder.findRequiredViewAsType(source, R.id.tv_show_deful, "field 'tv_show_deful'", TextView.class);
      target.tv_uname_phone = finder.findRequiredViewAsType(source, R.id.tv_uname_phone, "field 'tv_uname_phone'", TextView.class);
      target.tv_dingdan_address = finder.findRequiredViewAsType(source, R.id.tv_dingdan_address, "field 'tv_dingdan_address'", TextView.class);
      target.recy_tijiao_dingdan = finder.findRequiredViewAsType(source, R.id.recy_tijiao_dingdan, "field 'recy_tijiao_dingdan'", RecyclerView.class);
      target.tv_go_pay = finder.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
      target.rel_ua_show = finder.findRequiredViewAsType(source, R.id.rel_ua_show, "field 'rel_ua_show'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.rel_go_address, "field 'rel_go_address' and method 'go_address'");
      target.rel_go_address = finder.castView(view, R.id.rel_go_address, "field 'rel_go_address'");
      view2131297458 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_address();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_shenji_zunxiang, "field 'rel_shenji_zunxiang' and method 'shenji_zunxiang'");
      target.rel_shenji_zunxiang = finder.castView(view, R.id.rel_shenji_zunxiang, "field 'rel_shenji_zunxiang'");
      view2131297574 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shenji_zunxiang();
        }
      });
      target.tv_dingdan_price = finder.findRequiredViewAsType(source, R.id.tv_dingdan_price, "field 'tv_dingdan_price'", TextView.class);
      target.et_tijiao_hint = finder.findRequiredViewAsType(source, R.id.et_tijiao_hint, "field 'et_tijiao_hint'", EditText.class);
      // The second pay button is the one wired to go_pay, while tv_go_pay is only a text field.
      view = finder.findRequiredView(source, R.id.tv_go_pay2, "field 'tv_go_pay2' and method 'go_pay'");
      target.tv_go_pay2 = finder.castView(view, R.id.tv_go_pay2, "field 'tv_go_pay2'");
      view2131298053 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_pay();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and fails at once instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field lets the activity drop its references to the view hierarchy.
      target.ivBack = null;
      target.title = null;
      target.tv_show_deful = null;
      target.tv_uname_phone = null;
      target.tv_dingdan_address = null;
      target.recy_tijiao_dingdan = null;
      target.tv_go_pay = null;
      target.rel_ua_show = null;
      target.rel_go_address = null;
      target.rel_shenji_zunxiang = null;
      target.tv_dingdan_price = null;
      target.et_tijiao_hint = null;
      target.tv_go_pay2 = null;

      // Each listener is removed before its view reference is dropped, because the anonymous
      // listeners capture target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297458.setOnClickListener(null);
      view2131297458 = null;
      view2131297574.setOnClickListener(null);
      view2131297574 = null;
      view2131298053.setOnClickListener(null);
      view2131298053 = null;

      // Clearing target last is what makes a later unbind call hit the check above.
      this.target = null;
    }
  }
}
