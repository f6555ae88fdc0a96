/*
 * Agent settings screen. onCreate sets the title and the card list's layout, then agentInfo posts
 * an Agent/EnterCheck request built with the stored user token. It fills the name, id, mobile and
 * creation-time views from the reply. The reply is parsed in the callback, and the views are
 * changed only inside runOnUiThread. A progress dialog is shown before the post and dismissed in
 * both the failure and the response path. Each of the other public handlers starts one sub-screen:
 * login or pay password change, mobile change, pay password recovery, or PayCheckActivity with
 * from set to bank.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentShangeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 代理设置: the agent's data (from Agent/EnterCheck), the password and mobile screens and the
 * bank cards.
 */
public class AgentSettingActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    TextView tvInfoName;
    TextView tvInfoCode;
    TextView tvInfoTel;
    TextView tvInfoTime;
    TextView tvUpdataPwd;
    TextView tvPayPwd;
    RecyclerView recy_menu_car;
    TextView tv_info_umobile;
    TextView tv_retrieve_pwd;
    LinearLayout line_add_bankcar;
    private String TAG = "AgentSetting";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_setting;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("设置");
        recy_menu_car.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the layout manager is set; the request fills only the four text views, so
        // recy_menu_car is given no adapter here.
        agentInfo();
    }

    private void agentInfo() {
        // RequestUrl.enterCheck builds the parameters from the module name, the action name and
        // the token stored under user_token; RequestUrl.test turns them into the map posted as the
        // form.
        Map<String, String> map = RequestUrl.test(RequestUrl.enterCheck("Agent", "EnterCheck",
                SPUtils.getString(this, "user_token", "user_token")));
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.community-app.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so Log.e
                // always gets a string.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so the dialog closes even when the body turns out to
                // be unusable.
                ProgressDialog.disMiss();
                // body().string() reads the whole body once. For an empty body Gson returns null,
                // which the check below catches; malformed JSON throws JsonSyntaxException before
                // runOnUiThread is reached.
                final AgentShangeBean bean = new Gson().fromJson(response.body().string(), AgentShangeBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean == null) {
                            return;
                        }
                        // Success needs both status 0 and a data object. Status 0 with null data,
                        // or any other status, shows the server's msg; the + "" turns a null msg
                        // into the text "null".
                        if (bean.getStatus() == 0 && bean.getData() != null) {
                            tvInfoName.setText(bean.getData().getAgent_name());
                            tvInfoCode.setText(bean.getData().getAgent_id());
                            tvInfoTel.setText(bean.getData().getAgent_mobile());
                            tvInfoTime.setText(bean.getData().getCreatetime());
                        } else {
                            ToastUtil.showShortToast(bean.getMsg() + "");
                        }
                    }
                });
                // The Runnable holds only the parsed bean, not the body, so closing the response
                // here does not affect the queued UI work.
                response.close();
            }
        });
    }

    //修改登录密码
    public void updata_pwd() {
        startActivity(new Intent(this, AgentUpdataLoginPwdActivity.class));
    }

    //修改支付密码
    public void updata_pay_pwd() {
        startActivity(new Intent(this, AgentUpdataPayPwdActivity.class));
    }

    //修改手机号码
    public void umobile() {
        startActivity(new Intent(this, AgentUpdataMobileActivity.class));
    }

    //找回支付密码
    public void retrieve_pwd() {
        startActivity(new Intent(this, AgentRetrievePayPwdActivity.class));
    }

    //添加银行卡
    public void add_bankcar() {
        startActivity(new Intent(this, PayCheckActivity.class).putExtra("from", "bank"));
    }

    public void back() {
        finish();
    }
}
