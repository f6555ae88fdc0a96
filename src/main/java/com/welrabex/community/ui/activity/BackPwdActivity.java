/*
 * Resets the login password in two steps: request an SMS code, then submit a new password together
 * with that code. On create it loads an image captcha into iv_regist_graphic and prepares a 60
 * second timer. sms_code validates the number and posts a "findpwd" SendSms request with the typed
 * captcha. A successful response starts the timer, which locks iv_back_pwdg and loads a new
 * captcha when it ends. back_save validates the phone, the code and the password length, then
 * posts FindPwd; status 0 shows a toast and closes the screen. Responses are parsed into TypeBean,
 * and UI changes are posted to the main thread.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BackPwdActivity extends BaseActivity {
    /**
     * Holds the parsed FindPwd response so the UI runnable can read its message after onResponse
     * assigns it.
     */
    private TypeBean bean;
    EditText edit_back_code;
    EditText edit_back_phone;
    EditText edit_back_pwd;
    EditText edit_regist_tuwen;
    String identifier;
    /**
     * A TextView that acts as the "get code" button; TimeCount writes the countdown into it and
     * toggles whether it is enabled.
     */
    TextView iv_back_pwdg;
    ImageView iv_regist_graphic;
    TimeCount mTimeCount;
    String mobil;
    String password;
    String phoneNum;
    private String TAG = "BackPwd";
    String code;
    private String MXH_URL;
    private String tuwen_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_pwd;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        getMXH_URL();
        initView();
    }

    private void initView() {
        // 60000 ms in total with 1000 ms ticks gives about sixty label updates before onFinish.
        mTimeCount = new TimeCount(60000, 1000);
        updata_tuwen_sms();
    }

    private void updata_tuwen_sms(){
        // Each call builds the captcha URL from a newly obtained identifier and the device
        // identifier, so every refresh shows a different image.
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei =  UniqueIdentifierUtil.imei();
        ImageLoader.getInstance().displayImage("https://api.community.example/api/getCaptcha?identifier="+ identifier +"&ren="+ imei, iv_regist_graphic);
    }




    private void submintBackPwd(String mobil, String password, String code) {
        Map<String, String> paramsMap = RequestUrl.forget_pwd("Member","FindPwd",mobil,password,code);
        Map<String, String>  params = RequestUrl.test(paramsMap);

        OkHttpUtils.doPost("https://api.community.example/api", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.disMiss();
                Log.e(BackPwdActivity.this.TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                try {
                    // The result is stored in a field rather than a local so the failure runnable
                    // below can read getMsg().
                    BackPwdActivity.this.bean = gson.fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                // Gson returns null for an empty body, and in that case the callback ends without
                // a message.
                if (BackPwdActivity.this.bean == null) {
                    return;
                }
                Log.e(BackPwdActivity.this.TAG+"122=", String.valueOf(BackPwdActivity.this.bean.getMsg()));
                // Status 0 leads to the success toast and closes the screen; any other status
                // shows the server's message.
                if (BackPwdActivity.this.bean.getStatus() == 0) {
                    BackPwdActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showLongToast("找回成功！");
                            BackPwdActivity.this.finish();
                        }
                    });
                } else {
                    BackPwdActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showLongToast(BackPwdActivity.this.bean.getMsg());
                        }
                    });
                }
            }
        });

    }

    private void get_tuwen(String phoneNum,String tuwen_code) {

        SPUtils.getString(this,"identifier", UniqueIdentifierUtil.getIMEI(this));
        SPUtils.getString(this,"user_token","user_token");

        // The number and the typed image captcha are sent together with the "findpwd" type.
        Map<String,String> paramsMap = RequestUrl.get_duanxin_code("Base","SendSms","findpwd",phoneNum,tuwen_code);
        Map<String,String> params = RequestUrl.test(paramsMap);

        OkHttpUtils.doPost("https://api.community.example/api", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(BackPwdActivity.this.TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                final TypeBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean == null) {
                    return;
                }
                Log.e(BackPwdActivity.this.TAG+"122=", String.valueOf(bean.getMsg()));
                // On status 0 the success text comes from the string resource, and the countdown
                // then locks iv_back_pwdg.
                if (bean.getStatus() == 0) {
                    BackPwdActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showLongToast(BackPwdActivity.this.getResources().getString(R.string.sms_code_success));
                        }
                    });
                    BackPwdActivity.this.mTimeCount.start();
                } else {
                    BackPwdActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showLongToast(bean.getMsg());
                        }
                    });
                }

            }
        });
    }

    /**
     * Tapping the captcha image loads a fresh one.
     */
    public void iv_regist_graphic(){
        updata_tuwen_sms();
    }



    public void back_save(){
        mobil = this.edit_back_phone.getText().toString();
        password = this.edit_back_pwd.getText().toString();
        code = this.edit_back_code.getText().toString();
        // The whole submission is gated on TextDataUtil.isFastClick() returning true; otherwise
        // the tap is ignored with no message.
        if (TextDataUtil.isFastClick()) {
            if (!mobil.isEmpty()) {
                if (!code.isEmpty()) {
                    if (TextDataUtil.isMobileNO(mobil)) {
                        // The length must be between 6 and 16 inclusive: 5 characters are rejected
                        // and 16 are accepted.
                        if (password.length() >= 6 && password.length() <= 16) {
                            submintBackPwd(mobil,password,code);
                        } else {
                            ToastUtil.showLongToast("请输入6-16位密码！");
                        }
                    } else {
                        ToastUtil.showLongToast("请填写正确的手机号码");
                    }
                } else {
                    ToastUtil.showLongToast("请输入6位验证码");
                }
            } else {
                ToastUtil.showLongToast("手机号不能为空");
            }
        }
    }


    // 方法已经被写到utter里面了
    public void sms_code(){
        phoneNum = edit_back_phone.getText().toString();
        tuwen_code = edit_regist_tuwen.getText().toString();
        // Only the number is validated here; the captcha text is passed to get_tuwen exactly as
        // typed.
        if (!phoneNum.isEmpty()){
            if (TextDataUtil.isMobileNO(phoneNum)){
                get_tuwen(phoneNum,tuwen_code);
            }else {
                ToastUtil.showLongToast("请填写正确的手机号码");
            }
        }else {
            ToastUtil.showLongToast("请输入手机号码！");
        }

    }
    //方法已经写进butter里面
    public void back() {
        finish();
    }

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }

    /**
     * The countdown locks iv_back_pwdg while the SMS is pending and unlocks it once 60 seconds
     * have passed.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            iv_back_pwdg.setEnabled(true);
            iv_back_pwdg.setText("获取验证码");
            // When the countdown ends, a new captcha is loaded, so the next SMS request must use
            // the newly shown image.
            updata_tuwen_sms();
        }

        public void onTick(long millisUntilFinished) {
            iv_back_pwdg.setEnabled(false);
            // 45200 ms left shows as 45, because the division drops the remainder.
            iv_back_pwdg.setText("重新获取" + (millisUntilFinished / 1000) + "s");
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating iv_back_pwdg or reloading the captcha after the
        // activity is destroyed.
        mTimeCount.cancel();
    }
}
