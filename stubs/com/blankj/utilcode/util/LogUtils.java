// Stand-in for blankj utilcode's LogUtils (the served versions need androidx): the first argument is
// the tag when there are several, the rest are logged joined by spaces.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(Object... contents) {
        Log.i(tag(contents), message(contents));
    }

    public static void e(Object... contents) {
        Log.e(tag(contents), message(contents));
    }

    private static String tag(Object[] contents) {
        return contents.length > 1 ? String.valueOf(contents[0]) : TAG;
    }

    private static String message(Object[] contents) {
        StringBuilder sb = new StringBuilder();
        for (int i = contents.length > 1 ? 1 : 0; i < contents.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }
}
