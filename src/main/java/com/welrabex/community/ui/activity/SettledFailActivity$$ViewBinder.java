/*
 * Binds SettledFailActivity's seven view fields through a ButterKnife Finder and sends clicks on
 * ivBack, tv_fail_info and tv_jihuo to back(), fail_info() and jihuo(). bind() passes the work to
 * InnerUnbinder, whose constructor looks up every view and keeps the three clickable ones so that
 * unbind() can detach their listeners and null the activity's fields.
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

public class SettledFailActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.SettledFailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three views that got listeners; a null target after unbind() is how a
   * repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.SettledFailActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131298019;

    private View view2131298121;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tv_fail_info is found as a plain View and then cast with castView, which fails with the
      // given description if the layout holds another widget type; the same view receives both the
      // field and the click listener.
      view = finder.findRequiredView(source, R.id.tv_fail_info, "field 'tv_fail_info' and method 'fail_info'");
      target.tv_fail_info = (TextView) finder.castView(view, R.id.tv_fail_info, "field 'tv_fail_info'");
      view2131298019 = view;
      // Debouncing stops a rapid double tap from calling fail_info() twice; fail_info() also
      // applies its own TextDataUtil.isFastClick check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.fail_info();
        }
      });
      target.tv_settfail_info = finder.findRequiredViewAsType(source, R.id.tv_settfail_info, "field 'tv_settfail_info'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_jihuo, "field 'tv_jihuo' and method 'jihuo'");
      target.tv_jihuo = (TextView) finder.castView(view, R.id.tv_jihuo, "field 'tv_jihuo'");
      view2131298121 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jihuo();
        }
      });
      // Views without a click handler are fetched with findRequiredViewAsType, which does the
      // lookup and the type check in one call.
      target.iv_ruzhu_img = finder.findRequiredViewAsType(source, R.id.iv_ruzhu_img, "field 'iv_ruzhu_img'", ImageView.class);
      target.tv_ruzhu_title = finder.findRequiredViewAsType(source, R.id.tv_ruzhu_title, "field 'tv_ruzhu_title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind() again after bindings are cleared throws rather than working on null
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_fail_info = null;
      target.tv_settfail_info = null;
      target.tv_jihuo = null;
      target.iv_ruzhu_img = null;
      target.tv_ruzhu_title = null;

      // Each clickable view loses its listener before its reference is dropped, and target is set
      // to null only after every field and listener has been cleared.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298019.setOnClickListener(null);
      view2131298019 = null;
      view2131298121.setOnClickListener(null);
      view2131298121 = null;

      this.target = null;
    }
  }
}
