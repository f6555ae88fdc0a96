/*
 * Wires the LiPingShangChengActivity layout into that activity. The InnerUnbinder constructor
 * resolves eight views by id into the activity's fields. Three of them, ivBack, tv_title_right and
 * tv_top_search, also get click listeners that call back, right_jiaocheng and top_search. The
 * unbinder keeps references to those three views so unbind, which may be called once, can strip
 * their listeners after nulling the activity's fields.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

public class LiPingShangChengActivity$$ViewBinder<T extends LiPingShangChengActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiPingShangChengActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View tvTitleRightView;

    private View tvTopSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // This view is both a field and a click source, so it is fetched untyped once, cast for the
      // field, and reused for the listener instead of being looked up twice.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'right_jiaocheng'");
      target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
      tvTitleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.right_jiaocheng();
        }
      });
      // Views with no click handler are found and type-checked in one call; a view of another
      // class makes findRequiredViewAsType throw rather than assign the wrong type.
      target.recy_lipin = finder.findRequiredViewAsType(source, R.id.recy_lipin, "field 'recy_lipin'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.rel_top_search = finder.findRequiredViewAsType(source, R.id.rel_top_search, "field 'rel_top_search'", RelativeLayout.class);
      target.edit_top_search = finder.findRequiredViewAsType(source, R.id.edit_top_search, "field 'edit_top_search'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_top_search, "field 'tv_top_search' and method 'top_search'");
      target.tv_top_search = finder.castView(view, R.id.tv_top_search, "field 'tv_top_search'");
      tvTopSearchView = view;
      // The listener captures the constructor's final target parameter, not the field. It would
      // still reach top_search after unbind nulls this.target, which is why unbind removes the
      // listener itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.top_search();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, because the first call has already set this.target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvTitleRight = null;
      target.recy_lipin = null;
      target.refreshLayout = null;
      target.rel_top_search = null;
      target.edit_top_search = null;
      target.tv_top_search = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvTitleRightView.setOnClickListener(null);
      tvTitleRightView = null;
      tvTopSearchView.setOnClickListener(null);
      tvTopSearchView = null;

      this.target = null;
    }
  }
}
