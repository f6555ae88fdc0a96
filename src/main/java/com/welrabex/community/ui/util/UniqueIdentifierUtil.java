/*
 * Gives the device's Android ID, or a random UUID made once per process when no ID is available.
 */
package com.welrabex.community.ui.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class UniqueIdentifierUtil {
    /**
     * Made once when the class loads, so every call in one process returns the same value.
     */
    private static final String random = UUID.randomUUID().toString();

    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? random : id;
    }

    public static String imei() {
        return random;
    }
}
