/*
 * Binds ZunXiangZhuanQuActivity's views and click handlers through Butter Knife. bind creates an
 * InnerUnbinder whose constructor looks up each required view by resource id and stores it in the
 * activity's fields. It also attaches click listeners that call back, goods_zh, goods_xl, goods_jg
 * and goods_sx. The five clickable views are also kept in the unbinder's own fields so unbind can
 * detach their listeners. unbind nulls every activity field, clears those listeners and then drops
 * the target, so it works once per bind.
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

import pl.droidsonroids.gif.GifImageView;

public class ZunXiangZhuanQuActivity$$ViewBinder<T extends ZunXiangZhuanQuActivity> implements ViewBinder<T> {
  /**
   * All binding work happens in the InnerUnbinder constructor. The caller must keep the returned
   * object to undo the binding later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZunXiangZhuanQuActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * view2131296678 and the four view fields below keep the views that received click listeners.
     * unbind needs them to call setOnClickListener(null) after the activity fields have already
     * been nulled.
     */
    private View view2131296678;

    private View view2131297466;

    private View view2131297465;

    private View view2131297463;

    private View view2131297464;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails when the view is missing from source, and the quoted text names
      // the field and method in that failure. The found view is then both cast into the field and
      // given the listener, so the lookup happens only once.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // Butter Knife's debouncing listener drops clicks that arrive before the previous one has
      // been handled, so a quick double tap calls back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views without a click handler need only a typed lookup and keep no extra reference in the
      // unbinder.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvGoodsZh = finder.findRequiredViewAsType(source, R.id.tv_goods_zh, "field 'tvGoodsZh'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_goods_zh, "field 'relGoodsZh' and method 'goods_zh'");
      target.relGoodsZh = finder.castView(view, R.id.rel_goods_zh, "field 'relGoodsZh'");
      view2131297466 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_zh();
        }
      });
      target.tvGoodsXl = finder.findRequiredViewAsType(source, R.id.tv_goods_xl, "field 'tvGoodsXl'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_goods_xl, "field 'relGoodsXl' and method 'goods_xl'");
      target.relGoodsXl = finder.castView(view, R.id.rel_goods_xl, "field 'relGoodsXl'");
      view2131297465 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_xl();
        }
      });
      target.tvGoodsJg = finder.findRequiredViewAsType(source, R.id.tv_goods_jg, "field 'tvGoodsJg'", TextView.class);
      target.ivGoodsJg = finder.findRequiredViewAsType(source, R.id.iv_goods_jg, "field 'ivGoodsJg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rel_goods_jg, "field 'relGoodsJg' and method 'goods_jg'");
      target.relGoodsJg = finder.castView(view, R.id.rel_goods_jg, "field 'relGoodsJg'");
      view2131297463 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_jg();
        }
      });
      target.tvGoodsSx = finder.findRequiredViewAsType(source, R.id.tv_goods_sx, "field 'tvGoodsSx'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_goods_sx, "field 'relGoodsSx' and method 'goods_sx'");
      target.relGoodsSx = finder.castView(view, R.id.rel_goods_sx, "field 'relGoodsSx'");
      view2131297464 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goods_sx();
        }
      });
      target.gifImageView = finder.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
      target.recyShopList = finder.findRequiredViewAsType(source, R.id.recy_shop_list, "field 'recyShopList'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.ivFensiKong = finder.findRequiredViewAsType(source, R.id.iv_fensi_kong, "field 'ivFensiKong'", ImageView.class);
      target.lineProductKong = finder.findRequiredViewAsType(source, R.id.line_product_kong, "field 'lineProductKong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this point with target already null and throws instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvGoodsZh = null;
      target.relGoodsZh = null;
      target.tvGoodsXl = null;
      target.relGoodsXl = null;
      target.tvGoodsJg = null;
      target.ivGoodsJg = null;
      target.relGoodsJg = null;
      target.tvGoodsSx = null;
      target.relGoodsSx = null;
      target.gifImageView = null;
      target.recyShopList = null;
      target.refreshLayout = null;
      target.ivFensiKong = null;
      target.lineProductKong = null;

      // The listeners are cleared through the saved references so the anonymous listeners, which
      // hold target, no longer keep the activity reachable from those views.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297466.setOnClickListener(null);
      view2131297466 = null;
      view2131297465.setOnClickListener(null);
      view2131297465 = null;
      view2131297463.setOnClickListener(null);
      view2131297463 = null;
      view2131297464.setOnClickListener(null);
      view2131297464 = null;

      // Cleared last so the guard above trips on any later call.
      this.target = null;
    }
  }
}
