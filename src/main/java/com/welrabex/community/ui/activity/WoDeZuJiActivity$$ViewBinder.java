/*
 * Finds six views in the target activity's layout and stores them in its fields. Two of them also
 * get debounced click listeners: ivBack calls back() and tv_add_zuji calls add_zuji(). The nested
 * unbinder does the binding in its constructor. Its unbind method nulls the six fields, removes
 * both listeners and throws on any second call. bind must come after the layout is set, because
 * each lookup is required.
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

public class WoDeZuJiActivity$$ViewBinder<T extends WoDeZuJiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clicked views, which is all the state unbind needs.
   */
  protected static class InnerUnbinder<T extends WoDeZuJiActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131297814;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // recy_zuji, refreshLayout and line_zuji_kong are stored without listeners; the activity
      // configures them itself in initView.
      target.recy_zuji = finder.findRequiredViewAsType(source, R.id.recy_zuji, "field 'recy_zuji'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.line_zuji_kong = finder.findRequiredViewAsType(source, R.id.line_zuji_kong, "field 'line_zuji_kong'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_add_zuji, "field 'tv_add_zuji' and method 'add_zuji'");
      target.tv_add_zuji = finder.castView(view, R.id.tv_add_zuji, "field 'tv_add_zuji'");
      view2131297814 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.add_zuji();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so the exception blocks a second
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.recy_zuji = null;
      target.refreshLayout = null;
      target.line_zuji_kong = null;
      target.tv_add_zuji = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297814.setOnClickListener(null);
      view2131297814 = null;

      this.target = null;
    }
  }
}
