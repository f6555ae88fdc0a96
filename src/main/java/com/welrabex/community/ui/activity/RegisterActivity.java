/*
 * Runs the registration screen. On creation it loads a captcha image, and the bound click handlers
 * validate input and post form maps to the API through OkHttpUtils. get_sms sends the phone and
 * typed captcha to request an SMS code; on success it starts a 60-second countdown that disables
 * the SMS button and reloads the captcha when it ends. regist_save checks the fields and the
 * agreement box before posting the registration, finishing the activity on status 0. The two
 * agreement handlers fetch a URL by type and open it as a web page, with toasts and page starts
 * posted through runOnUiThread from the response callbacks.
 */
package com.welrabex.community.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.LoginBean;
import com.welrabex.community.model.RegistAboutBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.util.WebSetUtils;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//注册
public class RegisterActivity extends BaseActivity {

    /**
     * Log tag shared by all the network callbacks.
     */
    private String TAG = "Register";
    /**
     * Empty unless the launching intent carries an extra named "p". Its value is passed as the
     * last argument to RequestUrl.regist in save.
     */
    private String p = "";
    /**
     * Holds the last parsed registration response; the UI-thread runnables in save read its
     * message.
     */
    private LoginBean bean;
    /**
     * These view fields are left package-visible and unassigned here because
     * RegisterActivity$$ViewBinder writes them during binding and nulls them on unbind.
     */
    ImageView ivBack;
    EditText edit_regist_tel;
    EditText edit_regist_code;
    EditText edit_regist_pwd;
    EditText edit_regist_imgs;
    //图片
    ImageView iv_regist_graphic;
    //注册
    TextView tv_regist_save;
    //获取短信
    TextView tv_get_sms;
    TextView tv_regist_xieyi;
    CheckBox cb_check;
    /**
     * Created in initView, started after a successful SMS request, and cancelled in onDestroy.
     */
    TimeCount mTimeCount;

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(true);
        setStatusBarColor(Color.WHITE);
        initView();
        // Loads the first captcha image as the screen is created.
        updata_tuwen_sms();
    }

    private void initView() {
        // 1000 * 60 gives a 60,000 ms span with a tick every 1,000 ms.
        mTimeCount = new TimeCount(1000 * 60, 1000);
        if (getIntent().getExtras() != null) {
            // The "" default keeps p non-null when extras exist but lack this key.
            p = getIntent().getExtras().getString("p", "");
        }
    }

    //更新获取短信验证码
    private void updata_tuwen_sms() {
        // Builds the image URL from a fresh captcha identifier and the device id. ImageLoader then
        // loads it asynchronously into iv_regist_graphic.
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        String urls = "https://api.shop.example/api/getCaptcha?identifier=" + identifier + "&ren=" + imei;
        ImageLoader.getInstance().displayImage(urls, iv_regist_graphic);
    }

    /**
     * 获取手机验证码
     */
    private void get_tuwen(String phone, String captcha) {
        String url = "https://api.shop.example/api";
        // The params carry the module and action names, the purpose "register", the phone and the
        // typed captcha text. RequestUrl.test then turns them into the posted map.
        Map<String, String> params = RequestUrl.get_duanxin_code("Base", "SendSms",
                "register", phone, captcha);
        Map<String, String> map = RequestUrl.test(params);

        OkHttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String result = response.body().string();
                final TypeBean bean;
                // Malformed JSON or a null parse result ends the callback without any message to
                // the user.
                try {
                    bean = gson.fromJson(result, TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean == null) {
                    return;
                }
                Log.e(TAG + "122=", String.valueOf(bean.getMsg()));
                // Status 0 counts as success; any other status shows the server's message instead.
                if (bean.getStatus() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showLongToast(getResources().getString(R.string.sms_code_success));
                        }
                    });
                    // Once started, the countdown keeps the SMS button disabled through onTick
                    // until onFinish re-enables it.
                    mTimeCount.start();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showLongToast(bean.getMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * 注册
     */
    private void save(String phone, String code, String pwd) {
        String url = "https://api.shop.example/api";
        // Here RequestUrl.regist returns a String rather than a map, and that String goes straight
        // to RequestUrl.test.
        String params = RequestUrl.regist("Member", "Register", phone, code, pwd, p);
        OkHttpUtils.doPost(url, RequestUrl.test(params), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 网络加载错误(断网,断服务器,服务器内部代码错误等)
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String result = response.body().string();
                try {
                    bean = gson.fromJson(result, LoginBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Status 0 posts the success toast and finishes the activity. Other statuses leave
                // the form filled in and show the server's message.
                if (bean.getStatus() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showLongToast(getResources().getString(R.string.regist_success));
                        }
                    });
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showLongToast(bean.getMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取协议接口(注册和隐私)
     */
    private void initAbout(final String type) {
        String identifier = SPUtils.getString(this, "identifier", UniqueIdentifierUtil.getIMEI(this));
        String token = SPUtils.getString(this, "user_token", "user_token");
        Map<String, String> map = RequestUrl.test(RequestUrl.get_about("Mymine", "getAbout", type));
        // The dialog is dismissed in both onFailure and onResponse, in the latter before parsing,
        // so a parse error still closes it.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.shop.example/api", map, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
                //访问失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                String body = response.body().string();
                final RegistAboutBean bean;
                try {
                    bean = new Gson().fromJson(body, RegistAboutBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // type only picks the page title; the URL always comes from the
                                // first entry of data.
                                if (type.equals("agreement_register")) {
                                    WebSetUtils.startMXJWebActivity(RegisterActivity.this, bean.getData().get(0).getUrl(), "注册协议");
                                } else {
                                    WebSetUtils.startMXJWebActivity(RegisterActivity.this, bean.getData().get(0).getUrl(), "隐私协议");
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
     * 注册
     */
    public void regist_save() {
        String phone = edit_regist_tel.getText().toString();
        String code = edit_regist_code.getText().toString();
        String pwd = edit_regist_pwd.getText().toString();
        // Checks run in the order phone, SMS code, password, agreement box, and only the first
        // failure is reported. For example, an empty phone with an empty code shows just the phone
        // prompt, and save runs only when all four pass.
        if (!phone.isEmpty()) {
            if (!code.isEmpty()) {
                if (!pwd.isEmpty()) {
                    if (cb_check.isChecked()) {
                        save(phone, code, pwd);
                    } else {
                        ToastUtil.showLongToast("请勾选注册协议");
                    }
                } else {
                    ToastUtil.showLongToast("请输入登录密码");
                }
            } else {
                ToastUtil.showLongToast("请输入短信二维码");
            }
        } else {
            ToastUtil.showLongToast("请输入注册手机号");
        }
    }

    /**
     * 获取短信验证码
     */
    public void get_sms() {
        String phone = edit_regist_tel.getText().toString();
        // The captcha text may be empty; only the phone is checked before the request is sent.
        String code = edit_regist_imgs.getText().toString();
        if (!phone.isEmpty()) {
            get_tuwen(phone, code);
        } else {
            ToastUtil.showLongToast("请输入手机号码");
        }
    }

    /**
     * 更新 短信二维码
     */
    public void regist_graphic() {
        // Each tap requests a new captcha image with a new identifier.
        updata_tuwen_sms();
    }

    /**
     * 注册协议
     */
    public void regist_xieyi() {
        // These type strings also pick the page title inside initAbout.
        initAbout("agreement_register");
    }

    /**
     * 隐私协议
     */
    public void regist_yinshi() {
        initAbout("privacy_agreement");
    }

    public void back() {
        finish();
    }


    /**
     * Declared as an inner class so its callbacks can reach tv_get_sms and updata_tuwen_sms on the
     * activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture 总时长,countDownInterval 时间间隔(毫秒)
        }

        @Override
        public void onFinish() {//计时结束
            tv_get_sms.setEnabled(true);
            tv_get_sms.setText("获取验证码");
            // Reloads the captcha image so a fresh one is shown for the next SMS request.
            updata_tuwen_sms();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时中
            tv_get_sms.setEnabled(false);
            // Integer division truncates the seconds; for example, 59,400 ms shows as 59s.
            tv_get_sms.setText("重新获取" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating tv_get_sms after the activity
        // is destroyed.
        mTimeCount.cancel();
    }
}
