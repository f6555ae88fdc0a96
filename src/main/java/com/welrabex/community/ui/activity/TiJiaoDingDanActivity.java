/*
 * Shows the order-confirmation screen. It reads the chosen goods from the launching intent and
 * posts them to the server, which returns item groups, each with a delivery fee. The reply fills
 * the RecyclerView and sets the summed total. The same reply is turned into arrayTijiao, the JSON
 * item list that confirm_order_submit later posts with address_id and the remark text; on success,
 * the order number and rounded total go to StreePayActivity. The delivery address is read from
 * shared preferences in onResume and reset to placeholders in onDestroy. go_pay submits only once
 * a real address id is set.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.GoodsInfoBean;
import com.welrabex.community.model.TJiaoOrderBean;
import com.welrabex.community.model.TiJiaoDingDanBean;
import com.welrabex.community.model.TiJiaoOrderBean;
import com.welrabex.community.ui.adapter.TiJiaoDingDanAdapter;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TiJiaoDingDanActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_show_deful)
    TextView tv_show_deful;
    @BindView(R.id.tv_uname_phone)
    TextView tv_uname_phone;
    @BindView(R.id.tv_dingdan_address)
    TextView tv_dingdan_address;
    @BindView(R.id.recy_tijiao_dingdan)
    RecyclerView recy_tijiao_dingdan;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.rel_ua_show)
    RelativeLayout rel_ua_show;
    @BindView(R.id.rel_go_address)
    RelativeLayout rel_go_address;
    @BindView(R.id.rel_shenji_zunxiang)
    RelativeLayout rel_shenji_zunxiang;
    @BindView(R.id.tv_dingdan_price)
    TextView tv_dingdan_price;
    @BindView(R.id.et_tijiao_hint)
    EditText et_tijiao_hint;
    @BindView(R.id.tv_go_pay2)
    TextView tv_go_pay2;
    private TiJiaoDingDanAdapter tiJiaoDingDanAdapter;
    /**
     * The adapter receives this list when it is created and starts empty. Rows arrive later
     * through addList in initData's callback.
     */
    private List<TJiaoOrderBean> orderBeans;
    private Intent intent;
    private String TAG = "TiJiaoDingDan";
    /**
     * A value of 1 switches to the exchange flow: it sets the button text, the adapter mode and
     * the pay_type sent to the payment screen. The default 0 means a normal purchase.
     */
    private int is_type;
    /**
     * The item JSON from the launching intent, passed to confirm_order_show as it is.
     */
    private String goods_json;
    /**
     * Not read here beyond being passed on to confirm_order_submit.
     */
    private String is_shop_car;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_jiao_ding_dan;
    }


    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.TRANSPARENT);
        // initView must run before initData. initData posts the goods_json that initView reads,
        // and its callback fills the adapter that initView creates.
        getMXH_URL();
        initView();
        initData();
    }

    private String MXH_URL;

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }

    private void initView() {
        title.setText("提交订单");
        intent = getIntent();
        // getExtras() is null when the intent carries no extras, so every caller must supply at
        // least the goods extras.
        is_type = intent.getExtras().getInt("is_type", 0);
        goods_json = intent.getExtras().getString("goods_json");
        is_shop_car = intent.getExtras().getString("is_shop_car");
        tv_go_pay2.setText(is_type == 1 ? "立即兑换" : "立即购买");
        orderBeans = new ArrayList<>();
        // Nested scrolling is turned off so the list moves with the surrounding scrolling layout
        // instead of scrolling on its own.
        recy_tijiao_dingdan.setNestedScrollingEnabled(false);
        recy_tijiao_dingdan.setLayoutManager(new LinearLayoutManager(this));
        tiJiaoDingDanAdapter = new TiJiaoDingDanAdapter(this, orderBeans, is_type);
        recy_tijiao_dingdan.setAdapter(tiJiaoDingDanAdapter);

        Log.e(TAG, goods_json);

    }

    /**
     * total builds up across the whole confirm-show reply: count times cost for every item, plus
     * each group's delivery fee.
     */
    private double total = 0, mTotal = 0;
    private String address_id = "";
    /**
     * Null until a successful confirm-show reply fills it. confirm_order_submit posts it as a
     * string, so the submit depends on initData having finished.
     */
    private JSONArray arrayTijiao;
    private List<GoodsInfoBean> goodsInfoBeen = new ArrayList<>();
    private JSONObject jsonTiJiao;
    private Map productMap;

    private void initData() {

        // Sends the user token, the intent's goods JSON and the current remark text to the
        // confirm-show action.
        Map<String, String> map = RequestUrl.test(RequestUrl.confirm_order_show("SupplierOrder", "confirmOrderShow",
                SPUtils.getString(this, "user_token", "user_token"), String.valueOf(goods_json), et_tijiao_hint.getEditableText().toString()));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it also closes when the body turns
                // out not to be valid JSON.
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final TiJiaoDingDanBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TiJiaoDingDanBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // Work on the reply goes through runOnUiThread, so the adapter, the views
                        // and the shared total change on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tiJiaoDingDanAdapter.addList(bean.getData());
                                arrayTijiao = new JSONArray();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    goodsInfoBeen = bean.getData().get(i).getGoods_list();
                                    // One map per group. Each item's five keys are written into
                                    // it, then converted to a JSONObject and appended to
                                    // arrayTijiao.
                                    productMap = new HashMap();
                                    for (int j = 0; j < bean.getData().get(i).getGoods_list().size(); j++) {
                                        productMap.put("goods_id", goodsInfoBeen.get(j).getShangpinId());
                                        productMap.put("goods_name", goodsInfoBeen.get(j).getDianName());
                                        productMap.put("logistics_type", goodsInfoBeen.get(j).getLogistics_type());
                                        productMap.put("sku_id", goodsInfoBeen.get(j).getLisId());
                                        productMap.put("sku_num", goodsInfoBeen.get(j).getCount());

                                        jsonTiJiao = new JSONObject(productMap);

                                        arrayTijiao.put(jsonTiJiao);

                                        String count = goodsInfoBeen.get(j).getCount();
                                        String cost = goodsInfoBeen.get(j).getCost();

                                        // BigDecimal keeps the string amounts exact while they are
                                        // multiplied. For example, count "3" and cost "19.90" give
                                        // 59.70, which is then added to the double total. A string
                                        // that is not a number throws NumberFormatException here.
                                        BigDecimal byCount = new BigDecimal(count);
                                        BigDecimal byCost = new BigDecimal(cost);

                                        BigDecimal multiply = byCount.multiply(byCost);
                                        total = total + Double.parseDouble(multiply.toString());
                                    }

                                    // The group's fee is added once, after its items. Items worth
                                    // 59.70 and 10.00 with a fee of 8 add 77.70 to total.
                                    total = total + bean.getData().get(i).getDeliver_fee();
                                }
                                Log.e(TAG + "laji==", bean.getData().get(0).getGoods_list().size() + "--" + arrayTijiao.toString());
                                // round limits the display to two decimals. The same rounded value
                                // is what the submit step passes on as money.
                                tv_go_pay.setText(round(total, 2) + "");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });

    }

    private Map skuMap;
    private JSONArray skuArray;
    private JSONObject skuJson;

    private void confirm_order_submit() {
        SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));

        // Sends the item list from initData, the cart flag from the intent, the chosen address id
        // and the remark as it stands at submit time.
        Map<String, String> map = RequestUrl.test(RequestUrl.confirm_order_submit("SupplierOrder", "confirmOrderSubmit",
                SPUtils.getString(this, "user_token", "user_token"), String.valueOf(arrayTijiao), is_shop_car, address_id, et_tijiao_hint.getEditableText().toString()));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final TiJiaoOrderBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TiJiaoOrderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("订单已生成！");
                                intent = new Intent();
                                intent.putExtra("activiti", "TiJiaoDingDanActivity");
                                // The order number comes from the submit reply, and the amount is
                                // the total computed from the confirm-show reply.
                                intent.putExtra("order_sn", bean.getData().getMain_order_sn());
                                intent.putExtra("money", String.valueOf(round(total, 2)));
                                // is_type 1 sends "taxform", and any other value sends "payorder".
                                intent.putExtra("pay_type", is_type == 1 ? "taxform" : "payorder");
                                intent.setClass(TiJiaoDingDanActivity.this, StreePayActivity.class);
                                startActivity(intent);
                                // finish() removes this screen, so going back from payment does
                                // not return to a form that was already submitted.
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }


    /**
     * Opens the address screen with type "tijiao". Any address stored in preferences is picked up
     * in onResume when this screen comes back to the front.
     */
    public void go_address() {
        Intent intent = new Intent();
        intent.putExtra("type", "tijiao");
        intent.setClass(this, ShouHuoDiZhiActivity.class);
        startActivity(intent);

    }

    /**
     * Submits only when address_id holds a real id. Null, an empty string, or the placeholder
     * "ugp_id" all show the prompt to choose an address instead.
     */
    public void go_pay() {
        if (address_id != null) {
            if (!address_id.isEmpty() && !address_id.equals("ugp_id")) {
                confirm_order_submit();
            } else {
                ToastUtil.showLongToast("请选择收货地址！");
            }
        } else {
            ToastUtil.showLongToast("请选择收货地址！");
        }
    }

    public void shenji_zunxiang() {
        Intent intent = new Intent();
        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        intent.putExtra("is_super_merchant", is_super_merchant + "");
        intent.setClass(this, ZunXiangHuiYuanActivity.class);
        startActivity(intent);
    }

    private String is_super_merchant;

    @Override
    protected void onResume() {
        super.onResume();
        // Each address preference defaults to its own key name, and onDestroy writes those names
        // back. So a stored "ugp_id" means no address was chosen, and in that case the default
        // hint stays visible.
        if (!SPUtils.getString(this, "ugp_id", "ugp_id").equals("ugp_id")) {
            tv_uname_phone.setVisibility(View.VISIBLE);
            tv_dingdan_address.setVisibility(View.VISIBLE);
            tv_show_deful.setVisibility(View.GONE);
            // address_id is set only here, which is why go_pay treats it as a real selection.
            address_id = SPUtils.getString(this, "ugp_id", "ugp_id");
            tv_uname_phone.setText(SPUtils.getString(this, "ugp_user", "ugp_user") + "  " + SPUtils.getString(this, "ugp_tel", "ugp_tel"));
            tv_dingdan_address.setText(SPUtils.getString(this, "ugp_city", "ugp_city") + " " + SPUtils.getString(this, "ugp_place", "ugp_place"));

        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics session covers only the time this
        // screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts every address preference back to its placeholder. The next order screen then starts
        // with no address selected until one is picked again.
        SPUtils.saveString(this, "ugp_user", "ugp_user");
        SPUtils.saveString(this, "ugp_tel", "ugp_tel");
        SPUtils.saveString(this, "ugp_id", "ugp_id");
        SPUtils.saveString(this, "ugp_province", "ugp_province");
        SPUtils.saveString(this, "ugp_city", "ugp_city");
        SPUtils.saveString(this, "ugp_area", "ugp_area");
        SPUtils.saveString(this, "ugp_place", "ugp_place");
    }

    public void back() {
        finish();
    }

    /**
     * Rounds half up on a BigDecimal built from Double.toString. So round(2.675, 2) gives 2.68,
     * where new BigDecimal(2.675) would round to 2.67. A null value counts as 0.0, and a negative
     * scale is rejected.
     */
    public double round(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = null;
        if (v == null) {

            b = new BigDecimal("0.0");

        } else {

            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale and the rounding mode, so round(12.345, 2)
        // returns 12.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
