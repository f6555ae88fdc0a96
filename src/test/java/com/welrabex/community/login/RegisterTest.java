/*
 * Tests RegisterActivity against a local ApiServer: signing up with the captcha and SMS code and
 * then logging in, and the refusals for an empty phone and a wrong captcha.
 */
package com.welrabex.community.login;

import android.widget.CheckBox;
import android.widget.TextView;

import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersWithTheSmsCodeAndThenLogsIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The screen loads a captcha when it starts; the test waits for the server to issue it and
        // reuses its text.
        Jobs.waitFor(() -> server.lastCaptcha != null);
        type(activity, R.id.edit_regist_tel, "13900000001");
        type(activity, R.id.edit_regist_imgs, server.lastCaptcha);
        click(activity, R.id.tv_get_sms);
        assertEquals("验证码已发送", Jobs.toast());
        // After sending, the SMS button's text is expected to start with 重新获取.
        Jobs.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_get_sms)).getText().toString().startsWith("重新获取"));

        type(activity, R.id.edit_regist_code, server.smsCodes.get("13900000001"));
        type(activity, R.id.edit_regist_pwd, "newpass1");
        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        click(activity, R.id.tv_regist_save);
        Jobs.waitFor(activity::isFinishing);
        assertEquals("注册成功", Jobs.toast());

        // Logging in with the new password proves the account now exists on the server.
        Jobs.login(server, "13900000001", "newpass1");
        assertEquals("登录成功", Jobs.toast());
    }

    @Test
    public void aWrongCaptchaSendsNoCodeAndAnEmptyPhoneIsRefused() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Saving with nothing typed is refused first for the missing phone.
        click(activity, R.id.tv_regist_save);
        assertEquals("请输入注册手机号", Jobs.toast());
        type(activity, R.id.edit_regist_tel, "13900000002");
        type(activity, R.id.edit_regist_imgs, "wrong");
        click(activity, R.id.tv_get_sms);
        // The wrong-captcha toast is polled for, and the server must hold no SMS code for any
        // number.
        Jobs.waitFor(() -> "图形验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(server.smsCodes.isEmpty());
    }
}
