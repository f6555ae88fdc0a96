package com.welrabex.community.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.welrabex.community.ui.activity.WebActivity;

public class WebSetUtils {
    public static void startMXJWebActivity(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static void startMXSWebActivity(Activity activity, String url) {
        startMXJWebActivity(activity, url, "");
    }
}
