/*
 * Binds ShopErCodeActivity's views to its fields and wires two click handlers: the back image
 * calls back() and the right-hand title text calls save_eCode(). bind() passes the work to
 * InnerUnbinder, whose constructor looks up every view from source through the Finder. Its
 * unbind() later clears each field and listener it set, so bind must come first and unbind may run
 * only once.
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

public class ShopErCodeActivity$$ViewBinder<T extends ShopErCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopErCodeActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131298439;

    /**
     * Every lookup is a required one, so a layout without one of these ids fails here at bind time
     * instead of leaving a null field; the description string names the field and method for that
     * error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener ignores further clicks until it re-enables itself on the main
      // thread, so a quick double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'save_eCode'");
      target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
      // The clickable view is also kept in a private field, so unbind() can detach its listener
      // after the target's fields are nulled.
      view2131298439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save_eCode();
        }
      });
      target.iv_shop_ercode = finder.findRequiredViewAsType(source, R.id.iv_shop_ercode, "field 'iv_shop_ercode'", ImageView.class);
      target.tvGifshopName = finder.findRequiredViewAsType(source, R.id.tv_gifshop_name, "field 'tvGifshopName'", TextView.class);
      target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
      target.tvShopPhone = finder.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
      target.tvShopAddress = finder.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first call sets target to null at its end, so a second unbind() lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_title_right = null;
      target.iv_shop_ercode = null;
      target.tvGifshopName = null;
      target.tvShopName = null;
      target.tvShopPhone = null;
      target.tvShopAddress = null;

      // Clearing the listeners stops the kept views from reaching the target through the anonymous
      // listeners, which capture it.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298439.setOnClickListener(null);
      view2131298439 = null;

      this.target = null;
    }
  }
}
