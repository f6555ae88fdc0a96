/*
 * Screen for setting a six-digit payment password: the user types it in passwordInputView and
 * repeats it in pwdInputView, and a watcher on the second field enables the save button only when
 * the two match. save_pay_pwd() checks length and equality again, then submitData() posts both
 * values together with the stored user token. The callback parses the JSON with Gson and moves to
 * the UI thread with runOnUiThread. On status 0 it stores is_set_paypwd as 1 and closes the
 * screen; any other status shows the server's message.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.AppContext;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.SettingPasswordBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
*
* 设置支付密码
* */
public class SetPayPwdActivity extends BaseActivity {

    /**
     * Filled in by SetPayPwdActivity$$ViewBinder and set back to null on unbind; initView() uses
     * title and pwdInputView right after super.onCreate, so binding must be done by then.
     */
    ImageView ivBack;
    PasswordInputView passwordInputView;
    PasswordInputView pwdInputView;
    TextView tv_setpay_text;
    Button btn_setpay_pwd;
    TextView title;
    private String TAG = "SetPayPwd";
    private String MXH_URL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        setTranslucentStatus(false);
        //修改系统栏颜色
        setStatusBarColor(Color.WHITE);
        getMXH_URL();
        initView();
    }

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }

    private void initView() {
        title.setText(R.string.setting_pay_pwd);

        // Only the repeat field is watched, so the match check runs when the second entry changes,
        // not when the first one does.
        pwdInputView.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwdCue = s.toString();
            String pwd = passwordInputView.getText().toString();
            if (pwdCue.length() == 6) {
                if (pwdCue.equals(pwd)) {
                    btn_setpay_pwd.setEnabled(true);
                    btn_setpay_pwd.setTextColor(getResources().getColor(R.color.white));
                    btn_setpay_pwd.setBackgroundResource(R.mipmap.hongse_anniu);
                } else {
                    ToastUtil.showShortToast("亲，两次密码不一致！");
                    btn_setpay_pwd.setEnabled(false);
                    btn_setpay_pwd.setBackgroundResource(R.mipmap.huise_anniu);
                }
            }
        }
    };

    /**
     * 提交支付密码
     */
    private void submitData(String password,String again_password) {
        // Builds the Member/SetPayPassword form with the saved user_token, and the map returned by
        // RequestUrl.test replaces it before posting; the progress dialog shown next is dismissed
        // in both callbacks.
        Map<String, String> params = RequestUrl.set_pay_pwd("Member", "SetPayPassword", SPUtils.getString(this, "user_token", "user_token"),password,again_password);
        params = RequestUrl.test(params);
        ProgressDialog.show(SetPayPwdActivity.this, "");
        OkHttpUtils.doPost("https://api.mall-service.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text null, so Log.e
                // always receives a string.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it closes whatever the body turns out
                // to hold.
                ProgressDialog.disMiss();
                final SettingPasswordBean bean;
                try {
                    // A body that is not valid JSON for SettingPasswordBean ends the callback here
                    // with only a stack trace, and the user sees no toast.
                    bean = new Gson().fromJson(response.body().string(), SettingPasswordBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // The preference write, the toast and finish() are moved onto the UI
                        // thread with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Records under is_set_paypwd that a payment password now exists,
                                // before the screen closes.
                                SPUtils.saveString(SetPayPwdActivity.this, "is_set_paypwd", "1");
                                ToastUtil.showLongToast(AppContext.getContext().getResources().getString(R.string.setting_success));
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The concatenation makes the argument a String even when getMsg()
                                // returns null.
                                ToastUtil.showLongToast(bean.getMsg() + "");
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }


    /**
     * 保存
     */
    public void save_pay_pwd() {
        String password = passwordInputView.getText().toString();
        String again_password = pwdInputView.getText().toString();
        // Both entries must be exactly six characters long; for example, 12345 and 123456 stop
        // here with the length toast before any comparison is made.
        if (password.length() != 6 || again_password.length() != 6) {
            ToastUtil.showLongToast("请输入6位支付密码");
            return;
        }
        if (!password.equals(again_password)) {
            ToastUtil.showLongToast(AppContext.getContext().getResources().getString(R.string.data_equally));
            return;
        }
        //提交数据
        submitData(password,again_password);
    }

    /**
     * 返回
     */
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs around each visible period, so
        // the analytics agent can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
