/*
 * Binds the product detail screen's views and click handlers in ButterKnife's generated-binder
 * form. bind creates an InnerUnbinder, and its constructor does the whole job: it looks up each
 * view in source by resource id, casts it into the matching activity field and, for clickable
 * views, installs a debouncing listener that calls a handler method on the activity. The unbinder
 * keeps its own reference to every view that got a listener. Later, unbind can null the activity's
 * fields, detach exactly those listeners and drop the target. bind must finish before the activity
 * touches any of these fields, and unbind may run only once per binding.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.welrabex.community.R;
import com.welrabex.community.ui.widget.CircleImageView;

/**
 * ButterKnife reaches the binding through its ViewBinder interface. T is bounded to the activity,
 * so the constructor can write the activity's package-private fields and call its handler methods
 * directly.
 */
public class ShangPingXiangQingActivity$$ViewBinder<T extends ShangPingXiangQingActivity> implements ViewBinder<T> {

  /**
   * Holds the state of one binding. The constructor performs the bind, and the object returned to
   * the caller is the only handle for undoing it.
   */
  protected static class InnerUnbinder<T extends ShangPingXiangQingActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null here is how unbind tells
     * that it has already run.
     */
    protected T target;

    /**
     * Each of these View fields keeps a view that got a click listener, including the four views
     * bound only for a method. unbind can then remove exactly those listeners even after the
     * activity's own fields are nulled.
     */
    private View titleView;

    private View tvTitle2View;

    private View relShangpingButtomView;

    private View tvXiangqingShareView;

    private View tvAddCarView;

    private View tvLijieShopView;

    private View relGuigeView;

    private View relShuxinView;

    private View ivBackImgView;

    private View ivShopcarImgView;

    private View relFreightView;

    private View pBackView;

    private View lineClickHomeView;

    private View lineClickKefuView;

    private View tvGoShopView;

    private View ivIsSuperView;

    private View llShareView;

    private View lineFreightGuizeView;

    private View llPingjiaView;

