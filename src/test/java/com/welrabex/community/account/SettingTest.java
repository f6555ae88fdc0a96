package com.welrabex.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.ui.activity.AddBankCarActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.PayCheckActivity;
import com.welrabex.community.ui.activity.RealNameActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.SwitchAccountActivity;
import com.welrabex.community.ui.activity.UpdataMobileActivity;
import com.welrabex.community.ui.activity.UpdataPayPwdActivity;
import com.welrabex.community.ui.activity.UpdataPwdActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountTest {

    private SettingActivity setting() {
        SettingActivity activity = start(SettingActivity.class);
        waitFor(() -> text(activity, R.id.tv_setting_mobile).equals(MOBILE));
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfile() {
        SettingActivity activity = setting();
        assertEquals(user().get("user_id"), text(activity, R.id.tv_user_id));
        assertEquals("未设置", text(activity, R.id.tv_pay_setting));
        assertEquals("未实名,去认证", text(activity, R.id.tv_true_name_type));
        assertEquals("未绑定", text(activity, R.id.tv_user_info));
        assertEquals("设置", text(activity, R.id.tv_zfb_updata));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_logoff).getVisibility());
    }

    @Test
    public void opensTheChangeScreens() {
        SettingActivity activity = setting();
        click(activity, R.id.rel_sett_phonen);
        next(activity, UpdataMobileActivity.class);
        click(activity, R.id.rel_sett_lpwd);
        assertEquals(MOBILE, next(activity, UpdataPwdActivity.class).getStringExtra("mobile"));
        click(activity, R.id.rel_settpaypwd);
        assertEquals(MOBILE, next(activity, UpdataPayPwdActivity.class).getStringExtra("mobile"));
        click(activity, R.id.rel_true_name);
        next(activity, RealNameActivity.class);
        click(activity, R.id.btn_switch_account);
        next(activity, SwitchAccountActivity.class);
    }

    @Test
    public void bindsABankCardThroughTheSmsCheckOnceRealNamed() {
        click(setting(), R.id.rel_user_info);
        seen("请先实名认证");
        user().put("is_name_auth", 2);
        SettingActivity activity = setting();
        click(activity, R.id.rel_user_info);
        Intent check = next(activity, PayCheckActivity.class);
        assertEquals("bank", check.getStringExtra("from"));
        PayCheckActivity pay = open(PayCheckActivity.class, check).get();
        assertEquals(MOBILE, text(pay, R.id.edit_phone));
        click(pay, R.id.btn_updata_save);
        seen("请输入验证码");
        String code = sms(pay, R.id.edit_regist_tuwen, R.id.tv_mobile_sms);
        type(pay, R.id.edit_mobile_code, code);
        click(pay, R.id.btn_updata_save);
        assertEquals(code, next(pay, AddBankCarActivity.class).getStringExtra("code"));
    }

    @Test
    public void setsAlipayWithTheSmsCode() {
        ActivityController<SettingActivity> controller = open(SettingActivity.class, null);
        SettingActivity activity = controller.get();
        click(activity, R.id.rel_zfb_info);
        Intent check = next(activity, PayCheckActivity.class);
        PayCheckActivity pay = open(PayCheckActivity.class, check).get();
        type(pay, R.id.edit_mobile_code, sms(pay, R.id.edit_regist_tuwen, R.id.tv_mobile_sms));
        click(pay, R.id.btn_updata_save);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_zfb_sure) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_zfb_account)).setText("zhang@example.com");
        ((TextView) dialog.findViewById(R.id.edit_zfb_name)).setText("张三");
        dialog.findViewById(R.id.tv_zfb_sure).performClick();
        waitFor(() -> !dialog.isShowing());
        seen("成功");
        controller.pause().resume();
        waitFor(() -> text(activity, R.id.tv_zfb_updata).equals("修改"));
        assertEquals("zha****@example.com", text(activity, R.id.tv_setting_aliaccount));
    }

    @Test
    public void logsOutAndCancelsTheAccount() {
        SettingActivity activity = setting();
        SettingActivity other = setting();
        click(activity, R.id.btn_out_login);
        next(activity, LoginActivity.class);
        assertEquals("user_token", SPUtils.getString(activity, "user_token", null));
        click(other, R.id.btn_logoff);
        seen("你的帐号注销已提交");
        next(other, LoginActivity.class);
    }

    @Test
    public void switchesPushAndClearsTheCache() {
        SettingActivity activity = setting();
        click(activity, R.id.sw_msg_push);
        assertFalse(SPUtils.getBoolean(activity, "push_toggle", true));
        click(activity, R.id.rel_sett_cache);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", ((TextView) tip.findViewById(R.id.tv_tip_body)).getText().toString());
        tip.findViewById(R.id.tv_tip_sure).performClick();
        seen("清除成功！");
        assertEquals("0.0M", text(activity, R.id.tv_delete_cache));
    }
}
