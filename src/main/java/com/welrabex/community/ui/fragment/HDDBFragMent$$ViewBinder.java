/*
 * Connects clicks on the R.id.iv_shangj_dianp view to HDDBFragMent.dianpu through ButterKnife, and
 * detaches that listener again on unbind.
 */
package com.welrabex.community.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class HDDBFragMent$$ViewBinder<T extends com.welrabex.community.ui.fragment.HDDBFragMent> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.fragment.HDDBFragMent> implements Unbinder {
    protected T target;

    private View view2131296848;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the view is absent; the description string names the bound
      // method in that error.
      view = finder.findRequiredView(source, R.id.iv_shangj_dianp, "method 'dianpu'");
      view2131296848 = view;
      // The debouncing listener drops a second click that comes right after the first one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dianpu();
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      view2131296848.setOnClickListener(null);
      view2131296848 = null;

      target = null;
    }
  }
}
