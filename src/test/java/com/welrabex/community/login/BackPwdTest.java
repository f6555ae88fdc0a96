/*
 * Tests the password reset screen, BackPwdActivity, against a local ApiServer that holds one
 * member with the password oldpass1. One test puts a broken server in place, first an error page
 * and then an empty 200 answer, and expects the reset submit to survive both. The other walks
 * through a refused short password, the captcha and SMS code, the reset itself, and logins with
 * the old and new passwords.
 */
package com.welrabex.community.login;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.ui.activity.BackPwdActivity;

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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BackPwdTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        server.addUser("13700000001", "oldpass1", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anErrorPageOrAnEmptyAnswerDoesNotCrashTheReset() throws Exception {
        BackPwdActivity activity = Robolectric.buildActivity(BackPwdActivity.class).setup().get();
        type(activity, R.id.edit_back_phone, "13700000001");
        type(activity, R.id.edit_back_code, "123456");
        type(activity, R.id.edit_back_pwd, "newpass1");
        try (BrokenServer broken = BrokenServer.errorPage()) {
            Jobs.waitASecond();
            click(activity, R.id.btn_login_save);
            assertNull(broken.thrown(1));
        }
        // This time the broken server answers 200 with an empty body rather than an error page.
        try (BrokenServer broken = new BrokenServer(200, "")) {
            Jobs.waitASecond();
            click(activity, R.id.btn_login_save);
            assertNull(broken.thrown(1));
        }
    }

    @Test
    public void refusesAShortPasswordThenResetsItSoOnlyTheNewOneLogsIn() {
        BackPwdActivity activity = Robolectric.buildActivity(BackPwdActivity.class).setup().get();
        type(activity, R.id.edit_back_phone, "13700000001");
        type(activity, R.id.edit_back_code, "123456");
        // Three characters is below the 6-to-16 range the toast names.
        type(activity, R.id.edit_back_pwd, "123");
        Jobs.waitASecond();
        click(activity, R.id.btn_login_save);
        assertEquals("请输入6-16位密码！", Jobs.toast());

        // The screen fetches a captcha on its own when it starts; the test waits until the server
        // has issued one and types it back.
        Jobs.waitFor(() -> server.lastCaptcha != null);
        type(activity, R.id.edit_regist_tuwen, server.lastCaptcha);
        click(activity, R.id.iv_back_pwdg);
        assertEquals("验证码已发送", Jobs.toast());
        // The SMS code is read from what the server recorded for this phone number.
        type(activity, R.id.edit_back_code, server.smsCodes.get("13700000001"));
        type(activity, R.id.edit_back_pwd, "newpass1");
        Jobs.waitASecond();
        click(activity, R.id.btn_login_save);
        Jobs.waitFor(activity::isFinishing);
        assertEquals("找回成功！", Jobs.toast());

        // The old password must now be refused and only the new one accepted.
        Jobs.login(server, "13700000001", "oldpass1");
        assertEquals("密码错误", Jobs.toast());
        Jobs.login(server, "13700000001", "newpass1");
        assertEquals("登录成功", Jobs.toast());
    }
}
