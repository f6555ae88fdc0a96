/*
 * Shows the wallet balance and lets the user mask it or open the balance records, recharge,
 * withdrawal and 民心街 web screens. Each time the activity resumes, onResume posts the member home
 * request with the stored user token. The OkHttp callback parses a MineBean and moves to the UI
 * thread. There a status of 0 stores the consumption points in balance and redraws through
 * showBalance. balance and shown are the state that showBalance reads, so the network reply and
 * is_show can redraw the two balance views in either order.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.MineBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.WebSetUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的钱包: the balance (the red-packet balance the payment screen pays with, from Member/MyHome),
 * shown or hidden, its records, recharge, withdrawal and 民心街. The fields are those its binder
 * binds.
 */
public class WoDeQianBaoActivity extends BaseActivity {
    private static final String TAG = "WoDeQianBao";
    ImageView ivBack;
    TextView title;
    TextView tv_title_right;
    TextView tv_qianbao_yue;
    ImageView iv_qianbao_show;
    TextView tv_qb_yue;
    RelativeLayout rel_qb_chongzhi;
    RelativeLayout rel_qb_tixian;
    /**
     * Filled only by a status-0 reply; until then showBalance writes this initial value.
     */
    private String balance = "";
    /**
     * Starts true, so the balance is visible; is_show flips it, and every redraw reads it through
     * showBalance.
     */
    private boolean shown = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_qian_bao;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_wallet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent from onResume, which runs every time the activity comes to the foreground, so the
        // balance is fetched again after returning from recharge or withdrawal.
        OkHttpUtils.doPost("https://api.shop.example/api", RequestUrl.test(RequestUrl.personal_center("Member", "MyHome",
                SPUtils.getString(this, "user_token", "user_token"))), new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread; the body is read and parsed here, and only
                // the view update is posted to the UI thread.
                final MineBean bean = new Gson().fromJson(response.body().string(), MineBean.class);
                // A null bean, which Gson returns for an empty body, is dropped without any
                // message and leaves the previous balance on screen.
                if (bean != null) {
                    runOnUiThread(() -> {
                        // Status 0 means success; any other status shows the server's msg as a
                        // toast and leaves the balance unchanged.
                        if (bean.getStatus() == 0) {
                            balance = bean.getData().getConsumption_points();
                            showBalance();
                        } else {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    });
                }
                response.close();
            }
        });
    }

    /**
     * Redraws both balance texts and the eye icon from shown: for example, shown=false writes
     * "****" into both texts and sets the chakan_yin icon.
     */
    private void showBalance() {
        tv_qianbao_yue.setText(shown ? balance : "****");
        tv_qb_yue.setText(shown ? balance : "****");
        iv_qianbao_show.setImageResource(shown ? R.mipmap.chakan_hong : R.mipmap.chakan_yin);
    }

    public void back() {
        finish();
    }

    //余额明细
    public void yue_ming() {
        startActivity(new Intent(this, BalanceSheetActivity.class));
    }

    //显示或隐藏余额
    public void is_show() {
        // Only flips the flag and redraws, with no request. A recreated activity starts with shown
        // true again.
        shown = !shown;
        showBalance();
    }

    //充值
    public void chongzhi() {
        startActivity(new Intent(this, TransferRechargeActivity.class));
    }

    //提现
    public void tixian() {
        startActivity(new Intent(this, CashWithdrawalActivity.class));
    }

    //民心街
    public void mingxinjie() {
        // The web address is built from the same stored token as the balance request, and the page
        // title comes from a string resource.
        WebSetUtils.startMXJWebActivity(this, RequestUrl.mxj_web(SPUtils.getString(this, "user_token", "user_token")),
                getString(R.string.more_mxj));
    }
}
