package com.welrabex.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the app; disMiss may be called from any thread.
 */
public class ProgressDialog {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    public static void show(Context context, String msg) {
        disMiss();
        handler.post(() -> {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(true);
            dialog.show();
        });
    }

    public static void disMiss() {
        handler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is gone with its activity
                }
            }
            dialog = null;
        });
    }
}
