/*
 * Binds MoveActivity's views for Butter Knife. The InnerUnbinder constructor looks up each
 * required view in source, casts it and writes it into the target's field. Five of these views,
 * the back button and four rows, also get a debounced click listener that calls back, goods_zh,
 * goods_xl, goods_jg or goods_sx on the target. unbind nulls every field the constructor set,
 * removes those five listeners and drops the target, after which a second unbind throws.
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

public class MoveActivity$$ViewBinder<T extends MoveActivity> implements ViewBinder<T> {
    /**
     * The returned Unbinder is what the caller later uses to clear these bindings.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MoveActivity> implements Unbinder {
        /**
         * Views with listeners are kept here, apart from the target's fields, so unbind can still
         * detach their listeners after it has nulled those fields.
         */
        private View ivBackView;
        private View relGoodsZhView;
        private View relGoodsXlView;
        private View relGoodsJgView;
        private View relGoodsSxView;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // One local is reused for each clickable view: the view is found, cast into the field,
            // saved and given its listener before the next lookup overwrites it.
            View view;
            // The description names the field and the method, for the error Butter Knife raises
            // when the id is missing.
            view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
            target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");

            ivBackView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.back();
                }
            });
            // Views bound with findRequiredViewAsType only fill fields; they have no click method,
            // so no copy is kept for unbind.
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tvGoodsZh = finder.findRequiredViewAsType(source, R.id.tv_goods_zh, "field 'tvGoodsZh'", TextView.class);
            view = finder.findRequiredView(source, R.id.rel_goods_zh, "field 'relGoodsZh' and method 'goods_zh'");
            target.relGoodsZh = (RelativeLayout) finder.castView(view, R.id.rel_goods_zh, "field 'relGoodsZh'");

            relGoodsZhView = view;

            // Each row's listener calls its own target method: goods_zh here, then goods_xl,
            // goods_jg and goods_sx for the rows below.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.goods_zh();
                }
            });
            target.tvGoodsXl = finder.findRequiredViewAsType(source, R.id.tv_goods_xl, "field 'tvGoodsXl'", TextView.class);
            view = finder.findRequiredView(source, R.id.rel_goods_xl, "field 'relGoodsXl' and method 'goods_xl'");
            target.relGoodsXl = (RelativeLayout) finder.castView(view, R.id.rel_goods_xl, "field 'relGoodsXl'");

            relGoodsXlView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.goods_xl();
                }
            });
            target.tvGoodsJg = finder.findRequiredViewAsType(source, R.id.tv_goods_jg, "field 'tvGoodsJg'", TextView.class);
            // Unlike the other three rows, the jg row binds an image view as well as its text.
            target.ivGoodsJg = finder.findRequiredViewAsType(source, R.id.iv_goods_jg, "field 'ivGoodsJg'", ImageView.class);
            view = finder.findRequiredView(source, R.id.rel_goods_jg, "field 'relGoodsJg' and method 'goods_jg'");
            target.relGoodsJg = (RelativeLayout) finder.castView(view, R.id.rel_goods_jg, "field 'relGoodsJg'");

            relGoodsJgView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.goods_jg();
                }
            });
            target.tvGoodsSx = finder.findRequiredViewAsType(source, R.id.tv_goods_sx, "field 'tvGoodsSx'", TextView.class);
            view = finder.findRequiredView(source, R.id.rel_goods_sx, "field 'relGoodsSx' and method 'goods_sx'");
            target.relGoodsSx = (RelativeLayout) finder.castView(view, R.id.rel_goods_sx, "field 'relGoodsSx'");

            relGoodsSxView = view;

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.goods_sx();
                }
            });
            // The remaining five lookups have no click handlers and only fill the target's fields.
            target.gifImageView = finder.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
            target.recyShopList = finder.findRequiredViewAsType(source, R.id.recy_shop_list, "field 'recyShopList'", RecyclerView.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
            target.ivFensiKong = finder.findRequiredViewAsType(source, R.id.iv_fensi_kong, "field 'ivFensiKong'", ImageView.class);
            target.lineProductKong = finder.findRequiredViewAsType(source, R.id.line_product_kong, "field 'lineProductKong'", LinearLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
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

            // Listeners are removed through the saved views because the target's fields were
            // nulled just above.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            relGoodsZhView.setOnClickListener(null);
            relGoodsZhView = null;
            relGoodsXlView.setOnClickListener(null);
            relGoodsXlView = null;
            relGoodsJgView.setOnClickListener(null);
            relGoodsJgView = null;
            relGoodsSxView.setOnClickListener(null);
            relGoodsSxView = null;

            // Clearing the target makes this unbinder single-use.
            this.target = null;
        }
    }
}
