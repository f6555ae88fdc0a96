/*
 * Shows a renewal payment: the amount and order come from the starting intent's extras, and the
 * ways to pay are fetched from the server and listed. onCreate shows the amount and attaches a
 * PayListAdapter built on a fresh ZhiFuBean. It then posts the getPayment request with the stored
 * token, pay_type and order_sn. A status-0 reply hands the parsed bean to the adapter on the UI
 * thread. go_pay forwards the same extras to StreePayActivity, tagged with SPKey.XUFEI.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.ZhiFuBean;
import com.welrabex.community.ui.adapter.PayListAdapter;
import com.welrabex.community.ui.util.SPKey;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 续费: the renewal order handed over in the extras StreePayActivity reads ("order_sn", "money",
 * "pay_type"), its amount and the ways to pay it (Home/getPayment); paying goes on to
 * StreePayActivity with the caller tag SPKey.XUFEI. The fields are those its binder binds.
 */
public class XuFeiActivity extends BaseActivity {
    private static final String TAG = "XuFei";
    ImageView ivBack;
    TextView title;
    RecyclerView recy_pay;
    TextView tv_go_pay;
    TextView tv_pay_moeny;
    TextView tv_daoqi_time;
    TextView tv_xufei_title;
    private PayListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_fei;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_xu_fei);
        // If the "money" extra is missing, string concatenation shows "¥null".
        tv_pay_moeny.setText("¥" + getIntent().getStringExtra("money"));
        recy_pay.setLayoutManager(new LinearLayoutManager(this));
        // PayListAdapter counts zero rows while the bean's data or pay_type list is null, so the
        // list stays empty until addList supplies the server's bean.
        adapter = new PayListAdapter(this, new ZhiFuBean());
        recy_pay.setAdapter(adapter);
        OkHttpUtils.doPost("https://api.pay-service.example/api", RequestUrl.test(RequestUrl.get_payment("Home", "getPayment",
                SPUtils.getString(this, "user_token", "user_token"), getIntent().getStringExtra("pay_type"),
                getIntent().getStringExtra("order_sn"))), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing runs on the callback thread; only the adapter update is posted to the UI
                // thread, because views may only change there.
                final ZhiFuBean bean = new Gson().fromJson(response.body().string(), ZhiFuBean.class);
                if (bean != null) {
                    runOnUiThread(() -> {
                        if (bean.getStatus() == 0) {
                            // addList replaces the adapter's whole bean rather than appending, so
                            // a later reply would replace the listed methods.
                            adapter.addList(bean);
                        } else {
                            // Any non-zero status shows the server's msg and leaves the list as it
                            // was.
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                // Releases the response after the body has been read.
                response.close();
            }
        });
    }

    public void back() {
        finish();
    }

    //去支付
    public void go_pay() {
        // Every extra is read again from this activity's own intent, so go_pay forwards exactly
        // what the caller sent.
        Intent intent = new Intent(this, StreePayActivity.class);
        // The "activiti" extra tells StreePayActivity which screen started the payment, here
        // SPKey.XUFEI.
        intent.putExtra("activiti", SPKey.XUFEI);
        intent.putExtra("order_sn", getIntent().getStringExtra("order_sn"));
        intent.putExtra("money", getIntent().getStringExtra("money"));
        intent.putExtra("pay_type", getIntent().getStringExtra("pay_type"));
        // The same pay_type value is also sent under the key "Recharge".
        intent.putExtra("Recharge", getIntent().getStringExtra("pay_type"));
        startActivity(intent);
    }
}
