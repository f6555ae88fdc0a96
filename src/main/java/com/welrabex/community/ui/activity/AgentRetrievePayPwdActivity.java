/*
 * Screen for recovering a pay password. onCreate tints the status bar, sets the title, creates a
 * 60-second countdown and loads a captcha image. The captcha URL is built from a new identifier
 * and the device IMEI. The click handlers check whether their input fields are empty and show a
 * prompt toast when they are. The TimeCount inner class counts down on the code-request view's
 * label.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;

public class AgentRetrievePayPwdActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    TextView tvRetrieveCurrent;
    EditText editRetrievePwd;
    ImageView ivRetrieveIt;
    EditText editRetrieveCode;
    TextView tvRetrieveGcode;
    EditText editRetrieveNpwd;
    TextView editRetrieveSave;
    private String TAG = "AgentRetrievePayPwd";
    /**
     * Created in initView with a 60-second span and one-second ticks.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_retrieve_pay_pwd;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.dc_bg);//通知栏所需颜色
        initView();
        // Runs after initView, so the captcha image view has already been bound and the title set.
        updata_tuwen_sms();
    }

    private void initView() {
        title.setText("找回支付密码");
        // 60000 ms in total at 1000 ms intervals gives about one onTick per second.
        mTimeCount = new TimeCount(60000, 1000);
    }

    //图文验证
    private void updata_tuwen_sms() {
        String identifier = SPUtils.newCaptchaIdentifier();
        String imei = UniqueIdentifierUtil.imei();
        // The identifier and IMEI are added as query parameters, and the image loader downloads
        // the result into ivRetrieveIt.
        ImageLoader.getInstance().displayImage("https://api.community-app.example/api/getCaptcha?" + "identifier=" + identifier + "&ren=" + imei, ivRetrieveIt);
    }

    //找回保存按钮
    public void retrieve_save() {
        String edit_retrieve_code = editRetrieveCode.getText().toString();
        String edit_retrieve_npwd = editRetrieveNpwd.getText().toString();
        // The SMS code is checked first. An empty code shows only that prompt, and a filled code
        // with an empty new password shows the other prompt. With both filled, no toast appears.
        if (!edit_retrieve_code.isEmpty()) {
            if (edit_retrieve_npwd.isEmpty()) {
                ToastUtil.showShortToast("请输入新的支付密码");
            }
        } else {
            ToastUtil.showShortToast("请输入手机验证码");
        }
    }

    //找回获取验证码按钮
    public void retrieve_gcode() {
        String mobile = SPUtils.getString(this, "mobile", "mobile");
        String text = editRetrievePwd.getText().toString();
        // This checks only the captcha text field; an empty value shows the captcha prompt.
        if (text.isEmpty()) {
            ToastUtil.showShortToast("请输入图文验证码");
        }
    }

    //返回按钮
    public void back() {
        finish();
    }

    /**
     * A non-static inner class so its callbacks can reach tvRetrieveGcode on the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvRetrieveGcode.setEnabled(false);
            // When the countdown ends, the label goes back to the original request text.
            tvRetrieveGcode.setText("获取验证码");
        }

        @Override
        public void onTick(long l) {
            tvRetrieveGcode.setEnabled(false);
            // l is the time left in milliseconds, and integer division drops the fraction, so
            // 59400 ms shows as "重新获取59s".
            tvRetrieveGcode.setText("重新获取" + l / 1000 + "s");
        }
    }

}
