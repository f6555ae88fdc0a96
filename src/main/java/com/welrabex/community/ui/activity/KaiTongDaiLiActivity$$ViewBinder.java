/*
 * Connects the KaiTongDaiLiActivity layout to that activity. InnerUnbinder's constructor looks up
 * ten views by id and stores seven of them in the activity's fields. Four of the views also get
 * click listeners that call the activity's back, shop_kt, saoma_kt and direct_kt methods. The
 * unbinder keeps its own references to those four views so unbind can detach their listeners.
 * Unbind may run once after binding, and it clears both the activity's fields and those
 * references.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

public class KaiTongDaiLiActivity$$ViewBinder<T extends KaiTongDaiLiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle the caller keeps to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KaiTongDaiLiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the activity's own ivBack field is cleared
     * separately.
     */
    private View ivBackView;

    private View shopKtView;

    private View saomaKtView;

    private View directKtView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws, naming the description string, when the id is absent from source,
      // so a layout without ivBack stops binding here instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // DebouncingOnClickListener ignores a burst of rapid repeat taps, so back is called once
      // rather than several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyShopDetail = finder.findRequiredViewAsType(source, R.id.recy_shop_detail, "field 'recyShopDetail'", RecyclerView.class);
      target.tvSurplusShopNum = finder.findRequiredViewAsType(source, R.id.tv_surplus_shop_num, "field 'tvSurplusShopNum'", TextView.class);
      target.tvSurplusEnjoyShopNum = finder.findRequiredViewAsType(source, R.id.tv_surplus_enjoy_shop_num, "field 'tvSurplusEnjoyShopNum'", TextView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.line_agent_kong = finder.findRequiredViewAsType(source, R.id.line_agent_kong, "field 'line_agent_kong'", LinearLayout.class);
      // tv_shop_kt is bound only for its click and no activity field holds it, so this local
      // reference is the only way unbind can reach it.
      view = finder.findRequiredView(source, R.id.tv_shop_kt, "method 'shop_kt'");
      shopKtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_kt();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_saoma_kt, "method 'saoma_kt'");
      saomaKtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saoma_kt();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_direct_kt, "method 'direct_kt'");
      directKtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.direct_kt();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, before the already-nulled view references below would be
      // used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.recyShopDetail = null;
      target.tvSurplusShopNum = null;
      target.tvSurplusEnjoyShopNum = null;
      target.refreshLayout = null;
      target.line_agent_kong = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      shopKtView.setOnClickListener(null);
      shopKtView = null;
      saomaKtView.setOnClickListener(null);
      saomaKtView = null;
      directKtView.setOnClickListener(null);
      directKtView = null;

      this.target = null;
    }
  }
}
