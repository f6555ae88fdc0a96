/*
 * Shows a shop summary and acts as a menu to the shop's other screens. Each time the screen
 * resumes, initData posts a request built with the user token read through SPUtils, parses the
 * reply into a ShopBean, and fills the bound views from it on the UI thread. The parsed bean and a
 * few of its values are kept in fields that the click handlers read later. Handlers that need the
 * shop id or the merchant URL do nothing until a load has succeeded, while shop_setting and
 * shop_zs send whatever togType and gifNum hold at that moment. The view fields and click handlers
 * are wired by MyShopActivity$$ViewBinder.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ShopBean;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyShopActivity extends BaseActivity {

    /**
     * These fields are left at package access because MyShopActivity$$ViewBinder assigns them
     * directly. They are null until binding and become null again after unbind.
     */
    ImageView ivBack;
    TextView title;
    ImageView iv_shop_img;
    TextView tv_shop_name;
    TextView tv_shop_status;
    TextView tvGoodsCount;
    TextView tvOrderCount;
    TextView tvWaitReceive;
    TextView tv_dai_fa_huo;
    TextView tvShouHou;
    TextView tv_shop_knum;
    TextView tv_shop_pnum;
    ImageView title_right;
    TextView tv_code_ratio;
    RelativeLayout root_shop_point;
    private Intent intent;
    private String TAG = "MyShop";
    /**
     * Copied from is_give_inventory on each successful load. shop_setting passes it as the "type"
     * extra, so it sends 0 if clicked before the first load.
     */
    private int togType;
    private int is_decoration = -1;
    /**
     * Holds inventory_points as text for the GiftPointsActivity extra, and stays empty until a
     * load succeeds.
     */
    private String gifNum = "";
    /**
     * Null until the first response with status 0 arrives. The goods, order and bindWx handlers
     * check it before reading from it.
     */
    private ShopBean shopBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs title to be bound by the time it runs, because setText on a null field
        // would throw a NullPointerException.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);// 通知栏所需颜色
        tintManager.setStatusBarTintResource(R.color.dc_bg);
        initView();
    }

    private void initView() {
        title.setText("我的店铺");
    }


    private void initData() {
        // RequestUrl.MyShop builds the parameters for the Shop/MyShop call with the stored user
        // token, and RequestUrl.test turns them into the map that is actually posted.
        Map<String, String> parms = RequestUrl.MyShop("Shop", "MyShop", SPUtils.getString(MyShopActivity.this, "user_token", "user_token"));
        Map<String, String> params = RequestUrl.test(parms);
        // The progress dialog opened here is dismissed in both callbacks, so neither a network
        // error nor a reply leaves it on screen.
        ProgressDialog.show(MyShopActivity.this, "");
        OkHttpUtils.doPost("https://api.shopapp.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so something
                // is always logged.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // Gson maps the whole response body onto ShopBean. If Gson yields null, bean is
                // null and every update is skipped.
                final ShopBean bean = gson.fromJson(response.body().string(), ShopBean.class);
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // The view updates and the shopBean assignment are posted together to the
                        // UI thread. The click handlers also run on that thread, so they see
                        // either the old bean or the new one in full.
                        MyShopActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shopBean = bean;
                                // The logo value from the reply is a path appended to a fixed host
                                // before the image is loaded into iv_shop_img.
                                ImageLoader.getInstance().displayImage("http://api.shopapp.example" + bean.getData().getShop_logo(), iv_shop_img);
                                //tv_shop_name标题
                                tv_shop_name.setText(bean.getData().getShop_name());

                                // Status codes 0 through 3 each have a label. Any other value
                                // leaves tv_shop_status showing its previous text.
                                if (bean.getData().getShop_status() == 0) {
                                    tv_shop_status.setText("未营业");
                                } else if (bean.getData().getShop_status() == 1) {
                                    tv_shop_status.setText("营业中");
                                } else if (bean.getData().getShop_status() == 2) {
                                    tv_shop_status.setText("已关闭");
                                } else if (bean.getData().getShop_status() == 3) {
                                    tv_shop_status.setText("暂停营业");
                                }
                                // Appending "" turns each count into a string for setText. Passing
                                // an int directly would make setText treat it as a string resource
                                // id.
                                tvGoodsCount.setText(bean.getData().getGoods_number() + "");//商品数量
                                tvOrderCount.setText(bean.getData().getAll_order_count() + "");//订单总数
                                tvWaitReceive.setText(bean.getData().getWait_pay_order_count() + "");//待收货
                                tv_dai_fa_huo.setText(bean.getData().getWait_deliver_goods_count() + "");//待发货
                                tvShouHou.setText(bean.getData().getRefund_order_count() + "");//售后
                                tv_shop_knum.setText(bean.getData().getInventory_points() + "");//库存积分
                                tv_shop_pnum.setText(bean.getData().getPayment_goods() + "");//付款商品数量
                                togType = bean.getData().getIs_give_inventory();
                                is_decoration = bean.getData().getIs_decoration();
                                gifNum = bean.getData().getInventory_points();
                                // A percent sign is appended, so a code_ratio of 5 shows as "5%".
                                tv_code_ratio.setText(bean.getData().getCode_ratio() + "%");
                                // The points row is shown only when is_open_paymen equals 1, and
                                // is removed from the layout for any other value.
                                root_shop_point.setVisibility(bean.getData().getIs_open_paymen() == 1 ? View.VISIBLE : View.GONE);
                            }
                        });
                    } else {
                        MyShopActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
                // The response is closed whether or not the bean parsed.
                response.close();
            }
        });
    }

    public void shop_setting() {
        Intent toShop = new Intent(this, ShopSettingActivity.class);
        toShop.putExtra("type", togType);
        startActivity(toShop);
    }

    public void go_shop() {
        startActivity(new Intent(MyShopActivity.this, ShopDecorationActivity.class));
    }

    public void tixian_det() {
        startActivity(new Intent(MyShopActivity.this, WithdrawalsRecordActivity.class));
    }

    public void payment_det() {
        startActivity(new Intent(MyShopActivity.this, PaymentDetailsActivity.class));
    }

    public void cash_cash_withdawal() {
        startActivity(new Intent(MyShopActivity.this, CashWithdrawalActivity.class));
    }

    public void integral_det() {
        startActivity(new Intent(MyShopActivity.this, InventoryIntegralActivity.class));
    }

    /**
     * Unlike the handlers below, this one does not wait for a load, so before the first reply
     * gifNum is the empty string.
     */
    public void shop_zs() {
        Intent toShop = new Intent(MyShopActivity.this, GiftPointsActivity.class);
        toShop.putExtra("gifNum", gifNum);
        startActivity(toShop);
    }

    public void shop_point() {
        startActivity(new Intent(MyShopActivity.this, PurchasePointsActivity.class));
    }

    public void back() {
        finish();
    }

    public void shouKuanMa() {
        startActivity(new Intent(MyShopActivity.this, ShouKuanMaActivity.class));
    }

    public void shouKuanMaBili() {
        startActivity(new Intent(MyShopActivity.this, ShouKuanMaBiLiActivity.class));
    }

    /**
     * Returns without any feedback until a load has set shopBean, because shop_id comes only from
     * that data.
     */
    public void goodsManage() {
        // shop data not loaded yet
        if (shopBean == null) return;
        Intent toShop = new Intent(MyShopActivity.this, GoodsManageActivity.class);
        toShop.putExtra("shop_id", shopBean.getData().getShop_id());
        startActivity(toShop);
    }

    public void orderAll() {
        if (shopBean == null) return;
        Intent toShop = new Intent(MyShopActivity.this, MyShopOrderActivity.class);
        toShop.putExtra("shop_id", shopBean.getData().getShop_id());
        startActivity(toShop);
    }

    /**
     * The three handlers that open MerchantOrdersActivity differ only in the status extra: 1 for
     * daiFaHuo, 2 for waitReceive and 3 for returnOrder.
     */
    public void daiFaHuo() {
        if (shopBean == null) return;
        Intent toShop = new Intent(MyShopActivity.this, MerchantOrdersActivity.class);
        toShop.putExtra("status", 1);
        toShop.putExtra("shop_id", shopBean.getData().getShop_id());
        startActivity(toShop);
    }

    public void waitReceive() {
        if (shopBean == null) return;
        Intent toShop = new Intent(MyShopActivity.this, MerchantOrdersActivity.class);
        toShop.putExtra("status", 2);
        toShop.putExtra("shop_id", shopBean.getData().getShop_id());
        startActivity(toShop);
    }

    public void returnOrder() {
        if (shopBean == null) return;
        Intent toShop = new Intent(MyShopActivity.this, MerchantOrdersActivity.class);
        toShop.putExtra("status", 3);
        toShop.putExtra("shop_id", shopBean.getData().getShop_id());
        startActivity(toShop);
    }

    /**
     * Opens WebViewActivity on the merchant URL from the last loaded data, with fixed text passed
     * under "msg".
     */
    public void bindWx(){
        if (shopBean == null) return;
        String merchant_url = shopBean.getData().getMerchant_url();
        Intent _intent = new Intent(MyShopActivity.this, WebViewActivity.class);
        _intent.putExtra("msg", "微信绑定商户号流程");
        _intent.putExtra("url",merchant_url);
        startActivity(_intent);
    }

    /**
     * Loading here rather than in onCreate refreshes the counts and status each time the user
     * comes back from one of the screens these handlers open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }



}
