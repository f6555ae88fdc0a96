package com.welrabex.community.ui.sysbg;

import android.app.Activity;
import android.view.Window;

/**
 * Tints the status bar of an activity: once enabled, the tint resource's colour is the status
 * bar's colour.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int res) {
        if (statusBarTintEnabled) {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(res));
        }
    }
}
