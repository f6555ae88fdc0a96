// Stand-in for blankj utilcode's ActivityUtils (the served versions need androidx).
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {

    /** starts the activity from the application (as a new task, as the library does without an activity) */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
