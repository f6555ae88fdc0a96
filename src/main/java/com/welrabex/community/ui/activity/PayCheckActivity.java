/*
 * Checks the user with an SMS code before a bank-card screen, or for a caller that waits for a
 * result. onCreate fills in the stored mobile number and loads an image captcha. Tapping the SMS
 * text runs mobile_code, which checks the stored number and sends it with the typed captcha
 * through get_tuwen. When get_tuwen succeeds it starts a 60-second TimeCount that disables the SMS
 * text. next hands the typed SMS code on to the screen chosen by the "from" extra. The view fields
 * and click methods are the ones PayCheckActivity$$ViewBinder fills in and calls.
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
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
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
import okhttp3.Response;

public class PayCheckActivity extends BaseActivity {
    /**
     * These fields are package-private so the binder in the same package can assign them.
     */
    TextView edit_phone;
    EditText edit_regist_tuwen;
    ImageView iv_tuwen_yanzen;
    EditText edit_mobile_code;
    TextView tv_mobile_sms;

    TextView title;
    private String TAG = "PayCheck";
    private TimeCount mTimeCount;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        // title and edit_phone are used right after super.onCreate, so they must already be bound
        // at this point.
        title.setText("");
        //获取数据
        String mobile =SPUtils.getString(this,"mobile","mobile");
        edit_phone.setText(mobile);

        updata_tuwen_sms();
        // 60 s in 1 s steps. The timer is created here but started only after an SMS request
        // succeeds.
        mTimeCount = new TimeCount(60000, 1000);

        // next reads this value to choose where the code goes.
        from=getIntent().getStringExtra("from");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_check;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    public void tuwen_yanzheng() {
        updata_tuwen_sms();
    }
    /**
     * A new captcha identifier is made on each load and sent with the device id, so every tap on
     * the image fetches a fresh captcha.
     */
    private void updata_tuwen_sms() {

        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        ImageLoader.getInstance().displayImage("https://api.example/api/getCaptcha?identifier=" + identifier + "&ren=" + imei, iv_tuwen_yanzen);
    }

    public void next() {
        String code=edit_mobile_code.getText().toString().trim();
        if(code.isEmpty()){
            ToastUtil.showLongToast("请输入验证码");
        }else{
            // "bank_update" goes to UpdataBankCarActivity and "bank" to AddBankCarActivity, each
            // with the code as an extra. Any other value returns RESULT_OK with the code to the
            // caller. The screen finishes in all three cases.
            if(from.equals("bank_update")){
                startActivity(new Intent(this, UpdataBankCarActivity.class).putExtra("code",code));
            }else if(from.equals("bank")){
                startActivity(new Intent(this, AddBankCarActivity.class).putExtra("code",code));
            }else{
                setResult(RESULT_OK,new Intent().putExtra("code",code));
            }
            finish();

        }
    }

    private String tuwen_code;

    public void mobile_code() {
        // The default is the text "mobile", so with no stored number the value is non-empty and
        // fails isMobileNO, which gives the "wrong number" toast rather than the "enter number"
        // one.
        String mobile = SPUtils.getString(this, "mobile", "mobile");
        tuwen_code = edit_regist_tuwen.getText().toString();
        if (!mobile.isEmpty()) {
            if(TextDataUtil.isMobileNO(mobile)){
                get_tuwen(mobile,tuwen_code);
            }else{
                ToastUtil.showLongToast("请输入正确的手机号码");
            }
        } else {
            ToastUtil.showLongToast("请输入手机号码！");
        }
    }



    private void get_tuwen(String mobile,String code) {
        SPUtils.getString(this, "user_token", "user_token");
        // Sends the SMS request with the stored mobile number and the captcha the user typed.
        Map<String, String> map = RequestUrl.get_duanxin_code("Base", "SendSms", "findpwd", mobile,code);
        map = RequestUrl.test(map);
        ProgressDialog.show(PayCheckActivity.this, "");
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final TypeBean bean;
                // Malformed JSON is only printed, and the callback returns without showing any
                // message.
                try {
                    bean = new Gson().fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    // On status 0 the success toast is shown and the countdown starts on the UI
                    // thread. Any other status shows the server message as a short toast.
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialog.disMiss();
                                if (bean.getStatus() == 0) {
                                    ToastUtil.showLongToast("获取验证码成功");
                                    mTimeCount.start();
                                } else {
                                    ToastUtil.showLongToast(bean.getMsg());
                                    updata_tuwen_sms();
                                }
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

    //计时器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        /**
         * Re-enables the SMS text once the 60 s run out.
         */
        @Override
        public void onFinish() {
            tv_mobile_sms.setEnabled(true);
            tv_mobile_sms.setText("获取验证码");
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tv_mobile_sms.setEnabled(false);
            tv_mobile_sms.setText("重新获取" + millisUntilFinished / 1000 + "s");
        }
    }
    public void back() {
        finish();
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
        // Cancelled here so that no ticks reach the views after the activity is destroyed.
        mTimeCount.cancel();
    }
}