    /**
     * Runs the lookups in a fixed sequence. A missing id or a wrong view type throws at the first
     * failure, and the activity keeps whatever fields were assigned before it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused as scratch for every view that needs both a field and a listener.
      View view;
      // Views with no handler use findRequiredViewAsType, which finds and casts in one call. The
      // quoted text only names the field in the error raised when the view is absent or of another
      // type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
      // A view with both a field and a handler is found once as a plain View and cast separately.
      // It is then remembered and given a listener. Its description names the method as well, so a
      // failure points at both.
      view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'shangping'");
      target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
      titleView = view;
      // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
      // post queued by the previous click, so a rapid double tap reaches shangping once. The
      // listener captures the final target parameter, so it keeps calling that activity until
      // unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shangping();
        }
      });
      // The second tab caption; pingjia highlights it and scrolls the page toward the detail
      // section.
      view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2' and method 'pingjia'");
      target.tv_title2 = (TextView) finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
      tvTitle2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pingjia();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_shangping_buttom, "field 'rel_shangping_buttom' and method 'show_dialog'");
      target.rel_shangping_buttom = (RelativeLayout) finder.castView(view, R.id.rel_shangping_buttom, "field 'rel_shangping_buttom'");
      relShangpingButtomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.show_dialog();
        }
      });
      // This text and the llShare view bound further down both end up in the activity's share
      // popup.
      view = finder.findRequiredView(source, R.id.tv_xiangqing_share, "field 'tv_xiangqing_share' and method 'opne_share_dialog'");
      target.tv_xiangqing_share = (TextView) finder.castView(view, R.id.tv_xiangqing_share, "field 'tv_xiangqing_share'");
      tvXiangqingShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.opne_share_dialog();
        }
      });
      // The share icon, the scroll container and most text views are looked up without listeners.
      // The activity fills them once the detail request returns.
      target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
      target.scro_shangping = finder.findRequiredViewAsType(source, R.id.scro_shangping, "field 'scro_shangping'", ScrollView.class);
      target.tv_product_det = finder.findRequiredViewAsType(source, R.id.tv_product_det, "field 'tv_product_det'", TextView.class);
      // RollPagerView comes from the rollviewpager library. The activity gives it the banner
      // adapter and indicator in initView.
      target.roll_pagerView = finder.findRequiredViewAsType(source, R.id.roll_pagerView, "field 'roll_pagerView'", RollPagerView.class);
      target.ali_prduct_name = finder.findRequiredViewAsType(source, R.id.ali_prduct_name, "field 'ali_prduct_name'", TextView.class);
      target.tv_product_price = finder.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
      target.tv_product_discount = finder.findRequiredViewAsType(source, R.id.tv_product_discount, "field 'tv_product_discount'", TextView.class);
      target.tv_yihsou = finder.findRequiredViewAsType(source, R.id.tv_yihsou, "field 'tv_yihsou'", TextView.class);
      target.tv_fahuo_address = finder.findRequiredViewAsType(source, R.id.tv_fahuo_address, "field 'tv_fahuo_address'", TextView.class);
      target.line_server_left = finder.findRequiredViewAsType(source, R.id.line_server_left, "field 'line_server_left'", LinearLayout.class);
      target.line_server_right = finder.findRequiredViewAsType(source, R.id.line_server_right, "field 'line_server_right'", LinearLayout.class);
      target.rel_server = finder.findRequiredViewAsType(source, R.id.rel_server, "field 'rel_server'", RelativeLayout.class);
      target.tv_entend_attr = finder.findRequiredViewAsType(source, R.id.tv_entend_attr, "field 'tv_entend_attr'", TextView.class);
      target.tv_product_sku = finder.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
      // The WebView that receives the generated HTML description in initData.
      target.wv_shangping_det = finder.findRequiredViewAsType(source, R.id.wv_shangping_det, "field 'wv_shangping_det'", WebView.class);
      // The add-to-cart and buy-now buttons both open the spec dialog. The activity hides and
      // disables this one for exchange goods.
      view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'add_car'");
      target.tv_add_car = (TextView) finder.castView(view, R.id.tv_add_car, "field 'tv_add_car'");
      tvAddCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.add_car();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_lijie_shop, "field 'tv_lijie_shop' and method 'lijie_shop'");
      target.tv_lijie_shop = (TextView) finder.castView(view, R.id.tv_lijie_shop, "field 'tv_lijie_shop'");
      tvLijieShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lijie_shop();
        }
      });
      target.tv_fahuo_local = finder.findRequiredViewAsType(source, R.id.tv_fahuo_local, "field 'tv_fahuo_local'", TextView.class);
      // rel_guige and rel_freight, bound further down, call handlers with identical bodies, so
      // both open the spec dialog with the same flags.
      view = finder.findRequiredView(source, R.id.rel_guige, "field 'rel_guige' and method 'open_dialog'");
      target.rel_guige = (RelativeLayout) finder.castView(view, R.id.rel_guige, "field 'rel_guige'");
      relGuigeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.open_dialog();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_shuxin, "field 'rel_shuxin' and method 'open_shuxin_dialog'");
      target.rel_shuxin = (RelativeLayout) finder.castView(view, R.id.rel_shuxin, "field 'rel_shuxin'");
      relShuxinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.open_shuxin_dialog();
        }
      });
      target.tv_freight_attr = finder.findRequiredViewAsType(source, R.id.tv_freight_attr, "field 'tv_freight_attr'", TextView.class);
      target.tv_rece_address = finder.findRequiredViewAsType(source, R.id.tv_rece_address, "field 'tv_rece_address'", TextView.class);
      // iv_back_img and pBack are two separate views whose handlers both just finish the activity.
      view = finder.findRequiredView(source, R.id.iv_back_img, "field 'iv_back_img' and method 'back'");
      target.iv_back_img = (ImageView) finder.castView(view, R.id.iv_back_img, "field 'iv_back_img'");
      ivBackImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.tv_banan_page = finder.findRequiredViewAsType(source, R.id.tv_banan_page, "field 'tv_banan_page'", TextView.class);
      // The cart icon opens the cart screen only when the stored token passes the activity's login
      // check; otherwise it opens login.
      view = finder.findRequiredView(source, R.id.iv_shopcar_img, "field 'iv_shopcar_img' and method 'shopcar_img'");
      target.iv_shopcar_img = (ImageView) finder.castView(view, R.id.iv_shopcar_img, "field 'iv_shopcar_img'");
      ivShopcarImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shopcar_img();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_freight, "field 'rel_freight' and method 'freight_dialog'");
      target.rel_freight = (RelativeLayout) finder.castView(view, R.id.rel_freight, "field 'rel_freight'");
      relFreightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.freight_dialog();
        }
      });
      target.rel_white_title = finder.findRequiredViewAsType(source, R.id.rel_white_title, "field 'rel_white_title'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.pBack, "field 'pBack' and method 'pBack'");
      target.pBack = (ImageView) finder.castView(view, R.id.pBack, "field 'pBack'");
      pBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pBack();
        }
      });
      target.pTitle = finder.findRequiredViewAsType(source, R.id.pTitle, "field 'pTitle'", TextView.class);
      target.rel_is_super = finder.findRequiredViewAsType(source, R.id.rel_is_super, "field 'rel_is_super'", RelativeLayout.class);
      // The bottom bar's home and customer-service entries. go_kefu also requires a login before
      // it shows the chat options.
      view = finder.findRequiredView(source, R.id.line_click_home, "field 'line_click_home' and method 'go_home'");
      target.line_click_home = (LinearLayout) finder.castView(view, R.id.line_click_home, "field 'line_click_home'");
      lineClickHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_home();
        }
      });
      view = finder.findRequiredView(source, R.id.line_click_kefu, "field 'line_click_kefu' and method 'go_kefu'");
      target.line_click_kefu = (LinearLayout) finder.castView(view, R.id.line_click_kefu, "field 'line_click_kefu'");
      lineClickKefuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_kefu();
        }
      });
      // The shop block's logo, name and main category are filled from the detail response.
      // tv_go_shop then opens the shop screen.
      target.iv_shop_image = finder.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'iv_shop_image'", ImageView.class);
      target.tv_shop_name = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      target.tv_shop_camp = finder.findRequiredViewAsType(source, R.id.tv_shop_camp, "field 'tv_shop_camp'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_go_shop, "field 'tv_go_shop' and method 'go_shop'");
      target.tv_go_shop = (TextView) finder.castView(view, R.id.tv_go_shop, "field 'tv_go_shop'");
      tvGoShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_shop();
        }
      });
      // The activity draws tv_product_full with a strike-through and hides tv_user_integral for
      // exchange goods.
      target.tv_product_full = finder.findRequiredViewAsType(source, R.id.tv_product_full, "field 'tv_product_full'", TextView.class);
      target.tv_user_integral = finder.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tv_user_integral'", TextView.class);
      // CircleImageView is the app's own widget. Here it shows the avatar of the review returned
      // with the detail.
      target.iv_custom_img = finder.findRequiredViewAsType(source, R.id.iv_custom_img, "field 'iv_custom_img'", CircleImageView.class);
      target.tv_custom_name = finder.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
      target.tv_custom_content = finder.findRequiredViewAsType(source, R.id.tv_custom_content, "field 'tv_custom_content'", TextView.class);
      // From here on, four views are bound only for their click handler. The activity has no field
      // for them, so only this unbinder holds them.
      view = finder.findRequiredView(source, R.id.iv_is_super, "method 'is_super'");
      ivIsSuperView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.is_super();
        }
      });
      // llShare and tv_xiangqing_share call handlers with different names that both run share().
      view = finder.findRequiredView(source, R.id.llShare, "method 'showShareDialog'");
      llShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showShareDialog();
        }
      });
      view = finder.findRequiredView(source, R.id.line_freight_guize, "method 'freight_guize'");
      lineFreightGuizeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.freight_guize();
        }
      });
      // Opens the full review list for the current product id.
      view = finder.findRequiredView(source, R.id.ll_pingjia, "method 'shangPingPingJia'");
      llPingjiaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shangPingPingJia();
        }
      });
    }

    /**
     * Must be called at most once per binding, on the main thread, since it changes listeners on
     * views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so callers must track whether they have
      // already unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are nulled first so the activity drops its view references. Afterwards the activity
      // must not touch them, because every one of them is null.
      target.ivBack = null;
      target.title = null;
      target.tv_title2 = null;
      target.rel_shangping_buttom = null;
      target.tv_xiangqing_share = null;
      target.iv_share = null;
      target.scro_shangping = null;
      target.tv_product_det = null;
      target.roll_pagerView = null;
      target.ali_prduct_name = null;
      target.tv_product_price = null;
      target.tv_product_discount = null;
      target.tv_yihsou = null;
      target.tv_fahuo_address = null;
      target.line_server_left = null;
      target.line_server_right = null;
      target.rel_server = null;
      target.tv_entend_attr = null;
      target.tv_product_sku = null;
      target.wv_shangping_det = null;
      target.tv_add_car = null;
      target.tv_lijie_shop = null;
      target.tv_fahuo_local = null;
      target.rel_guige = null;
      target.rel_shuxin = null;
      target.tv_freight_attr = null;
      target.tv_rece_address = null;
      target.iv_back_img = null;
      target.tv_banan_page = null;
      target.iv_shopcar_img = null;
      target.rel_freight = null;
      target.rel_white_title = null;
      target.pBack = null;
      target.pTitle = null;
      target.rel_is_super = null;
      target.line_click_home = null;
      target.line_click_kefu = null;
      target.iv_shop_image = null;
      target.tv_shop_name = null;
      target.tv_shop_camp = null;
      target.tv_go_shop = null;
      target.tv_product_full = null;
      target.tv_user_integral = null;
      target.iv_custom_img = null;
      target.tv_custom_name = null;
      target.tv_custom_content = null;

      // Detaching each listener breaks the link from the view back to the activity through the
      // captured target, so the views stop keeping it alive.
      titleView.setOnClickListener(null);
      titleView = null;
      tvTitle2View.setOnClickListener(null);
      tvTitle2View = null;
      relShangpingButtomView.setOnClickListener(null);
      relShangpingButtomView = null;
      tvXiangqingShareView.setOnClickListener(null);
      tvXiangqingShareView = null;
      tvAddCarView.setOnClickListener(null);
      tvAddCarView = null;
      tvLijieShopView.setOnClickListener(null);
      tvLijieShopView = null;
      relGuigeView.setOnClickListener(null);
      relGuigeView = null;
      relShuxinView.setOnClickListener(null);
      relShuxinView = null;
      ivBackImgView.setOnClickListener(null);
      ivBackImgView = null;
      ivShopcarImgView.setOnClickListener(null);
      ivShopcarImgView = null;
      relFreightView.setOnClickListener(null);
      relFreightView = null;
      pBackView.setOnClickListener(null);
      pBackView = null;
      lineClickHomeView.setOnClickListener(null);
      lineClickHomeView = null;
      lineClickKefuView.setOnClickListener(null);
      lineClickKefuView = null;
      tvGoShopView.setOnClickListener(null);
      tvGoShopView = null;
      ivIsSuperView.setOnClickListener(null);
      ivIsSuperView = null;
      llShareView.setOnClickListener(null);
      llShareView = null;
      lineFreightGuizeView.setOnClickListener(null);
      lineFreightGuizeView = null;
      llPingjiaView.setOnClickListener(null);
      llPingjiaView = null;

      // Cleared only after all field and listener work. If anything above throws, the binding
      // still counts as active.
      this.target = null;
    }
  }

  /**
   * Each call makes a fresh unbinder. Binding the same target twice yields two independent
   * handles, and each would have to be unbound.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }
}
