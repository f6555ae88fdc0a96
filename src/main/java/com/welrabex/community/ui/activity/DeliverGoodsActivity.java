/*
 * Drives the shipping form for one order. On create it sets the title and posts a request for the
 * express list. A reply with status 0 stores the names in expressList on the main thread, and any
 * other status shows the server's message. Tapping the logistics row opens a one-column picker
 * over that list and writes the chosen name into tv_logisticsCode. Submitting reads the order_id
 * extra and the three inputs, requires a delivery number, and posts them. On status 0 it shows a
 * toast and returns to MyShopActivity.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ExpressListBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class DeliverGoodsActivity extends BaseActivity {
    private String TAG = "CashWithdrawal";
    private String number = "";
    private String bid = "";
    private String pwd = "";
    private String bankNum = "";
    private String bankPlace = "";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_logisticsCode)
    TextView tv_logisticsCode;
    @BindView(R.id.edit_deliveryNumber)
    EditText edit_deliveryNumber;
    @BindView(R.id.edit_remark)
    EditText edit_remark;

    /**
     * Stays null until the express list request succeeds; logisticsCode checks it before opening
     * the picker.
     */
    private List<String> expressList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }



    private void initView() {
        title.setText("发货");
    }

    private void initData() {
        SPUtils.getString(DeliverGoodsActivity.this, "user_token", "user_token");
        Map<String, String> params = RequestUrl.test(RequestUrl.get_expressList("Shop", "expressList"));
        ProgressDialog.show(DeliverGoodsActivity.this,"");
        OkHttpUtils.doPost("https://api.shop.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final ExpressListBean bean = gson.fromJson(response.body().string(), ExpressListBean.class);
                // A reply that parses to null does nothing, so expressList stays null and taps on
                // the logistics row are ignored.
                if (bean == null) {
                } else if (bean.getStatus() == 0) {
                    // The assignment is posted to the main thread, where the click handlers read
                    // expressList.
                    DeliverGoodsActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            expressList = bean.getData();
                        }
                    });
                } else {
                    DeliverGoodsActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                // body().string() has already read the whole body, so closing here only releases
                // the response.
                response.close();
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_withdrawal_save)
    public void submit() {
        // The activity must be started with extras holding order_id; without extras, getExtras
        // returns null and this line throws.
        String orderId = getIntent().getExtras().getString("order_id");
        // Holds the last picker choice, or the view's starting text if nothing was picked.
        String logisticsCode = tv_logisticsCode.getText().toString();
        String deliveryNumber = edit_deliveryNumber.getText().toString();
        String remark = edit_remark.getText().toString();
        // Only the delivery number is required; the logistics code and remark are sent even when
        // they are empty.
        if (TextUtils.isEmpty(deliveryNumber)) {
            ToastUtil.showLongToast("快递单号不能为空，请输入快递单号！");
            return;
        }
        Map<String, String> params = RequestUrl.test(RequestUrl.deliverGoods("Shop", "deliverGoods", orderId, logisticsCode, deliveryNumber, remark));
        ProgressDialog.show(DeliverGoodsActivity.this,"");
        OkHttpUtils.doPost("https://api.shop.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final TypeBean bean = gson.fromJson(response.body().string(), TypeBean.class);
                if (bean == null) {
                } else if (bean.getStatus() == 0) {
                    DeliverGoodsActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showLongToast("发货成功！");
                            Intent intent = new Intent(DeliverGoodsActivity.this, MyShopActivity.class);
                            // With CLEAR_TOP, if MyShopActivity is already in the task, every
                            // activity above it, this one included, is finished and it comes to
                            // the front.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    DeliverGoodsActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                response.close();
            }
        });
    }
    @OnClick(R.id.rl_logisticsCode)
    public void logisticsCode() {
        // Before the list loads, or after a failed or non-zero reply, the tap does nothing.
        if (expressList != null) {
            showPickerView();
        }
    }

    private void showPickerView() {// 弹出选择器

        // A new picker is built on each tap and filled with the list as it stands then.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in expressList, the only level passed to setPicker;
                // with the list ["A", "B"], picking the second row gives options1 = 1 and shows
                // "B".
                tv_logisticsCode.setText(expressList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(expressList);//一级选择器
        pvOptions.show();
    }
}
