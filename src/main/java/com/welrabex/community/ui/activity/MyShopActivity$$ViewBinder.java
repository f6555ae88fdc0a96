/*
 * Connects MyShopActivity's layout to the activity using ButterKnife. bind builds an InnerUnbinder
 * whose constructor looks up each view by resource id in the given source, writes fifteen of them
 * into the activity's fields, and attaches click listeners that call the activity's handler
 * methods. The seventeen clickable views are also kept in the unbinder's own fields so that unbind
 * can later detach their listeners. unbind reverses the whole setup and may be called only once; a
 * null target marks a cleared binder.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class MyShopActivity$$ViewBinder<T extends MyShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups and listener wiring happen at once in the constructor, so a missing view fails
    // here rather than on the first click. The returned Unbinder is the caller's only handle for
    // undoing the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus a reference to every view that received a listener. The target is set on
   * construction and set to null by unbind.
   */
  protected static class InnerUnbinder<T extends MyShopActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these View fields exists only so unbind can clear the matching listener. Views that
     * are bound to a field but have no click handler have no entry here.
     */
    private View ivBackView;

    private View titleRightView;

    private View goShopView;

    private View tixianDetView;

    private View paymentDetView;

    private View cashWithdrawalView;

    private View integralDetView;

    private View shopZsView;

    private View shopPointView;

    private View shouKuanMaView;

    private View shouKuanMaBiLiView;

    private View goodsManageView;

    private View goodsOrderView;

    private View daiFaHuoView;

    private View waitReceiveView;

    private View returnOrderView;

    private View bindWxView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // This variable is reused for each lookup that needs both a field and a listener, or only a
      // listener.
      View view;
      // findRequiredView throws when the id is absent from source. The quoted description names
      // the field and the method in that error, so it should stay in step with the activity's
      // member names.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      // castView converts the found View to the field's declared type, ImageView here, and fails
      // with a similar descriptive error if the type does not match.
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
      // has finished being dispatched, which keeps a double tap from calling back() twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views that only need a field use findRequiredViewAsType, which does the lookup and the
      // cast in one step. The unbinder keeps no reference to them because there is no listener to
      // remove later.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.iv_shop_img = finder.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
      target.tv_shop_name = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      target.tv_shop_status = finder.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tv_shop_status'", TextView.class);
      target.tvGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
      target.tvOrderCount = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
      target.tvWaitReceive = finder.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
      target.tv_dai_fa_huo = finder.findRequiredViewAsType(source, R.id.tv_dai_fa_huo, "field 'tv_dai_fa_huo'", TextView.class);
      // The field name and the id differ here: tvShouHou is bound from tv_sale_service.
      target.tvShouHou = finder.findRequiredViewAsType(source, R.id.tv_sale_service, "field 'tvShouHou'", TextView.class);
      target.tv_shop_knum = finder.findRequiredViewAsType(source, R.id.tv_shop_knum, "field 'tv_shop_knum'", TextView.class);
      target.tv_shop_pnum = finder.findRequiredViewAsType(source, R.id.tv_shop_pnum, "field 'tv_shop_pnum'", TextView.class);
      // title_right is bound both as a field and as the trigger for shop_setting, so it also gets
      // an unbinder reference.
      view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'shop_setting'");
      target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
      titleRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_setting();
        }
      });
      target.tv_code_ratio = finder.findRequiredViewAsType(source, R.id.tv_code_ratio, "field 'tv_code_ratio'", TextView.class);
      target.root_shop_point = finder.findRequiredViewAsType(source, R.id.root_shop_point, "field 'root_shop_point'", RelativeLayout.class);
      // From here on, each view is bound only to a handler. The activity gets no field for it, so
      // the unbinder field is the only stored reference.
      view = finder.findRequiredView(source, R.id.tv_go_shop, "method 'go_shop'");
      goShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_shop();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_tixian_det, "method 'tixian_det'");
      tixianDetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tixian_det();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_payment_det, "method 'payment_det'");
      paymentDetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.payment_det();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_cash_withdrawal, "method 'cash_cash_withdawal'");
      cashWithdrawalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cash_cash_withdawal();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_integral_det, "method 'integral_det'");
      integralDetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.integral_det();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_zs, "method 'shop_zs'");
      shopZsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_zs();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shop_point, "method 'shop_point'");
      shopPointView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shop_point();
        }
      });
      view = finder.findRequiredView(source, R.id.ll_me_skm, "method 'shouKuanMa'");
      shouKuanMaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shouKuanMa();
        }
      });
      view = finder.findRequiredView(source, R.id.ll_me_skmblsz, "method 'shouKuanMaBili'");
      shouKuanMaBiLiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shouKuanMaBili();
        }
      });
      view = finder.findRequiredView(source, R.id.goods_manage_layout, "method 'goodsManage'");
      goodsManageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goodsManage();
        }
      });
      // goods_order_layout opens orderAll. The next three views call separate order handlers in
      // the activity, and those handlers choose which order status is requested.
      view = finder.findRequiredView(source, R.id.goods_order_layout, "method 'orderAll'");
      goodsOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.orderAll();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_dai_fa_huo, "method 'daiFaHuo'");
      daiFaHuoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.daiFaHuo();
        }
      });
      view = finder.findRequiredView(source, R.id.wait_receive_layout, "method 'waitReceive'");
      waitReceiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.waitReceive();
        }
      });
      view = finder.findRequiredView(source, R.id.sale_service_layout, "method 'returnOrder'");
      returnOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.returnOrder();
        }
      });
      view = finder.findRequiredView(source, R.id.ll_bind_wx, "method 'bindWx'");
      bindWxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bindWx();
        }
      });
    }

    @Override
    public void unbind() {
      // target is copied into a local before the check, so the rest of the method works on a
      // single reference.
      T target = this.target;
      // A second call to unbind finds target already null and throws, rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the activity's fields drops its references to the layout's views. Any activity
      // code that reads them after this point gets null.
      target.ivBack = null;
      target.title = null;
      target.iv_shop_img = null;
      target.tv_shop_name = null;
      target.tv_shop_status = null;
      target.tvGoodsCount = null;
      target.tvOrderCount = null;
      target.tvWaitReceive = null;
      target.tv_dai_fa_huo = null;
      target.tvShouHou = null;
      target.tv_shop_knum = null;
      target.tv_shop_pnum = null;
      target.title_right = null;
      target.tv_code_ratio = null;
      target.root_shop_point = null;

      // Each listener is an anonymous class that captures target. Removing it cuts the link from
      // the view back to the activity before the view reference itself is dropped.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      titleRightView.setOnClickListener(null);
      titleRightView = null;
      goShopView.setOnClickListener(null);
      goShopView = null;
      tixianDetView.setOnClickListener(null);
      tixianDetView = null;
      paymentDetView.setOnClickListener(null);
      paymentDetView = null;
      cashWithdrawalView.setOnClickListener(null);
      cashWithdrawalView = null;
      integralDetView.setOnClickListener(null);
      integralDetView = null;
      shopZsView.setOnClickListener(null);
      shopZsView = null;
      shopPointView.setOnClickListener(null);
      shopPointView = null;
      shouKuanMaView.setOnClickListener(null);
      shouKuanMaView = null;
      shouKuanMaBiLiView.setOnClickListener(null);
      shouKuanMaBiLiView = null;
      goodsManageView.setOnClickListener(null);
      goodsManageView = null;
      goodsOrderView.setOnClickListener(null);
      goodsOrderView = null;
      daiFaHuoView.setOnClickListener(null);
      daiFaHuoView = null;
      waitReceiveView.setOnClickListener(null);
      waitReceiveView = null;
      returnOrderView.setOnClickListener(null);
      returnOrderView = null;
      bindWxView.setOnClickListener(null);
      bindWxView = null;

      // Setting target to null last is what the check above relies on to detect a repeated call.
      this.target = null;
    }
  }
}
