/*
 * Binds StreePayActivity's view fields and its two click handlers from an inflated layout, and
 * later undoes that binding. bind hands the work to InnerUnbinder, whose constructor finds each
 * required view by id, casts it into the matching activity field and attaches debouncing listeners
 * that call back() and go_pay(). unbind clears every field and both listeners and may run only
 * once.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class StreePayActivity$$ViewBinder<T extends StreePayActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder holds the only references needed to undo this binding, so the caller
    // must keep it and call unbind once.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StreePayActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity fields have been nulled.
     */
    private View ivBackView;

    private View tvGopayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent from the source; the description string
      // names the field and method in that error.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // DebouncingOnClickListener drops a click that arrives while the previous one is still being
      // handled, so quick repeated taps do not call back() twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.titles = finder.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class);
      target.rel_pay_yue = finder.findRequiredViewAsType(source, R.id.rel_pay_yue, "field 'rel_pay_yue'", RelativeLayout.class);
      target.rel_pay_zhibao = finder.findRequiredViewAsType(source, R.id.rel_pay_zhibao, "field 'rel_pay_zhibao'", RelativeLayout.class);
      target.rel_pay_weixin = finder.findRequiredViewAsType(source, R.id.rel_pay_weixin, "field 'rel_pay_weixin'", RelativeLayout.class);
      target.tv_pay_money = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
      target.recy_pay = finder.findRequiredViewAsType(source, R.id.recy_pay, "field 'recy_pay'", RecyclerView.class);
      target.tv_stree_sn = finder.findRequiredViewAsType(source, R.id.tv_stree_sn, "field 'tv_stree_sn'", TextView.class);
      target.tv_jiaoyi_type = finder.findRequiredViewAsType(source, R.id.tv_jiaoyi_type, "field 'tv_jiaoyi_type'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_stree_gopay, "field 'tv_stree_gopay' and method 'go_pay'");
      target.tv_stree_gopay = finder.castView(view, R.id.tv_stree_gopay, "field 'tv_stree_gopay'");
      tvGopayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_pay();
        }
      });
      target.tv_zfje = finder.findRequiredViewAsType(source, R.id.tv_zfje, "field 'tv_zfje'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after an earlier unbind, so a second
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.titles = null;
      target.rel_pay_yue = null;
      target.rel_pay_zhibao = null;
      target.rel_pay_weixin = null;
      target.tv_pay_money = null;
      target.recy_pay = null;
      target.tv_stree_sn = null;
      target.tv_jiaoyi_type = null;
      target.tv_stree_gopay = null;
      target.tv_zfje = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // listeners that capture target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvGopayView.setOnClickListener(null);
      tvGopayView = null;

      this.target = null;
    }
  }
}
