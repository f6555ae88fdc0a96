/*
 * Binds the product list activity's views and clicks with ButterKnife. bind creates an
 * InnerUnbinder, and its constructor looks up fourteen views by id in the source and writes them
 * into the activity's fields. For six of them (the back arrow, the four sort tabs and the title)
 * it also sets a click listener that calls the matching activity method. unbind reverses this and
 * may run only once, because a second call throws.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

/**
 * T is bounded by the activity, so the unbinder can assign its package-visible view fields and
 * call its click methods directly, with no reflection.
 */
public class ShangPingLieBiaoActivity$$ViewBinder<T extends ShangPingLieBiaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the six clickable views, which unbind needs in order to detach their
   * listeners.
   */
  protected static class InnerUnbinder<T extends ShangPingLieBiaoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivBack because unbind nulls the target fields first and still needs
     * the view afterwards to remove its listener; the same holds for the other *Click fields.
     */
    private View ivBackClick;

    private View relGoodsZhClick;

    private View relGoodsXlClick;

    private View relGoodsJgClick;

    private View relGoodsSxClick;

    private View titleClick;

    /**
     * Lookups run in a fixed order, and the first missing required id stops binding, so the fields
     * assigned before it stay set and the rest stay null.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so ButterKnife's error for a missing
      // id says what depended on that view.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackClick = view;
      // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
      // fast double tap makes one call and not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no click handler are looked up and cast in one call, with RecyclerView.class
      // checked against the view actually found.
      target.recyShopList = finder.findRequiredViewAsType(source, R.id.recy_shop_list, "field 'recyShopList'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.rel_goods_zh, "field 'relGoodsZh' and method 'goods_zh'");
      target.relGoodsZh = finder.castView(view, R.id.rel_goods_zh, "field 'relGoodsZh'");
      relGoodsZhClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_zh();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_goods_xl, "field 'relGoodsXl' and method 'goods_xl'");
      target.relGoodsXl = finder.castView(view, R.id.rel_goods_xl, "field 'relGoodsXl'");
      relGoodsXlClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_xl();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_goods_jg, "field 'relGoodsJg' and method 'goods_jg'");
      target.relGoodsJg = finder.castView(view, R.id.rel_goods_jg, "field 'relGoodsJg'");
      relGoodsJgClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_jg();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_goods_sx, "field 'relGoodsSx' and method 'goods_sx'");
      target.relGoodsSx = finder.castView(view, R.id.rel_goods_sx, "field 'relGoodsSx'");
      relGoodsSxClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_sx();
        }
      });
      target.tvGoodsZh = finder.findRequiredViewAsType(source, R.id.tv_goods_zh, "field 'tvGoodsZh'", TextView.class);
      target.tvGoodsXl = finder.findRequiredViewAsType(source, R.id.tv_goods_xl, "field 'tvGoodsXl'", TextView.class);
      target.tvGoodsJg = finder.findRequiredViewAsType(source, R.id.tv_goods_jg, "field 'tvGoodsJg'", TextView.class);
      target.ivGoodsJg = finder.findRequiredViewAsType(source, R.id.iv_goods_jg, "field 'ivGoodsJg'", ImageView.class);
      target.tvGoodsSx = finder.findRequiredViewAsType(source, R.id.tv_goods_sx, "field 'tvGoodsSx'", TextView.class);
      view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'go_searh'");
      target.title = finder.castView(view, R.id.title, "field 'title'");
      titleClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_searh();
        }
      });
      target.line_product_kong = finder.findRequiredViewAsType(source, R.id.line_product_kong, "field 'line_product_kong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; calling it twice throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.recyShopList = null;
      target.refreshLayout = null;
      target.relGoodsZh = null;
      target.relGoodsXl = null;
      target.relGoodsJg = null;
      target.relGoodsSx = null;
      target.tvGoodsZh = null;
      target.tvGoodsXl = null;
      target.tvGoodsJg = null;
      target.ivGoodsJg = null;
      target.tvGoodsSx = null;
      target.title = null;
      target.line_product_kong = null;

      // Each listener is removed before its view reference is dropped, so the detached views no
      // longer hold the activity through the anonymous listener's captured target.
      ivBackClick.setOnClickListener(null);
      ivBackClick = null;
      relGoodsZhClick.setOnClickListener(null);
      relGoodsZhClick = null;
      relGoodsXlClick.setOnClickListener(null);
      relGoodsXlClick = null;
      relGoodsJgClick.setOnClickListener(null);
      relGoodsJgClick = null;
      relGoodsSxClick.setOnClickListener(null);
      relGoodsSxClick = null;
      titleClick.setOnClickListener(null);
      titleClick = null;

      // Clearing the target last lets the check at the start of unbind catch a repeat call.
      this.target = null;
    }
  }
}
