/*
 * Screen that checks the user before a pay-password change. It shows an image captcha, requests an
 * SMS code for the entered phone number together with the typed captcha, and then posts the SMS
 * code to the password-change endpoint, opening SetPayPwdActivity when that call succeeds. A
 * status of 0 means success in both responses. Network callbacks do their UI work through
 * runOnUiThread, and mTimeCount, created in initView and started after a successful SMS request,
 * locks the SMS button for 60 seconds.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.SettingPasswordBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.PasswordInputView;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class UpdataPayPwdActivity extends BaseActivity {

    ImageView ivBack;//返回
    PasswordInputView up_pay_pwd;//支付密码
    EditText edit_up_mobile;//手机号码
    TextView tv_up_sms;//获取验证码
    EditText edit_up_code;//输入验证码
    TextView btn_up_save;//保存
    TextView title;//标题
    EditText edit_regist_tuwen;//输入图文验证码
    ImageView iv_tuwen_yanzen;//点击刷新验证码
    TextView tv_wangji_pwd;//忘记密码

    private Intent intent;
    private String TAG = "UpdataPayPwd";

    private String mobile;
    //倒计时
    private TimeCount mTimeCount;
    private String phoneNum;
    private String tuwen_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        // initView dereferences title and edit_up_mobile, so the view fields must already be bound
        // when it runs.
        initView();
        updata_tuwen_sms();
    }

    private void initView(){
        title.setText("验证信息");
        intent = getIntent();
        mobile = SPUtils.getString(this, "mobile", "mobile");
        edit_up_mobile.setText(mobile);
        // 60000 ms in 1000 ms steps: onTick runs about once a second with the remaining time, and
        // onFinish restores the button after a minute.
        mTimeCount = new TimeCount(60000, 1000);
    }

    /**
     * 更新图文验证码
     */
    private void updata_tuwen_sms(){
        // A new identifier on each call changes the query string, so each refresh asks the server
        // for a new captcha image.
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        ImageLoader.getInstance().displayImage("https://api.paycenter.example/api/getCaptcha?identifier="+identifier+"&ren="+imei, iv_tuwen_yanzen);
    }


    /**
     * 获取短信验证码（需图文验证码）
     */
    private void get_tuwen(String phone,String tuwencode) {
        Map<String, String> maps = RequestUrl.get_duanxin_code("Base", "SendSms", "paypwd", phone, tuwencode);
        Map<String, String> map = RequestUrl.test(maps);
        // The dialog is dismissed in both callbacks, so it closes on a network error as well as on
        // any response.
        ProgressDialog.show(UpdataPayPwdActivity.this,"");
        OkHttpUtils.doPost("https://api.paycenter.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call,IOException e) {
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }
            @Override
            public void onResponse(Call call,Response response) throws IOException {
                ProgressDialog.disMiss();
                // The body can be read only once, so it is kept in a local before parsing.
                String string = response.body().string();
                final TypeBean typeBean = new Gson().fromJson(string, TypeBean.class);
                // A null parse result falls through with no message to the user, although the
                // dialog is already closed.
                if(typeBean != null){
                    if(typeBean.getStatus() == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("获取验证码成功");
                                // Starting the countdown disables the SMS button until the timer
                                // finishes.
                                mTimeCount.start();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(typeBean.getMsg());
                                // After a rejected request the captcha image is reloaded, so the
                                // next attempt uses a new captcha.
                                updata_tuwen_sms();
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }



    private void submitData(String paypwd,String mobile,String code){
        // The request carries the user_token stored in SPUtils along with the password, phone and
        // SMS code.
        Map<String, String> maps = RequestUrl.updata_pay_pwd("Member", "AlertPayPassword",
                SPUtils.getString(UpdataPayPwdActivity.this, "user_token", "user_token"),paypwd,mobile,code);
        Map<String, String> map = RequestUrl.test(maps);
        ProgressDialog.show(UpdataPayPwdActivity.this,"");
        OkHttpUtils.doPost("https://api.paycenter.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call,IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }
            @Override
            public void onResponse(Call call,Response response) throws IOException {
                ProgressDialog.disMiss();
                String string = response.body().string();
                final SettingPasswordBean settingPasswordBean = new Gson().fromJson(string, SettingPasswordBean.class);
                if(settingPasswordBean != null){
                    if(settingPasswordBean.getStatus() == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // finish removes this screen, so Back from SetPayPwdActivity does
                                // not come back here.
                                startActivity(new Intent(UpdataPayPwdActivity.this,SetPayPwdActivity.class));
                                finish();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(settingPasswordBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }


    /**
     * 图文验证码
     */
    public void tuwen_yanzheng(){
        updata_tuwen_sms();
    }

    /**
     * 获取手机验证码（图文）
     */
    public void up_sms(){
        phoneNum = edit_up_mobile.getText().toString();//手机号码
        tuwen_code = edit_regist_tuwen.getText().toString();//图文验证码
        // The phone number is checked first for emptiness and then for format; the captcha text is
        // sent as typed, even when it is empty.
        if(!phoneNum.isEmpty()){
            if(TextDataUtil.isMobileNO(phoneNum)){
                get_tuwen(phoneNum,tuwen_code);
            }else{
                ToastUtil.showLongToast("请输入正确的手机号码");
            }
        }else{
            ToastUtil.showLongToast("请输入手机号码！");
        }
    }

    /**
     * 保存
     */
    public void up_save(){
        up_pay_pwd.getText().toString();
        String phone = edit_up_mobile.getText().toString();
        String code = edit_up_code.getText().toString();
        // Only the SMS code is checked here; the phone number goes to the server without local
        // checks.
        if(!code.isEmpty()){
            submitData("",phone,code);
        }else{
            ToastUtil.showLongToast("请输入6位验证码");
        }
    }


    /**
     * 忘记交易密码
     */
    public void wangji_pwd(){
        startActivity(new Intent(this,BackPayPwdActivity.class));
    }

    /**
     * 返回
     */
    public void back(){
        finish();//返回
    }


    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs once the 60 seconds have passed and lets the user request a new code.
            tv_up_sms.setEnabled(true);
            tv_up_sms.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_up_sms.setEnabled(false);
            // Integer division shows whole seconds: 45300 ms left gives 45300 / 1000 = 45, so the
            // button reads 45s.
            tv_up_sms.setText("获取验证码(" + millisUntilFinished / 1000 + "s）");
        }
    }



    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_pay_pwd;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng calls in onResume and onPause are paired, so the analytics library sees each
        // time this screen comes to the front and leaves it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
