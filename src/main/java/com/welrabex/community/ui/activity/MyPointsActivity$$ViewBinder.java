/*
 * Binds MyPointsActivity's header, points labels and action rows from a layout source and routes
 * clicks to its handlers. The InnerUnbinder constructor looks up each required view in turn and
 * stores it on the matching activity field. For clickable views it also attaches a debounced
 * listener that calls a target method and keeps the view in a private field. Two rows share a
 * handler: line_tongying_integral and line_xiaofei_mingxi both invoke tongying_integral. unbind
 * clears every field the constructor set, removes all eight listeners and then drops target, so it
 * may run once.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class MyPointsActivity$$ViewBinder<T extends MyPointsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later undo these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyPointsActivity> implements Unbinder {
    /**
     * Held until unbind; the listeners reach the activity through the captured constructor
     * parameter rather than this field.
     */
    protected T target;

    /**
     * Each of these eight fields keeps one clicked view so unbind can clear its listener; their
     * order matches the constructor's binding order.
     */
    private View view2131296678;

    private View view2131297008;

    private View view2131297061;

    private View view2131297092;

    private View view2131297110;

    private View view2131298645;

    private View view2131297111;

    private View view2131297009;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType finds and casts in one step, failing with "field
      // 'ic_chongzhi_title'" in its message if the id is missing.
      target.ic_chongzhi_title = finder.findRequiredViewAsType(source, R.id.ic_chongzhi_title, "field 'ic_chongzhi_title'", LinearLayout.class);
      // This view is both a field and a click target, so it is found once, cast for ivBack, and
      // then kept for listener removal.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener ignores further clicks until the main thread re-enables it, so a
      // quick double tap opens a screen only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // v_title_line is declared as a plain View, so it needs no cast.
      target.v_title_line = finder.findRequiredView(source, R.id.v_title_line, "field 'v_title_line'");
      // The four points rows follow the same pattern as ivBack: one lookup serves the field, the
      // cast and the listener.
      view = finder.findRequiredView(source, R.id.line_integral_huigou, "field 'line_integral_huigou' and method 'integral_huigou'");
      target.line_integral_huigou = finder.castView(view, R.id.line_integral_huigou, "field 'line_integral_huigou'");
      view2131297008 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_huigou();
        }
      });
      view = finder.findRequiredView(source, R.id.line_repurchase_record, "field 'line_repurchase_record' and method 'repurchase_record'");
      target.line_repurchase_record = finder.castView(view, R.id.line_repurchase_record, "field 'line_repurchase_record'");
      view2131297061 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.repurchase_record();
        }
      });
      view = finder.findRequiredView(source, R.id.line_tongying_integral, "field 'line_tongying_integral' and method 'tongying_integral'");
      target.line_tongying_integral = finder.castView(view, R.id.line_tongying_integral, "field 'line_tongying_integral'");
      view2131297092 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tongying_integral();
        }
      });
      view = finder.findRequiredView(source, R.id.line_xiaofei_integral, "field 'line_xiaofei_integral' and method 'xiaofei_integral'");
      target.line_xiaofei_integral = finder.castView(view, R.id.line_xiaofei_integral, "field 'line_xiaofei_integral'");
      view2131297110 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.xiaofei_integral();
        }
      });
      // These six labels are display-only and get no listeners, so unbind only nulls them.
      target.tv_points_lv = finder.findRequiredViewAsType(source, R.id.tv_points_lv, "field 'tv_points_lv'", TextView.class);
      target.tv_points_fei = finder.findRequiredViewAsType(source, R.id.tv_points_fei, "field 'tv_points_fei'", TextView.class);
      target.tv_points_xf = finder.findRequiredViewAsType(source, R.id.tv_points_xf, "field 'tv_points_xf'", TextView.class);
      target.tv_points_ty = finder.findRequiredViewAsType(source, R.id.tv_points_ty, "field 'tv_points_ty'", TextView.class);
      target.shopping_red_envelope = finder.findRequiredViewAsType(source, R.id.shopping_red_envelope, "field 'shopping_red_envelope'", TextView.class);
      target.release_red_envelope = finder.findRequiredViewAsType(source, R.id.release_red_envelope, "field 'release_red_envelope'", TextView.class);
      // vip_up_ll is both a field and the trigger for vipUp.
      view = finder.findRequiredView(source, R.id.vip_up_ll, "field 'vip_up_ll' and method 'vipUp'");
      target.vip_up_ll = finder.castView(view, R.id.vip_up_ll, "field 'vip_up_ll'");
      view2131298645 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.vipUp();
        }
      });
      // line_xiaofei_mingxi has no activity field and calls the same handler as
      // line_tongying_integral, so both rows open the same details screen.
      view = finder.findRequiredView(source, R.id.line_xiaofei_mingxi, "method 'tongying_integral'");
      view2131297111 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tongying_integral();
        }
      });
      // Like line_xiaofei_mingxi, this row is stored only here, for listener removal.
      view = finder.findRequiredView(source, R.id.line_integral_zhixiao, "method 'zhiXiao'");
      view2131297009 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.zhiXiao();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor must be nulled here as well, or the activity keeps
      // its views after unbinding.
      target.ic_chongzhi_title = null;
      target.ivBack = null;
      target.title = null;
      target.v_title_line = null;
      target.line_integral_huigou = null;
      target.line_repurchase_record = null;
      target.line_tongying_integral = null;
      target.line_xiaofei_integral = null;
      target.tv_points_lv = null;
      target.tv_points_fei = null;
      target.tv_points_xf = null;
      target.tv_points_ty = null;
      target.shopping_red_envelope = null;
      target.release_red_envelope = null;
      target.vip_up_ll = null;

      // Listeners are removed before the references are dropped so the views no longer hold
      // listeners that capture target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297008.setOnClickListener(null);
      view2131297008 = null;
      view2131297061.setOnClickListener(null);
      view2131297061 = null;
      view2131297092.setOnClickListener(null);
      view2131297092 = null;
      view2131297110.setOnClickListener(null);
      view2131297110 = null;
      view2131298645.setOnClickListener(null);
      view2131298645 = null;
      view2131297111.setOnClickListener(null);
      view2131297111 = null;
      view2131297009.setOnClickListener(null);
      view2131297009 = null;

      // Clearing target last is what makes any later unbind hit the guard above.
      this.target = null;
    }
  }
}
