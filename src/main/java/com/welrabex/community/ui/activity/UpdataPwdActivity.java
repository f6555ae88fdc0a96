/*
 * Lets a user change the login password. On start it shows the account number from the Intent and
 * loads an image from a getCaptcha endpoint. The text typed under that image is sent with the
 * stored mobile number to request an SMS code, after which TimeCount locks the SMS label for 60
 * seconds. Saving first checks the three password fields locally, then posts the old and new
 * passwords, the SMS code and the stored user_token. Replies are parsed with Gson and their UI
 * work is posted through runOnUiThread; a successful change clears the token and opens
 * LoginActivity.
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改登录密码
 */

public class UpdataPwdActivity extends BaseActivity {

    /**
     * Assigned directly by the generated view binder, so these must stay non-private and are valid
     * only between binding and unbinding.
     */
    ImageView ivBack;
    EditText edit_uodatap_original;
    EditText edit_updatap_new;
    EditText edit_updataz_new;
    TextView btn_updata_save;
    TextView title;
    TextView tv_updata_mobil;
    TextView tv_back_pwd;
    ImageView iv_tuwen_yanzen;
    TextView tv_mobile_sms;
    EditText edit_regist_tuwen;
    EditText edit_mobile_code;


    /**
     * Holds the last text read from edit_regist_tuwen in mobile_code, which passes it to get_tuwen
     * without checking whether it is empty.
     */
    private String tuwen_code;

    private String TAG = "UpdataPwd";

    private String MXH_URL;

    /**
     * Created in initView, started only after a successful SMS request, and cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_pwd;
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
        // The image is requested as soon as the screen opens, so one is already showing before the
        // user can tap anything.
        updata_tuwen_sms();

    }

    private void getMXH_URL() {
        MXH_URL = SPUtils.getString(this, "demo", "demo");
    }

    private void initView() {
        title.setText(R.string.updata_pwd);
        // The starting Intent must carry an extras bundle; getExtras() returns null without one,
        // and this line then throws.
        String mobile = getIntent().getExtras().getString("mobile");
        tv_updata_mobil.setText("请为您的账号" + mobile + "设置\n新的登录密码");
        // Counts 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, so
        // 42500 ms left reads 42s, and onFinish re-enables the label.
        mTimeCount = new TimeCount(60000, 1000);
    }

    /*
  * 图文验证
  *
  * */
    public void tuwen_yanzheng() {
        updata_tuwen_sms();
    }


    /*
     * 加载图文验证码
     *
     * */
    private void updata_tuwen_sms() {
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        // ImageLoader fetches the image in the background and sets it on iv_tuwen_yanzen; each
        // call replaces the shown image.
        ImageLoader.getInstance().displayImage("https://api.example/api/getCaptcha?identifier=" + identifier + "&ren=" + imei, iv_tuwen_yanzen);
    }




    public void mobile_code(){
        // The number comes from stored preferences, not from a field on this screen. An empty
        // value gets the enter-number toast, and a value rejected by TextDataUtil.isMobileNO gets
        // the correct-number toast.
        final String mobile = SPUtils.getString(this,"mobile","mobile");

        tuwen_code = edit_regist_tuwen.getText().toString();
        if (!mobile.isEmpty()){
            if (TextDataUtil.isMobileNO(mobile)){
                get_tuwen(mobile,tuwen_code);
            }else {
                ToastUtil.showLongToast("请输入正确的手机号码");
            }
        }else {
            ToastUtil.showLongToast("请输入手机号码！");
        }
    }


