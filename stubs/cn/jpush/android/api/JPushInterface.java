// Plain stand-in for JPush's JPushInterface (an outside push service, not rebuilt): it only remembers
// the alias set for this device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** the alias set, or null (not in JPush's API; for the stand-in's users) */
    public static String getAlias() {
        return alias;
    }
}
