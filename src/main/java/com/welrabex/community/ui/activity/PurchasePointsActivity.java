/*
 * Screen where the user enters an amount and either pays a service fee or, when started with the
 * isVipUp extra set to true, pays for a VIP upgrade. In normal mode, each edit that parses to at
 * least 1 calls integralOrder to ask the server what vouchers that amount yields and shows the
 * answer in tv_pur_text. In VIP mode the transfer option is hidden and a remark text is loaded
 * once instead. Tapping save stores the entered text in mPrice and creates an order through
 * initData or getVipOrderNumber, and on success opens StreePayActivity with the order number and
 * amount. Every network callback changes views only through runOnUiThread.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.IntegralOrderBean;
import com.welrabex.community.model.PurchasePointsBean;
import com.welrabex.community.model.VipRemakeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 缴纳服务费
 */
public class PurchasePointsActivity extends BaseActivity {

    /**
     * These fields are package-private because PurchasePointsActivity$$ViewBinder assigns them
     * directly and nulls them again on unbind.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_transfer_recharge)
    TextView tv_transfer_recharge;
    @BindView(R.id.edit_pur_price)
    EditText edit_pur_price;
    @BindView(R.id.tv_pur_save)
    TextView tv_pur_save;
    @BindView(R.id.tv_pur_text)
    TextView tv_pur_text;

    private String TAG = "PurchasePoints";

    /**
     * The amount last submitted by pur_save, kept as raw text because the order callbacks read it
     * again when the response arrives.
     */
    String mPrice;

