/*
 * Shows toasts from any thread: a call made on the main thread shows the toast at once, and a call
 * from any other thread is posted to the main looper and repeated there.
 */
package com.welrabex.community.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welrabex.community.AppContext;

public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), msg, duration).show();
        } else {
            // The posted call runs on the main thread, so it takes the first branch instead of
            // posting again.
            handler.post(() -> show(msg, duration));
        }
    }
}
