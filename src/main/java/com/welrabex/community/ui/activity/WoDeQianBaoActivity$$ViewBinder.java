/*
 * Looks up views in the target activity's layout, stores them in the activity's fields and
 * attaches click listeners that call the activity's methods. The nested unbinder does all of this
 * in its constructor, and its unbind method undoes it. Six views get listeners, and five of those
 * are also stored in fields. The view with id rel_mingxinjie only gets a listener. bind must run
 * after the activity's layout is in place, because every lookup here is required and fails if a
 * view is missing.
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

public class WoDeQianBaoActivity$$ViewBinder<T extends WoDeQianBaoActivity> implements ViewBinder<T> {
  /**
   * Returns a new unbinder that has already done the binding in its constructor, so the caller
   * must keep the returned object to undo it later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and every view that received a listener, because unbind needs these views to
   * detach the listeners after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends WoDeQianBaoActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the five like it below each keep one clicked view, so unbind can set that
     * view's listener back to null.
     */
    private View view2131296678;

    private View view2131298439;

    private View view2131296823;

    private View view2131297550;

    private View view2131297551;

    private View view2131297523;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent from the layout; the description string
      // names the field and method for that error message.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      // castView converts the found view to the field's declared type and fails with the same
      // description if the type does not match.
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener ignores a click that arrives before the previous click has
      // finished being handled, so a quick double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one step, for fields that get no
      // listener.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'yue_ming'");
      target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
      view2131298439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.yue_ming();
        }
      });
      target.tv_qianbao_yue = finder.findRequiredViewAsType(source, R.id.tv_qianbao_yue, "field 'tv_qianbao_yue'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_qianbao_show, "field 'iv_qianbao_show' and method 'is_show'");
      target.iv_qianbao_show = finder.castView(view, R.id.iv_qianbao_show, "field 'iv_qianbao_show'");
      view2131296823 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.is_show();
        }
      });
      target.tv_qb_yue = finder.findRequiredViewAsType(source, R.id.tv_qb_yue, "field 'tv_qb_yue'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_qb_chongzhi, "field 'rel_qb_chongzhi' and method 'chongzhi'");
      target.rel_qb_chongzhi = finder.castView(view, R.id.rel_qb_chongzhi, "field 'rel_qb_chongzhi'");
      view2131297550 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chongzhi();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_qb_tixian, "field 'rel_qb_tixian' and method 'tixian'");
      target.rel_qb_tixian = finder.castView(view, R.id.rel_qb_tixian, "field 'rel_qb_tixian'");
      view2131297551 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tixian();
        }
      });
      // rel_mingxinjie has no matching field in the activity, so the view is found only to attach
      // the listener that calls mingxinjie().
      view = finder.findRequiredView(source, R.id.rel_mingxinjie, "method 'mingxinjie'");
      view2131297523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mingxinjie();
        }
      });
    }

    /**
     * Clears the eight fields set above, then detaches the six listeners; it may run only once.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_title_right = null;
      target.tv_qianbao_yue = null;
      target.iv_qianbao_show = null;
      target.tv_qb_yue = null;
      target.rel_qb_chongzhi = null;
      target.rel_qb_tixian = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298439.setOnClickListener(null);
      view2131298439 = null;
      view2131296823.setOnClickListener(null);
      view2131296823 = null;
      view2131297550.setOnClickListener(null);
      view2131297550 = null;
      view2131297551.setOnClickListener(null);
      view2131297551 = null;
      view2131297523.setOnClickListener(null);
      view2131297523 = null;

      // target is cleared last so that the check above catches any later call.
      this.target = null;
    }
  }
}
