/*
 * Looks up the balance-sheet screen's views in the given source and stores them in the activity's
 * fields, failing if any of them is missing. The back arrow is wired to target.back() and the
 * right-hand title text to target.sheet(). The two clickable views are also kept in this unbinder,
 * so unbind() can clear both the activity's fields and the click listeners. Construction binds
 * everything at once, and unbind() can succeed only once per bind.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

/**
 * Each call builds a new InnerUnbinder that does all the binding in its constructor; the caller
 * keeps the returned Unbinder to release the views later.
 */
public class BalanceSheetActivity$$ViewBinder<T extends BalanceSheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BalanceSheetActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the same view as target.ivBack so its listener can still be removed after unbind() has
     * nulled the activity's fields.
     */
    private View ivBackView;

    private View tvTitleRightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails, using this description, when the id is not in the inflated layout,
      // so removing ivBack from the layout breaks binding for the whole screen.
      View view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // A DebouncingOnClickListener ignores a burst of rapid taps, so one double tap does not call
      // back() twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'sheet'");
      target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
      tvTitleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sheet();
        }
      });
      // v_title_line is stored as a plain View, so no type check or cast is done for it.
      target.v_title_line = finder.findRequiredView(source, R.id.v_title_line, "field 'v_title_line'");
      target.recy_sheet = finder.findRequiredViewAsType(source, R.id.recy_sheet, "field 'recy_sheet'", RecyclerView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rel_balance_kong = finder.findRequiredViewAsType(source, R.id.rel_balance_kong, "field 'rel_balance_kong'", RelativeLayout.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind(), so a second call throws here instead of
      // acting on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tv_title_right = null;
      target.v_title_line = null;
      target.recy_sheet = null;
      target.title = null;
      target.rel_balance_kong = null;
      target.refreshLayout = null;

      // Listeners are detached through the saved views because the target's fields were cleared
      // just above.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvTitleRightView.setOnClickListener(null);
      tvTitleRightView = null;

      this.target = null;
    }
  }
}
