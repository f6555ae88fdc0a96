/*
 * Wires MyFansHomeActivity's views and clicks from a layout source. bind creates an InnerUnbinder,
 * whose constructor looks up each required view, stores it on the activity, and attaches debounced
 * listeners that call banck, myFans and qrCode. The three clicked views are also kept in private
 * fields. unbind can then detach their listeners, null the activity's view fields and drop the
 * target, and it may run only once per binding.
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
import com.welrabex.community.ui.widget.CircleImageView;

public class MyFansHomeActivity$$ViewBinder<T extends MyFansHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFansHomeActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields keeps one clicked view so unbind can remove its listener without
     * looking the view up again.
     */
    private View view2131296678;

    private View view2131297526;

    private View view2131297553;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source, and the description string names
      // the field and method in that failure message; castView then retypes the same view for
      // ivBack.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'banck'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
      // rapid double tap runs banck once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banck();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_mobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
      target.tv_parent_mobile = finder.findRequiredViewAsType(source, R.id.tv_parent_mobile, "field 'tv_parent_mobile'", TextView.class);
      target.tv_fans_number = finder.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tv_fans_number'", TextView.class);
      target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
      // rel_my_fans is only clicked, not stored on the activity, so this binder holds the sole
      // reference to it.
      view = finder.findRequiredView(source, R.id.rel_my_fans, "method 'myFans'");
      view2131297526 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myFans();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_qrcode, "method 'qrCode'");
      view2131297553 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.qrCode();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_mobile = null;
      target.tv_parent_mobile = null;
      target.tv_fans_number = null;
      target.iv_img = null;

      // Listeners are detached before the references are dropped so the views stop holding the
      // anonymous listeners, which capture target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297526.setOnClickListener(null);
      view2131297526 = null;
      view2131297553.setOnClickListener(null);
      view2131297553 = null;

      this.target = null;
    }
  }
}
