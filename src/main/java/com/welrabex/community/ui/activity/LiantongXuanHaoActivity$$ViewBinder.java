/*
 * Binds the LiantongXuanHaoActivity layout to that activity. Only ivBack and title are stored in
 * activity fields. ivBack and the five rows rl_tx, rl_ali, rl_wx, rl_blbl and rl_5g each get a
 * click listener that calls one activity method: banck, txwk, albk, wxsjk, blblk or wgwk. Unbind
 * nulls the two fields and detaches all six listeners, and it can run only once per binding.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class LiantongXuanHaoActivity$$ViewBinder<T extends LiantongXuanHaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiantongXuanHaoActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    /**
     * These five row references exist only on the unbinder, since the activity has no fields for
     * the rows; without them unbind could not clear their listeners.
     */
    private View txView;

    private View aliView;

    private View wxView;

    private View blblView;

    private View wgwView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // Each row is required: if rl_tx is missing from the layout, binding stops with an exception
      // naming 'txwk' as the method that needed it.
      view = finder.findRequiredView(source, R.id.rl_tx, "method 'txwk'");
      txView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.txwk();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_ali, "method 'albk'");
      aliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.albk();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_wx, "method 'wxsjk'");
      wxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.wxsjk();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_blbl, "method 'blblk'");
      blblView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.blblk();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_5g, "method 'wgwk'");
      wgwView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.wgwk();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only two activity fields are cleared, because only ivBack and title were assigned to the
      // activity during binding.
      target.ivBack = null;
      target.title = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      txView.setOnClickListener(null);
      txView = null;
      aliView.setOnClickListener(null);
      aliView = null;
      wxView.setOnClickListener(null);
      wxView = null;
      blblView.setOnClickListener(null);
      blblView = null;
      wgwView.setOnClickListener(null);
      wgwView = null;

      // Clearing target last marks the binding as spent, which the null check at the top of unbind
      // relies on.
      this.target = null;
    }
  }
}
