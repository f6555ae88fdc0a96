/*
 * Shows the screen for changing the phone number: onCreate tints the status bar, sets the title,
 * prepares a 60-second countdown and loads a captcha image into ivUmobileIt from a URL built from
 * SPUtils.newCaptchaIdentifier() and UniqueIdentifierUtil.imei(). Its view fields are filled by
 * the ViewBinder, which also calls back(), umobile_save() and UmobileGcode() on clicks. Those two
 * handlers check the inputs in a fixed order and show a toast for the first empty one.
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

public class AgentUpdataMobileActivity extends BaseActivity {
    /**
     * Left package-private because the ViewBinder in the same package assigns and clears these
     * fields directly.
     */
    ImageView ivBack;
    TextView title;
    TextView tvUmobileCurrent;
    EditText editUmobilePwd;
    EditText editUmobileTel;
    EditText editUmobile;
    EditText editUmobileCode;
    TextView editUmobileSave;
    ImageView ivUmobileIt;
    TextView tvUmobileGcode;
    private String TAG = "AgentUpdataMobile";
    private TimeCount mTimeCount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_updata_mobile;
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
        tintManager.setStatusBarTintResource(R.color.dc_bg);
        // initView uses title, so the views must already be bound when super.onCreate returns.
        initView();
        updata_tuwen_sms();
    }

    private void initView() {
        title.setText("修改手机号码");
        mTimeCount = new TimeCount(60000, 1000);
    }

    /**
     * 更新图文验证
     */
    private void updata_tuwen_sms() {
        String identifier = SPUtils.newCaptchaIdentifier(); //识别码
        String imei = UniqueIdentifierUtil.imei();
        // Both are placed in the query string as they are.
        String httpurl = "https://api.captcha-service.example/api/getCaptcha?identifier=" + identifier + "&ren=" + imei;
        ImageLoader.getInstance().displayImage(httpurl, ivUmobileIt);
    }
    /**
     * 修改手机号码
     */
    public void umobile_save() {
        String mobilepswd = editUmobilePwd.getText().toString();
        String mobiletitle = editUmobileTel.getText().toString();
        String smstitle = editUmobileCode.getText().toString();
        // Checks run password, then new number, then SMS code, and only the first empty field is
        // reported; with password and number both empty, the toast asks for the login password.
        // isEmpty does not trim, so a field holding only spaces passes.
        if (!mobilepswd.isEmpty()) {
            if (!mobiletitle.isEmpty()) {
                if (!smstitle.isEmpty()){
                }else {
                    ToastUtil.showShortToast("请输入手机验证码");
                }
            } else {
                ToastUtil.showShortToast("请输入新手机号码");
            }
        } else {
            ToastUtil.showShortToast("请输入登录密码");
        }
    }
    /**
     * 获取手机验证码
     */
    public void UmobileGcode() {
        String mobiletitle = editUmobileTel.getText().toString();
        String uuidtitle = editUmobile.getText().toString();
        // The new number is checked before the captcha text, so with both empty only the number
        // prompt appears.
        if (!mobiletitle.isEmpty()) {
            if (!uuidtitle.isEmpty()){
            }else {
                ToastUtil.showShortToast("请输入图文验证码");
            }
        } else {
            ToastUtil.showShortToast("请输入新的手机号");
        }
    }
    public void back() {
        finish();
    }
    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            tvUmobileGcode.setEnabled(false);
            tvUmobileGcode.setText("获取验证码");
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tvUmobileGcode.setEnabled(false);
            // Integer division truncates: with 59400 ms left, 59400 / 1000 is 59 and the text
            // reads 重新获取59s.
            tvUmobileGcode.setText("重新获取"+millisUntilFinished / 1000+"s");
        }
    }
}
