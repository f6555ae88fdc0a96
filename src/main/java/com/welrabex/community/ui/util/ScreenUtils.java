/*
 * Converts dp and sp sizes to pixels from the given context's display metrics, and reads the full
 * display width or height through the application context returned by the utilcode library's
 * Utils.getApp().
 */
package com.welrabex.community.ui.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

public class ScreenUtils {

    /**
     * dp 2 pixel
     */
    public static float dp2px(Context cx, float dpValue) {
        final float scale = cx.getResources().getDisplayMetrics().density;
        // Adding 0.5 makes a later int cast round to nearest: 1 dp at density 1.5 gives 1.5 + 0.5
        // = 2.0, cast to 2 instead of 1.
        return (dpValue * scale + 0.5f);
    }

    /**
     * sp 2 pixel
     */
    public static float sp2px(Context cx, float spValue) {
        final float scaledDensity = cx.getResources().getDisplayMetrics().scaledDensity;
        // No 0.5 is added, so the result is unrounded; scaledDensity also follows the user's font
        // size setting.
        return spValue * scaledDensity;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager)
                Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // -1 signals that no window service was available.
        if (wm == null) return -1;
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17, getRealSize includes system bars; older versions use getSize, which can
            // exclude them.
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager)
                Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

}
