/*
 * Tests LoginActivity against a local ApiServer: a successful login, what it stores, the form's
 * own checks, the password visibility toggle and the links to other screens. Most tests go through
 * submit, which starts a fresh login screen, types name and password, sets the agreement box and
 * clicks log in without waiting. Results are read from toasts, the next started intent and SPUtils
 * and SpUtil preferences, and for broken answers from BrokenServer.
 */
package com.welrabex.community.login;

import android.content.Intent;
import android.text.InputType;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welrabex.community.BrokenServer;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.model.LoginBean;
import com.welrabex.community.ui.activity.BackPwdActivity;
import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.activity.MainActivity;
import com.welrabex.community.ui.activity.RegisterActivity;
import com.welrabex.community.ui.activity.WebViewActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ApiServer;

import static com.welrabex.community.Jobs.click;
import static com.welrabex.community.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void logsInAndOpensTheMainScreen() {
        server.addUser("13800000001", "secret1", null);
        LoginActivity activity = submit("13800000001", "secret1", true);
        assertEquals("登录成功", Jobs.toast());
        // The main screen starts only after the login answer comes back, so the test polls before
        // taking its intent.
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A missing tab extra would read as -1, so 0 proves the extra was set.
        assertEquals(0, next.getIntExtra("tab", -1));
        assertEquals("13800000001", SPUtils.getString(activity, "mobile", null));
        assertTrue(SPUtils.getBoolean(activity, "is_login", false));
        // The account cache is a list of LoginBean.DataBean; the new login's mobile must be in the
        // first entry.
        ArrayList<LoginBean.DataBean> accounts = (ArrayList<LoginBean.DataBean>) SpUtil.getObj(activity, "cache_account");
        assertEquals("13800000001", accounts.get(0).getMobile());
    }

    @Test
    public void theCachedAccountKeepsNoPassword() {
        server.addUser("13800000004", "secret4", null);
        LoginActivity activity = submit("13800000004", "secret4", true);
        assertEquals("登录成功", Jobs.toast());
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Reads the raw cache_account value from the config_obj preferences, stored as Base64
        // text.
        String stored = activity.getSharedPreferences("config_obj", 0).getString("cache_account", "");
        // ISO-8859-1 maps each decoded byte to one char, so any byte sequence decodes and an ASCII
        // password stored inside would show up as a substring.
        assertFalse(new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.ISO_8859_1).contains("secret4"));
    }

    @Test
    public void anErrorPageOrAnEmptyAnswerDoesNotCrashTheLogIn() throws Exception {
        server.addUser("13800000005", "secret5", null);
        try (BrokenServer broken = BrokenServer.errorPage()) {
            // The error page is tried first, then an empty 200 answer; each gets a new login
            // screen from submit.
            submit("13800000005", "secret5", true);
            assertNull(broken.thrown(1));
        }
        try (BrokenServer broken = new BrokenServer(200, "")) {
            submit("13800000005", "secret5", true);
            assertNull(broken.thrown(1));
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        server.addUser("13800000002", "secret2", null);
        LoginActivity activity = submit("13800000002", "wrong12", true);
        assertEquals("密码错误", Jobs.toast());
        // A refused login must leave no user token stored.
        assertEquals(null, SPUtils.getString(activity, "user_token", null));
    }

    @Test
    public void checksTheAgreementTheNameAndThePasswordLength() {
        // Three separate screens: agreement unchecked, empty name, then a five-character password,
        // one below the 6-to-16 range; each result is read from the latest toast.
        submit("13800000003", "secret3", false);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        submit("", "secret3", true);
        assertEquals("手机号/用户名不能为空", ShadowToast.getTextOfLatestToast());
        submit("13800000003", "12345", true);
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAndHidesThePassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = activity.findViewById(R.id.edit_login_pwd);
        // The first click shows the password as plain text; the second restores the text class
        // with the password variation.
        click(activity, R.id.iv_login_show);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(activity, R.id.iv_login_show);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }

    @Test
    public void opensRegisterAndThePasswordReset() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_login_regist);
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.btn_updata_pwd);
        assertEquals(BackPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensThePrivacyPageTheServerNames() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_pri);
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私协议", web.getStringExtra("msg"));
        // Fetching the intent's url with OkHttp checks that it points at a page the server serves,
        // one containing privacy_agreement.
        String page = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("url")).build()).execute().body().string();
        assertTrue(page.contains("privacy_agreement"));
    }

    /**
     * Builds a new LoginActivity on every call, so no screen state carries between calls; it
     * returns right after the click, so callers wait for any answer themselves.
     */
    private LoginActivity submit(String name, String password, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edit_login_username, name);
        type(activity, R.id.edit_login_pwd, password);
        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(agreed);
        click(activity, R.id.btn_login_save);
        return activity;
    }
}
