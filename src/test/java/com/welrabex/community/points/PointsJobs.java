package com.welrabex.community.points;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welrabex.community.Jobs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the points tests share: the stand-in, a member logged in through the real log-in, the screens' views. */
public abstract class PointsJobs {
    static final String MOBILE = "13900000001";
    ApiServer server;
    Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        shadowOf(Jobs.login(server, MOBILE, "secret1")).getNextStartedActivity();
        user = server.users.get(MOBILE);
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** waits for the shown dialog that holds the view */
    static Dialog dialogWith(int id) {
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** waits for the next activity the screen starts */
    static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        Jobs.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** waits for the next toast and answers its text */
    static String toast() {
        String text = Jobs.toast();
        ShadowToast.reset();
        return text;
    }
}