    /*
     * 获取验证码
     *
     * */
    private void get_tuwen(String mobile,String text){

        SPUtils.getString(this,"user_token","user_token");
        // The parameters name the Base module, the SendSms action and findpwd, plus the mobile
        // number and the typed text; the map that RequestUrl.test returns is what gets posted.
        Map<String,String> map = RequestUrl.test(RequestUrl.get_duanxin_code("Base","SendSms","findpwd",mobile,text ));
        // Both callbacks dismiss this dialog, so it never stays on screen after a failed or
        // answered request.
        ProgressDialog.show(this,"");

        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final TypeBean bean;
                try {
                    // A body that does not parse as TypeBean is only logged, and the user sees no
                    // message.
                    bean = new Gson().fromJson(response.body().string(), TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean != null) {
                    // Status 0 is success. The toast and mTimeCount.start() run on the UI thread
                    // because the countdown changes tv_mobile_sms.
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
                        // Any other status shows the server's msg text as a short toast.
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
     * Non-static inner class, so its callbacks can reach the activity's tv_mobile_sms. Disabling
     * the label on each tick blocks new requests until the minute is over.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_mobile_sms.setEnabled(true);
            tv_mobile_sms.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_mobile_sms.setEnabled(false);
            tv_mobile_sms.setText("重新获取" + millisUntilFinished / 1000 + "s");

        }
    }


    /*
   * 提交
   *
   * */
    private void submitData(String old_data, String new_data, String suerd_data) {


        // The SMS code is read straight from edit_mobile_code instead of being passed in, and it
        // is sent as typed, even when empty.
        Map<String, String> map = RequestUrl.test(RequestUrl.updata_pwd("Member", "UpdateLoginPassword", SPUtils.getString(this, "user_token", "user_token"),old_data,edit_mobile_code.getText().toString(),new_data, suerd_data));

        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {

                Log.e(TAG, String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                final SmsCodeBean smsCodeBean;
                try {
                    smsCodeBean = new Gson().fromJson(response.body().string(), SmsCodeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG + "122=", (smsCodeBean == null ? null : smsCodeBean.getMsg()) + "");
                if (smsCodeBean != null) {
                    if (smsCodeBean.getStatus() == 0) {
                        // On status 0 the stored token is cleared, is_login and the bankcar keys
                        // are overwritten, LoginActivity is started and this screen finishes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(AppContext.getContext().getResources()
                                        .getString(R.string.pwd_success));

                                SPUtils.saveString(UpdataPwdActivity.this,"user_token","");
                                SPUtils.saveBoolean(UpdataPwdActivity.this,"is_login",true);
                                SPUtils.saveString(UpdataPwdActivity.this, "bankcar_num", "bankcar_num");
                                SPUtils.saveString(UpdataPwdActivity.this, "bankcar_name", "bankcar_name");
                                startActivity(new Intent(UpdataPwdActivity.this, LoginActivity.class));
                                finish();
                            }
                        });
                    } else {
                        // Other statuses only show the server's msg, and the fields keep their
                        // text for another try.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast(smsCodeBean.getMsg());
                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: an empty old password, then both new
     * entries between 6 and 16 characters, then equality. For example, abc123 and abc1234 both
     * pass the length check but differ, which gives the data_equally message. Only when all three
     * pass is submitData called.
     */
    public void updata_save() {

        String old_data = edit_uodatap_original.getText().toString();
        String new_data = edit_updatap_new.getText().toString();
        String suerd_data = edit_updataz_new.getText().toString();

        if (!old_data.isEmpty()) {
            if (new_data.length() >= 6 && new_data.length() <= 16 && suerd_data.length() >= 6 && suerd_data.length() <= 16) {
                if (new_data.equals(suerd_data)) {
                    submitData(old_data, new_data, suerd_data);
                } else {
                    ToastUtil.showLongToast(AppContext.getContext().getResources().getString(R.string.data_equally));
                }
            } else {
                ToastUtil.showShortToast("请输入6-16位新密码");
            }
        } else {
            ToastUtil.showLongToast("请输入原始密码");
        }
    }

    public void back() {
        finish();
    }

    /**
     * Opens BackPwdActivity and finishes this screen, so going back from there skips this one.
     */
    public void back_pwd(){
        startActivity(new Intent(this,BackPwdActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below are called as a pair in each activity so
        // the analytics session is recorded.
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
        // Cancelling keeps onTick and onFinish from touching tv_mobile_sms after the activity is
        // destroyed.
        mTimeCount.cancel();
    }
}
