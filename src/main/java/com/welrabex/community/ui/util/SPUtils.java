/*
 * Reads and writes strings, booleans and ints in the private preference file "config", which every
 * caller shares, so equal keys refer to the same entry everywhere. The save methods use apply,
 * which updates the in-memory values at once and writes to disk in the background. It also makes
 * the random token sent with a captcha request.
 */
package com.welrabex.community.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String NAME = "config";

    /**
     * Looked up on every call; each call returns the same stored file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply gives no result, so a failed disk write is never reported to the caller.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getNum(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveNum(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** the random part of a captcha request */
    public static String newCaptchaIdentifier() {
        // A decimal string of a random double from 0 inclusive to 1 exclusive, such as
        // "0.4172...", so two requests rarely share one.
        return String.valueOf(Math.random());
    }
}
