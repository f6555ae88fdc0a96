/*
 * Tests for the pay password. The SMS check screen leads to the set screen, and the saved value
 * lands both in the server record and on the settings screen. After that, the find-pay-password
 * screen moves on instead of refusing. Other cases cover the refusal before any pay password
 * exists, a mismatch caught while typing, and a save answered by an error page.
 */
package com.welrabex.community.account;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.BackPayPwdActivity;
import com.welrabex.community.ui.activity.SetPayPwdActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.UpdataPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static com.welrabex.community.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends AccountTest {

    /**
     * The screen shows the member's mobile prefilled. The SMS code actually sent is typed before
     * saving, and the screen is returned so the caller can check what follows.
     */
    private BackPayPwdActivity findPayPassword() {
        BackPayPwdActivity activity = start(BackPayPwdActivity.class);
        assertEquals(MOBILE, SettingTest.text(activity, R.id.edit_bpay_mobile));
        type(activity, R.id.edit_bpay_code, sms(activity, R.id.edit_tuwen_code, R.id.tv_pay_pwd));
        click(activity, R.id.btn_back_save);
        return activity;
    }

    @Test
    public void setsThePayPasswordAfterTheSmsCheck() {
        UpdataPayPwdActivity check = start(UpdataPayPwdActivity.class);
        type(check, R.id.edit_up_code, sms(check, R.id.edit_regist_tuwen, R.id.tv_up_sms));
        click(check, R.id.btn_up_save);
        next(check, SetPayPwdActivity.class);
        // next() only checks the intent; the set screen is then built fresh, without that intent.
        SetPayPwdActivity set = start(SetPayPwdActivity.class);
        type(set, R.id.passwordInputView, "123456");
        type(set, R.id.pwdInputView, "123456");
        click(set, R.id.btn_setpay_pwd);
        seen("设置成功");
        assertEquals("123456", user().get("pay_password"));
        SettingActivity setting = start(SettingActivity.class);
        waitFor(() -> SettingTest.text(setting, R.id.tv_pay_setting).equals("修改"));
        // With a pay password now stored, the find screen forwards to UpdataPayPwdActivity.
        next(findPayPassword(), UpdataPayPwdActivity.class);
    }

    @Test
    public void refusesUnsetOrDifferentPasswords() {
        findPayPassword();
        seen("您还未设置支付密码");
        SetPayPwdActivity set = start(SetPayPwdActivity.class);
        type(set, R.id.passwordInputView, "123456");
        type(set, R.id.pwdInputView, "123457");
        // The mismatch toast shows right after the second entry, before any click. After the
        // click, pay_password is still absent on the server.
        seen("亲，两次密码不一致！");
        click(set, R.id.btn_setpay_pwd);
        assertNull(user().get("pay_password"));
    }

    @Test
    public void anErrorPageDoesNotCrashTheSave() throws Exception {
        SetPayPwdActivity set = start(SetPayPwdActivity.class);
        type(set, R.id.passwordInputView, "123456");
        type(set, R.id.pwdInputView, "123456");
        // try-with-resources closes BrokenServer right after the click, even if the assertion
        // fails, so the error page is limited to this save.
        try (BrokenServer broken = BrokenServer.errorPage()) {
            click(set, R.id.btn_setpay_pwd);
            assertNull(broken.thrown(1));
        }
    }
}