    /**
     * Read once in initView, it selects between service-fee mode and VIP-upgrade mode for the
     * whole life of the screen.
     */
    private boolean isVipUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound view fields, so they must already be non-null when it
        // runs.
        initView();
    }

    private void initView() {
        title.setText("缴纳服务费");
        // Defaults to false, so a plain launch with no extra opens the service-fee mode.
        isVipUp = getIntent().getBooleanExtra("isVipUp", false);
        edit_pur_price.addTextChangedListener(watcher);
        if (isVipUp) {
            tv_transfer_recharge.setVisibility(View.GONE);
            title.setText("VIP升级");
            // The remark replaces the voucher preview in tv_pur_text, since the watcher returns
            // early in VIP mode and never overwrites it.
            getRemark();
        }
    }

    private void getRemark() {
        String module = "Account";
        String action = "vipPage";
        String token = SPUtils.getString(this, "user_token", "user_token");
        // Every request on this screen builds its parameters with a RequestUrl helper and passes
        // them through RequestUrl.test before posting.
        Map<String, String> params = RequestUrl.test(RequestUrl.getVipRemake(module, action, token));
        OkHttpUtils.doPost("https://api.shop-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // The body can be read only once, so it is read here as a string and handed to
                // Gson. An empty body makes Gson return null, which skips every UI update below.
                VipRemakeBean readValue = gson.fromJson(response.body().string(), VipRemakeBean.class);
                if (readValue != null) {
                    // A status of 0 counts as success; any other status shows the server's msg as
                    // a toast.
                    if (readValue.getStatus() == 0) {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_pur_text.setText(readValue.getData().getRemark());
                            }
                        });
                    } else {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(readValue.getMsg());
                            }
                        });
                    }
                }
                // The response is closed after its body has been read, whatever the status was.
                response.close();
            }
        });
    }

    //获取文字消息
    private void integralOrder(String price) {

        String module = "Shop";
        String action = "PresentedCount";
        String token = SPUtils.getString(this, "user_token", "user_token");
        // This uses the same PresentedCount helper as initData, and only the action string
        // differs, so the preview and the order send the same shape of parameters.
        Map<String, String> params = RequestUrl.test(RequestUrl.PresentedCount(module, action, token, price));
        OkHttpUtils.doPost("https://api.shop-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                PurchasePointsBean readValue = gson.fromJson(response.body().string(), PurchasePointsBean.class);
                if (readValue != null) {
                    if (readValue.getStatus() == 0) {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The text is built from two counts in the response: the
                                // consumption vouchers credited to the merchant account and the
                                // inventory vouchers.
                                tv_pur_text.setText("获得消费券" + readValue.getData().getConsumption_points() + "张（发放至商家用户账户），获得库存消费券" + readValue.getData().getInventory_points() + "张");
                            }
                        });
                    } else {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(readValue.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    //创建服务费订单
    private void initData(String price) {
        String module = "Shop";
        String action = "integralOrder";
        String token = SPUtils.getString(this, "user_token", "user_token");
        Map<String, String> params = RequestUrl.test(RequestUrl.PresentedCount(module, action, token, price));
        // Only the two order-creating requests show the progress dialog; every callback dismisses
        // it on both failure and response.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                IntegralOrderBean readValue = gson.fromJson(response.body().string(), IntegralOrderBean.class);
                if (readValue != null) {
                    if (readValue.getStatus() == 0) {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(PurchasePointsActivity.this, StreePayActivity.class);
                                //标注，判断从哪里进入交纳服务费页面
                                intent.putExtra("activiti", "PurchasePointsActivity");
                                intent.putExtra("order_sn", readValue.getData().getOrder_sn());
                                // mPrice is converted through double, so an entry of "12" is sent
                                // as the money extra "12.0".
                                intent.putExtra("money", "" + Double.parseDouble(mPrice));
                                //交纳服务费
                                intent.putExtra("pay_type", "taxform");
                                // pay_type and Recharge both carry "taxform" here and "upgrade" in
                                // the VIP order, and that is how the payment screen tells the two
                                // flows apart.
                                intent.putExtra("Recharge", "taxform");
                                startActivity(intent);
                            }
                        });
                    } else {
                        PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast(readValue.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * VIP-mode counterpart of initData: it posts a vipOrder request and on success opens the same
     * payment screen with the upgrade type.
     */
    private void getVipOrderNumber(String price) {
        String module = "Account";
        String action = "vipOrder";
        String token = SPUtils.getString(this, "user_token", "user_token");
        Map<String, String> params = RequestUrl.test(RequestUrl.getVipOrderNumber(module, action, token, price));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // Parsing and the success branch run inside the try block, so an exception
                    // thrown there is caught and the response is still closed.
                    IntegralOrderBean readValue = gson.fromJson(response.body().string(), IntegralOrderBean.class);

                    if (readValue != null) {
                        if (readValue.getStatus() == 0) {
                            PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(PurchasePointsActivity.this, StreePayActivity.class);
                                    intent.putExtra("activiti", "PurchasePointsActivity");
                                    intent.putExtra("order_sn", readValue.getData().getOrder_sn());
                                    intent.putExtra("money", "" + Double.parseDouble(mPrice));
                                    intent.putExtra("pay_type", "upgrade");
                                    intent.putExtra("Recharge", "upgrade");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            PurchasePointsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(readValue.getMsg());
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
                response.close();
            }
        });
    }

    //服务费
    @OnClick(R.id.tv_pur_save)
    public void pur_save() {
        // The text is captured at click time; later edits do not change the amount sent with this
        // order.
        mPrice = edit_pur_price.getText().toString();

        // Only emptiness is checked here, so an amount below 1 can still be submitted even though
        // the watcher skips its preview.
        if (!mPrice.isEmpty()) {
            if (isVipUp) {
                getVipOrderNumber(mPrice);
            } else {
                initData(mPrice);
            }
        } else {
            ToastUtil.showLongToast("请输入购买数量");
        }
    }

    //转账
    @OnClick(R.id.tv_transfer_recharge)
    public void transfer_recharge() {
        startActivity(new Intent(this, TransferRechargeActivity.class));
        // finish removes this screen, so going back from the transfer screen does not return here.
        finish();
    }

    //返回
    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field fires the watcher with empty text, so in normal mode tv_pur_text is
        // reset to the minimum-amount hint each time the screen resumes, including on return from
        // the payment screen.
        edit_pur_price.setText("");
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isVipUp) {
                // In VIP mode, typing never triggers a preview request, which leaves the loaded
                // remark in place.
                return;
            }
            if (!s.toString().isEmpty()) {
                // A lone "." cannot be parsed as a number, so it is caught before parseDouble is
                // reached.
                if (!s.toString().equals(".")) {
                    // Each keystroke that leaves a value of at least 1 sends its own request:
                    // typing "12" sends "1" and then "12", while "0.5" sends nothing.
                    if (Double.parseDouble(s.toString()) >= 1) {
                        integralOrder(s.toString());
                    }
                } else {
                    // Clearing the field re-enters this watcher with empty text, which then shows
                    // the minimum-amount hint.
                    edit_pur_price.setText("");
                    ToastUtil.showShortToast("请输入正确的数字！");
                }
            } else {
                // An empty field shows the hint that the amount may not be less than 1 yuan.
                tv_pur_text.setText("缴纳金额不能少于1元");
            }
        }
    };


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by PurchasePointsActivity$$ViewBinder, or the
        // required-view lookups fail.
        return R.layout.activity_purchase_points;
    }

    @Override
    protected boolean hasToolBar() {
        // No shared toolbar is used; this layout supplies its own back button and title.
        return false;
    }
}
