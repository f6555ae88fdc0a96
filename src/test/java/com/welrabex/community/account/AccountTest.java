/*
 * Shared base for the account screen tests. Before each test it starts a fresh ApiServer and logs
 * a member in, and after each test it stops the server. Subclasses open screens with Robolectric
 * and read or edit the member's record straight from the server's users map. They check outcomes
 * through toasts and started activities, and they wait for them because answers from the server
 * arrive asynchronously.
 */
package com.welrabex.community.account;

import android.app.Activity;
import android.content.Intent;

import com.welrabex.community.Jobs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' common part: the stand-in, a member logged in, captcha and SMS code. */
abstract class AccountTest {
    static final String MOBILE = "13900000001";
    static final String PASSWORD = "secret1";
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The login leaves a started activity queued, and this line takes it off so that next() in
        // a test only reads an activity the test itself caused.
        shadowOf(Jobs.login(server, MOBILE, PASSWORD)).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The member's record as the server holds it, keyed by mobile. Tests edit it in place to set
     * up a state, or read it to check a change.
     */
    Map<String, Object> user() {
        return server.users.get(MOBILE);
    }

    <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so the screen has finished loading before a test
        // types or clicks.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    <T extends Activity> T start(Class<T> cls) {
        return open(cls, null).get();
    }

    /** types the captcha the screen shows, asks for the SMS code and answers it */
    String sms(Activity activity, int captcha, int button) {
        return Jobs.sms(server, MOBILE, activity, captcha, button);
    }

    static void seen(String toast) {
        // Waits until the latest toast matches. If waitFor gives up with an AssertionError, the
        // assertEquals below reports the expected and actual text instead of a bare timeout.
        try {
            Jobs.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    static Intent next(Activity activity, Class<?> cls) {
        // Polls with peek so nothing is consumed while waiting, then pops the intent and checks
        // that it names the expected class.
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
