/*
 * Lets a user recover the payment password through an SMS code. On create it fills the phone field
 * from saved preferences and loads an image captcha into iv_tuwen_yanzen. Tapping tv_pay_pwd
 * validates the number and the typed captcha and posts a SendSms request. Success starts a 60
 * second countdown that locks that label, and failure reloads the captcha. Tapping btn_back_save
 * posts the phone, the SMS code and the user token to FindPayPwd; status 0 opens
 * UpdataPayPwdActivity and closes this screen. Network callbacks run off the main thread, so every
 * UI change is posted through runOnUiThread.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.SmsCodeBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BackPayPwdActivity extends BaseActivity {
    private String TAG = "BackPayPwd";

    /**
     * These view fields are assigned by the generated view binder before initView reads them, and
     * they are set to null again on unbind.
     */
    ImageView ivBack;
    TextView title;
    EditText edit_bpay_mobile;
    TextView tv_pay_pwd;
    Button btn_back_save;
    EditText edit_bpay_car;
    EditText edit_bpay_code;
    ImageView iv_tuwen_yanzen;
    EditText edit_tuwen_code;

    private String id_car;
    /**
     * Overwritten from the phone field on each tap of either button, so requests always use the
     * text as it was at that tap.
     */
    private String phoneNum = "";
    /**
     * Set by back_save immediately before initData reads it.
     */
    private String code;
    private String tuwen_code = "";

    /**
     * One timer per activity: it is created in initView, started after a successful SMS request
     * and cancelled in onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_pay_pwd;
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

        initView();
      // Loads a captcha on every launch so the user has an image to copy into edit_tuwen_code
      // before asking for an SMS.
      updata_tuwen_sms();
    }

    private void initView(){
        title.setText(R.string.back_paypwd);
        // 60000 ms in total with a 1000 ms interval gives roughly one label update per second for
        // a minute.
        mTimeCount = new TimeCount(60000, 1000);
        String mobile = SPUtils.getString(BackPayPwdActivity.this,"mobile","mobile");
        edit_bpay_mobile.setText(mobile);
    }
//    刷新图文验证码
    private void updata_tuwen_sms(){
        // Each load builds the URL from a newly obtained identifier plus the device identifier.
        // This lets tuwen_code and a rejected SMS request replace the image that is shown.
        String identifier =  SPUtils.newCaptchaIdentifier();
        String imei =  UniqueIdentifierUtil.imei();
        ImageLoader.getInstance().displayImage("https://api.community.example/api/getCaptcha?identifier="+ identifier +"&ren="+ imei, iv_tuwen_yanzen);
    }
    //找回支付密码
    private void initData() {
        // phoneNum and code must already hold the field values; back_save sets both just before
        // calling this method.
        final Map<String, String> paramsMap = RequestUrl.find_pay_pwd("Member","FindPayPwd", SPUtils.getString(this,"user_token","user_token"),phoneNum,code);
        Map<String, String> params = RequestUrl.test(paramsMap);
        // The dialog is shown before the request and dismissed first in both callbacks, so it also
        // closes when the body cannot be parsed.
        ProgressDialog.show(BackPayPwdActivity.this, "");
        OkHttpUtils.doPost("https://api.community.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final SmsCodeBean bean;
                try {
                    // A body that is not valid JSON ends the callback here without showing the
                    // user any message.
                    bean = gson.fromJson(response.body().string(), SmsCodeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }

                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // onResponse runs on an OkHttp worker thread, so opening the next screen
                        // and finish() are posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               BackPayPwdActivity.this.startActivity(new Intent(BackPayPwdActivity.this,UpdataPayPwdActivity.class));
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
    //获取短信验证码
    private void get_tuwen(String tuwen_mobile,String captcha) {
        // captcha is the text the user typed from the image, and it is sent together with the
        // mobile number.
        Map<String, String> paramsMap = RequestUrl.get_duanxin_code("Base","SendSms","paypwd",tuwen_mobile,captcha);
        Map<String, String> params = RequestUrl.test(paramsMap);
        ProgressDialog.show(BackPayPwdActivity.this, "");
        OkHttpUtils.doPost("https://api.community.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                final TypeBean bean;
                try {
                    bean = gson.fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }

                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("获取验证码成功");
                                // The countdown is started on the main thread because its ticks
                                // change tv_pay_pwd.
                                mTimeCount.start();

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(bean.getMsg());
                                // After a rejected request the captcha is reloaded, so the user
                                // must type the new image's text before retrying.
                                updata_tuwen_sms();

                            }
                        });
                    }

                }

                response.close();
            }
        });
    }

    // 方法已经写进了butt里面
    public void pay_pwd(){
        phoneNum = edit_bpay_mobile.getText().toString();
        tuwen_code = edit_tuwen_code.getText().toString();
        // The checks run in order: a non-empty number, then TextDataUtil.isMobileNO, then
        // non-empty captcha text. get_tuwen is called only when all three pass.
        if (!phoneNum.isEmpty()){
            if (TextDataUtil.isMobileNO(phoneNum)){
                if (!tuwen_code.isEmpty()){
                    get_tuwen(phoneNum,tuwen_code);
                }else {
                    ToastUtil.showLongToast("请输入图文验证码");
                }
            }else {
                ToastUtil.showLongToast("请输入正确的手机号码");
            }
        }


    }

    public void back(){
        finish();
    }

    // 方法已经写进了butter里面
    public void back_save(){
        id_car = edit_bpay_car.getText().toString();
        phoneNum = edit_bpay_mobile.getText().toString();
        code = edit_bpay_code.getText().toString();

        // Only emptiness is checked here; the number's format is checked only on the SMS request
        // path.
        if (!phoneNum.isEmpty()){
            if (!code.isEmpty()){
                initData();
            }else {
                ToastUtil.showLongToast("请输入短信验证码");
            }
        }else {
            ToastUtil.showLongToast("请输入手机号码");
        }

    }

    // 方法已经写进了butte里面
    public void tuwen_code(){
        updata_tuwen_sms();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching tv_pay_pwd after the activity is destroyed.
        mTimeCount.cancel();
    }





    /**
     * Counts down on tv_pay_pwd while the user waits for the SMS. onTick disables the label so no
     * second request can be sent until onFinish re-enables it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_pay_pwd.setEnabled(true);
            tv_pay_pwd.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            tv_pay_pwd.setEnabled(false);
            // millisUntilFinished / 1000 is integer division, so 59400 ms left shows as 59.
            tv_pay_pwd.setText("获取验证码" + "(" + millisUntilFinished / 1000
                    + "s）");

        }
    }
}
