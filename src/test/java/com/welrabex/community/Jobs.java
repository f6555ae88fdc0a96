package com.welrabex.community;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.ui.activity.LoginActivity;
import com.welrabex.community.ui.util.SPUtils;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: waiting for the stand-in's answer, and what the user sees. */
public class Jobs {

    /** runs the main looper until the condition holds (10 s at most) */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * logs in through the real LoginActivity (the member is made on the stand-in if missing) and
     * waits for its toast; logged in, SharedPreferences hold user_token, mobile and shop_id
     */
    public static LoginActivity login(ApiServer server, String mobile, String password) {
        if (!server.users.containsKey(mobile)) {
            server.addUser(mobile, password, null);
        }
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edit_login_username, mobile);
        type(activity, R.id.edit_login_pwd, password);
        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        click(activity, R.id.btn_login_save);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        if (activity.getString(R.string.login_success).equals(ShadowToast.getTextOfLatestToast())) {
            // MainActivity is started from OkHttp's thread after the toast: let it land, then forget it
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            shadowOf(activity).clearNextStartedActivities();
        }
        return activity;
    }

    /** waits for a toast and answers its text */
    public static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * a click that TextDataUtil.isFastClick lets through only a second after the last one, whichever
     * test made it: waits that second out
     */
    public static void waitASecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** asks the stand-in for an SMS code through the screen's captcha, as the member does; answers the code */
    public static String sms(ApiServer server, String mobile, Activity activity, int captcha, int button) {
        // the image shows once loaded (the loader fetches it twice, the server keeps the last)
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_tuwen_yanzen)).getDrawable() != null);
        type(activity, captcha, server.lastCaptcha);
        click(activity, button);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        return server.smsCodes.get(mobile);
    }

    /**
     * three load-mores that fail, each waited out by loadMore: nothing listens, the server refuses the
     * expired session, an error page; the screen is to ask for the same page again each time
     */
    public static void failLoadMores(ApiServer server, Activity activity, Runnable loadMore) throws IOException {
        System.setProperty("api.server", "http://127.0.0.1:1"); // nothing listens there: the request fails
        loadMore.run();
        System.setProperty("api.server", server.url());
        String token = SPUtils.getString(activity, "user_token", "");
        SPUtils.saveString(activity, "user_token", "expired");
        ShadowToast.reset();
        loadMore.run();
        if (!"请先登录".equals(toast())) {
            throw new AssertionError("the expired session was not refused: " + ShadowToast.getTextOfLatestToast());
        }
        SPUtils.saveString(activity, "user_token", token);
        try (BrokenServer broken = BrokenServer.errorPage()) {
            loadMore.run();
            Throwable thrown = broken.thrown(1);
            if (thrown != null) {
                throw new AssertionError(thrown);
            }
        }
    }

    /** clicks, after forgetting earlier toasts, so that toast() waits for this click's */
    public static void click(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the texts of the visible TextViews, in layout order */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
