/*
 * Screen for changing the logged-in user's mobile number. On create it fills the title and the
 * current-number label from SPUtils and loads an image captcha, which reloads when tapped.
 * Requesting an SMS code posts the stored current number together with the typed captcha, and a
 * success starts a 60-second countdown on the SMS button. Saving posts the token, new number,
 * password and code; a success stores the new number, clears the token and opens LoginActivity.
 * The response handlers run their toasts, timer start and navigation through runOnUiThread.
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
import com.welrabex.community.AppContext;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class UpdataMobileActivity extends BaseActivity {
    private String TAG = "UpdataMobile";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edit_mobile_pwd)
    EditText edit_mobile_pwd;
    @BindView(R.id.edit_mobile_phone)
    EditText edit_mobile_phone;
    @BindView(R.id.tv_mobile_sms)
    TextView tv_mobile_sms;
    @BindView(R.id.edit_mobile_code)
    EditText edit_mobile_code;
    @BindView(R.id.btn_mobile_save)
    TextView btn_mobile_save;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_back_pwd)
    TextView tv_back_pwd;
    @BindView(R.id.iv_tuwen_yanzen)
    ImageView iv_tuwen_yanzen;
    @BindView(R.id.edit_regist_tuwen)
    EditText edit_regist_tuwen;
    /**
     * phoneNum receives the typed new number each time an SMS code is requested.
     */
    String phoneNum, identifier;

    /**
     * Created in initView during onCreate, started after a successful SMS request and cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;
    private String MXH_URL;
    private String tuwen_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        // initView must run here because it creates mTimeCount, which both the SMS response
        // handler and onDestroy dereference.
        getMXH_URL();
        initView();
        updata_tuwen_sms();

    }


    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(UpdataMobileActivity.this, "demo", "demo");
    }

    private void initView() {
        title.setText(R.string.updata_mobile);
        tv_user_phone.setText("当前手机号码："+SPUtils.getString(UpdataMobileActivity.this, "mobile", "mobile"));
        // Sixty seconds in total with one tick per second; TimeCount turns each tick into the
        // button label.
        mTimeCount = new TimeCount(60 * 1000, 1000);
    }

    /**
     * 加载图形验证码
     */
    private void updata_tuwen_sms() {
        // Each load asks SPUtils for a new identifier, so every refresh requests a different URL;
        // the device IMEI is added as the ren parameter.
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        String url = "https://api.portal.example/api/getCaptcha?identifier=" + identifier + "&ren=" + imei;
        ImageLoader.getInstance().displayImage(url, iv_tuwen_yanzen);
    }

    /**
     * 请求接口
     *
     * @param mobile 电话号码
     */
    private void get_tuwen(String mobile, String tuwen_yanzen) {
        SPUtils.getString(UpdataMobileActivity.this, "user_token", "user_token");
        // Builds the SMS request from the fixed values Base, SendSms and findmobile plus the
        // number and captcha text, and RequestUrl.test turns that into the posted form map.
        Map<String, String> params = RequestUrl.test(RequestUrl.get_duanxin_code("Base", "SendSms", "findmobile", mobile, tuwen_yanzen));
        // The dialog is dismissed in both callbacks, so it closes whether the request fails or
        // returns.
        ProgressDialog.show(UpdataMobileActivity.this, "");
        OkHttpUtils.doPost("https://api.portal.example/api", params, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                Gson gson = new Gson();
                // The body is read as one string before parsing; a body that is not valid JSON
                // logs the stack trace and returns without any toast.
                String data = response.body().string();
                final TypeBean bean;
                try {
                    bean = gson.fromJson(data, TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }

                // A null bean, as Gson gives for an empty body, shows nothing. Status 0 shows the
                // success toast and starts the countdown, and any other status shows the server's
                // message.
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialog.disMiss();
                                if (bean.getStatus() == 0) {
                                    ToastUtil.showLongToast("获取验证码成功");
                                    // The first tick disables tv_mobile_sms, so no new code can be
                                    // requested until onFinish enables it again.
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

    /**
     * 刷新图形验证码
     */
    @OnClick(R.id.iv_tuwen_yanzen)
    public void tuwen_yanzheng() {
        updata_tuwen_sms();
    }

    /**
     * 保存
     */
    @OnClick(R.id.btn_mobile_save)
    public void mobile_save() {
        String passward = edit_mobile_pwd.getText().toString();
        final String moblie = edit_mobile_phone.getText().toString();
        String sms_code = edit_mobile_code.getText().toString();
        String token = SPUtils.getString(UpdataMobileActivity.this, "user_token", "user_token");
        // If the password, the new number or the code is empty, the tap does nothing: there is no
        // request and no message.
        if (!passward.isEmpty() && !moblie.isEmpty() && !sms_code.isEmpty()) {
            // The token comes from SPUtils and the other three values come from the input boxes,
            // in the order token, new number, password, code.
            Map<String, String> params = RequestUrl.test(RequestUrl.updata_mobile("Member", "AlertMobile", token, moblie, passward, sms_code));
            ProgressDialog.show(UpdataMobileActivity.this, "");
            OkHttpUtils.doPost("https://api.portal.example/api", params, new OkHttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    ProgressDialog.disMiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressDialog.disMiss();//进度条消失
                    Gson gson = new Gson();
                    String data = response.body().string();
                    final SmsCodeBean bean;
                    try {
                        bean = gson.fromJson(data, SmsCodeBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return;
                    }

                    if (bean != null) {
                        // On status 0 the handler saves the new number, empties user_token, sets
                        // is_login, writes the bank card keys back to their own names as values,
                        // then opens LoginActivity.
                        if (bean.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showLongToast("添加成功！");
                                    finish();
                                    ToastUtil.showLongToast(AppContext.getContext().getResources().getString(R.string.updata_success));
                                    SPUtils.saveString(UpdataMobileActivity.this, "mobile", moblie);
                                    SPUtils.saveString(UpdataMobileActivity.this, "user_token", "");
                                    SPUtils.saveBoolean(UpdataMobileActivity.this, "is_login", true);
                                    SPUtils.saveString(UpdataMobileActivity.this, "bankcar_num", "bankcar_num");
                                    SPUtils.saveString(UpdataMobileActivity.this, "bankcar_name", "bankcar_name");
                                    startActivity(new Intent(UpdataMobileActivity.this, LoginActivity.class));
                                    finish();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showLongToast(bean.getMsg());
                                    // A rejected save also reloads the captcha, so the next SMS
                                    // request is made with a fresh image.
                                    updata_tuwen_sms();
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_mobile_sms)
    public void mobile_code() {
        phoneNum = edit_mobile_phone.getText().toString();
        // Both the check and the request use the number stored under "mobile"; the typed new
        // number only goes into phoneNum.
        String phonenum = SPUtils.getString(UpdataMobileActivity.this, "mobile", "mobile");
        tuwen_code = edit_regist_tuwen.getText().toString();
        // An empty stored number shows the enter-number prompt, and a number that fails
        // TextDataUtil.isMobileNO shows the correct-number prompt. The captcha text is sent as
        // typed, even when it is empty.
        if (!phonenum.isEmpty()) {
            if (TextDataUtil.isMobileNO(phonenum)) {
                get_tuwen(phonenum, tuwen_code);
            } else {
                ToastUtil.showLongToast("请输入正确的手机号码");
            }
        } else {
            ToastUtil.showLongToast("请输入手机号码！");
        }
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_back_pwd)
    public void back_pwd() {
        // The stored current number is passed to BackPwdActivity as the "mobile" extra.
        String phone_num = SPUtils.getString(UpdataMobileActivity.this, "mobile", "mobile");
        Intent intent = new Intent();
        intent.putExtra("mobile", phone_num);
        intent.setClass(UpdataMobileActivity.this, BackPwdActivity.class);
        startActivity(intent);
    }

    /**
     * 返回键
     */
    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    /**
     * 获取验证码按钮的倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Runs once the full 60 s have elapsed and makes the button usable again.
            tv_mobile_sms.setEnabled(true);
            tv_mobile_sms.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_mobile_sms.setEnabled(false);
            // Integer division drops the fraction, so a tick with 42700 ms left shows 重新获取42s.
            tv_mobile_sms.setText("重新获取" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies BaseActivity with the layout that holds every view bound above.
        return R.layout.activity_updata_mobile;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired with the activity's own
        // lifecycle, so each visible period is reported.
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
        // Cancelling stops any pending ticks from writing to tv_mobile_sms after the activity is
        // gone.
        mTimeCount.cancel();
    }
}
