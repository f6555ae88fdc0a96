// Stand-in for blankj utilcode's ScreenUtils (the served versions need androidx).
package com.blankj.utilcode.util;

public final class ScreenUtils {

    /** the width in pixels of the app's window area */
    public static int getAppScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
