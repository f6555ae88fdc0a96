/*
 * Opens WebViewActivity with the page address under "url" and the title under "msg"; the
 * one-argument form passes an empty title.
 */
package com.welrabex.community.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.welrabex.community.ui.activity.WebViewActivity;

public class WebSetUtils {
    public static void startMXJWebActivity(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", url).putExtra("msg", title));
    }

    public static void startMXSWebActivity(Activity activity, String url) {
        startMXJWebActivity(activity, url, "");
    }
}
