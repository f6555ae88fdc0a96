/*
 * Tests for changing the login password and the bound mobile number against the ApiServer. Both
 * helpers answer the screen's captcha and SMS request, fill the form, click save and return the
 * screen. Each test then checks the toast, the next activity or the member record on the server. A
 * later log-in through LoginActivity shows which password or number the server now accepts.
 */
package com.welrabex.community.account;

import android.content.Intent;
import android.widget.CheckBox;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.SettingActivity;
import com.welrabex.community.ui.activity.UpdataMobileActivity;
import com.welrabex.community.ui.activity.UpdataPwdActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTest {

    /**
     * With code null, the SMS code the server actually sent is typed; any other value is typed as
     * given, so a test can send a wrong one. The original password typed is always PASSWORD,
     * whatever the server record holds.
     */
    private UpdataPwdActivity changePassword(String code, String password, String again) {
        UpdataPwdActivity activity = open(UpdataPwdActivity.class, new Intent().putExtra("mobile", MOBILE)).get();
        // The header embeds the mobile from the intent extra, which shows the extra reached the
        // screen.
        assertEquals("请为您的账号" + MOBILE + "设置\n新的登录密码", SettingTest.text(activity, R.id.tv_updata_mobil));
        String sent = sms(activity, R.id.edit_regist_tuwen, R.id.tv_mobile_sms);
        type(activity, R.id.edit_uodatap_original, PASSWORD);
        type(activity, R.id.edit_updatap_new, password);
        type(activity, R.id.edit_updataz_new, again);
        type(activity, R.id.edit_mobile_code, code == null ? sent : code);
        click(activity, R.id.btn_updata_save);
        return activity;
    }

    /**
     * The agreement checkbox is ticked before the click, and the outcome is judged only by the
     * toast text.
     */
    private void logIn(String mobile, String password, String toast) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_login_username, mobile);
        type(login, R.id.edit_login_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.btn_login_save);
        seen(toast);
    }

    @Test
    public void changesTheLoginPassword() {
        // Saving sends the screen on to LoginActivity. After that the old password is refused and
        // the new one logs in.
        next(changePassword(null, "newpwd1", "newpwd1"), LoginActivity.class);
        seen("密码修改成功");
        logIn(MOBILE, PASSWORD, "密码错误");
        logIn(MOBILE, "newpwd1", "登录成功");
    }

    @Test
    public void refusesAWrongCodeOrADifferentRepeat() {
        // A wrong code is refused, and so is a repeat that differs from the new password. Neither
        // reaches the record: the stored password stays PASSWORD.
        changePassword("000000", "newpwd1", "newpwd1");
        seen("短信验证码错误");
        changePassword(null, "newpwd1", "newpwd2");
        seen("两次输入的密码不一致");
        assertEquals(PASSWORD, user().get("password"));
    }

    @Test
    public void refusesAWrongOriginalPassword() {
        // The server record no longer matches the PASSWORD the helper types as the original, so
        // the change is refused and the stored value stays other12.
        user().put("password", "other12");
        changePassword(null, "newpwd1", "newpwd1");
        seen("原密码错误");
        assertEquals("other12", user().get("password"));
    }

    /**
     * Moves the member to 13900000002 using the given login password and the SMS code actually
     * sent.
     */
    private UpdataMobileActivity changeMobile(String password) {
        UpdataMobileActivity activity = start(UpdataMobileActivity.class);
        assertEquals("当前手机号码：" + MOBILE, SettingTest.text(activity, R.id.tv_user_phone));
        String code = sms(activity, R.id.edit_regist_tuwen, R.id.tv_mobile_sms);
        type(activity, R.id.edit_mobile_pwd, password);
        type(activity, R.id.edit_mobile_phone, "13900000002");
        type(activity, R.id.edit_mobile_code, code);
        click(activity, R.id.btn_mobile_save);
        return activity;
    }

    @Test
    public void changesThePhone() {
        UpdataMobileActivity activity = changeMobile(PASSWORD);
        next(activity, LoginActivity.class);
        // The screen stores the new number locally under mobile before moving to login.
        assertEquals("13900000002", SPUtils.getString(activity, "mobile", null));
        // The old number no longer exists on the server. Logging in with the new one makes the
        // settings screen show it once its profile has loaded.
        logIn(MOBILE, PASSWORD, "该账号不存在");
        Jobs.login(server, "13900000002", PASSWORD);
        SettingActivity setting = start(SettingActivity.class);
        Jobs.waitFor(() -> SettingTest.text(setting, R.id.tv_setting_mobile).equals("13900000002"));
    }

    @Test
    public void refusesAWrongLoginPassword() {
        // A wrong login password is refused, and the server record keeps the old mobile.
        changeMobile("wrong11");
        seen("登录密码错误");
        assertEquals(MOBILE, user().get("mobile"));
    }
}
