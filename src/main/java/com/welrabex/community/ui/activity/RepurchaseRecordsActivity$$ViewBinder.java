/*
 * Binds the repurchase-records screen's views to the activity's fields and connects five clickable
 * views to its handler methods. bind hands the work to InnerUnbinder, whose constructor looks up
 * each view by id in the given source and casts it to the field's type. For the back button and
 * the four tabs it also attaches a debouncing click listener that calls back into the target. It
 * keeps those five views so that unbind can detach their listeners later; unbind can run only once
 * per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

/**
 * T lets the same binder fill the fields of the activity or of any subclass of it.
 */
public class RepurchaseRecordsActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.RepurchaseRecordsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Every lookup runs at once in the constructor, so a view missing from the layout fails at
    // bind time rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views for the life of one binding; unbind clears all of this
   * state.
   */
  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.RepurchaseRecordsActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields keeps a view that has a listener attached, only so unbind can
     * remove it; the bound views without handlers need no such field.
     */
    private View ivBackView;

    private View tvIntegralDetView;

    private View tvIntegralDaiView;

    private View tvIntegralYiView;

    private View tvIntegralWuView;

    /**
     * Required lookups throw when an id is absent from the layout, and the description string
     * names the field and method in the error; the order of lookups decides only which failure is
     * reported first.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // The debouncing listener ignores clicks that arrive before the first one has been handled,
      // so a quick double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no click handler are found and cast in a single call.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_integral_det, "field 'tv_integral_det' and method 'integral_det'");
      target.tv_integral_det = finder.castView(view, R.id.tv_integral_det, "field 'tv_integral_det'");
      tvIntegralDetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_det();
        }
      });
      target.tv_integral_det_line = finder.findRequiredViewAsType(source, R.id.tv_integral_det_line, "field 'tv_integral_det_line'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_integral_dai, "field 'tv_integral_dai' and method 'integral_dai'");
      target.tv_integral_dai = finder.castView(view, R.id.tv_integral_dai, "field 'tv_integral_dai'");
      tvIntegralDaiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_dai();
        }
      });
      target.tv_integral_dai_line = finder.findRequiredViewAsType(source, R.id.tv_integral_dai_line, "field 'tv_integral_dai_line'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_integral_yi, "field 'tv_integral_yi' and method 'integral_yi'");
      target.tv_integral_yi = finder.castView(view, R.id.tv_integral_yi, "field 'tv_integral_yi'");
      tvIntegralYiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_yi();
        }
      });
      target.tv_integral_yi_line = finder.findRequiredViewAsType(source, R.id.tv_integral_yi_line, "field 'tv_integral_yi_line'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_integral_wu, "field 'tv_integral_wu' and method 'integral_wu'");
      target.tv_integral_wu = finder.castView(view, R.id.tv_integral_wu, "field 'tv_integral_wu'");
      tvIntegralWuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_wu();
        }
      });
      target.tv_integral_wu_line = finder.findRequiredViewAsType(source, R.id.tv_integral_wu_line, "field 'tv_integral_wu_line'", ImageView.class);
      target.recy_integral_list = finder.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recy_integral_list'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.line_busin_kong = finder.findRequiredViewAsType(source, R.id.line_busin_kong, "field 'line_busin_kong'", LinearLayout.class);
    }

    /**
     * Clears the activity's fields first so it stops holding the views, then detaches the
     * listeners so the views stop holding the activity.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // The null check makes a second call fail with a clear message instead of reaching the
      // already nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_integral_det = null;
      target.tv_integral_det_line = null;
      target.tv_integral_dai = null;
      target.tv_integral_dai_line = null;
      target.tv_integral_yi = null;
      target.tv_integral_yi_line = null;
      target.tv_integral_wu = null;
      target.tv_integral_wu_line = null;
      target.recy_integral_list = null;
      target.refreshLayout = null;
      target.line_busin_kong = null;

      // Each anonymous listener captured target, so removing it breaks the path from the view back
      // to the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvIntegralDetView.setOnClickListener(null);
      tvIntegralDetView = null;
      tvIntegralDaiView.setOnClickListener(null);
      tvIntegralDaiView = null;
      tvIntegralYiView.setOnClickListener(null);
      tvIntegralYiView = null;
      tvIntegralWuView.setOnClickListener(null);
      tvIntegralWuView = null;

      // Nulling target last marks the binding as spent for the check at the top.
      this.target = null;
    }
  }
}
