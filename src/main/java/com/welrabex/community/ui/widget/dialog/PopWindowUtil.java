/*
 * Builds one PopupWindow at a time and fills it through chained calls. The order matters: a
 * show*PopupWindows call must come first, because the calls that show, animate or fill the popup
 * use the window and view it creates. Dimming the screen is left to the caller through
 * setBackgroundAlpha. Every dismissal sets the alpha back to 1.
 */
package com.welrabex.community.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A builder over one PopupWindow: show*PopupWindows(layout) makes it, atBottom/atCenter shows it, and
 * setClick/setText/setImage fill the views of its layout. A tap outside closes it and brings the
 * screen's background back.
 */
public class PopWindowUtil {
    private final Context context;
    /**
     * Null until the first make; replaced on each make.
     */
    private PopupWindow popupWindow;
    private View contentView;

    public PopWindowUtil(Context context) {
        this.context = context;
    }

    /** a popup as wide as the screen and as high as its layout */
    public PopWindowUtil showSimplePopupWindows(int layoutRes) {
        return make(layoutRes, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** a popup covering the screen */
    public PopWindowUtil showFullPopupWindows(int layoutRes) {
        return make(layoutRes, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private PopWindowUtil make(int layoutRes, int height) {
        // Dismisses a popup that is still showing before making a new one. That dismissal also
        // resets the alpha.
        closePopupWindow();
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        // The last argument makes the window focusable, so it takes key events such as Back while
        // it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // The background drawable together with outside-touchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        return this;
    }

    public PopWindowUtil atBottom(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return this;
    }

    public PopWindowUtil atCenter(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return this;
    }

    public PopWindowUtil setAnim(int styleRes) {
        popupWindow.setAnimationStyle(styleRes);
        return this;
    }

    public PopWindowUtil setClick(int viewId, View.OnClickListener listener) {
        // An id that is not in the inflated layout makes findViewById return null, and this call
        // then throws.
        contentView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public PopWindowUtil setText(int viewId, String text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return this;
    }

    public PopWindowUtil setImage(int viewId, String url) {
        // The picture loads through Universal Image Loader's shared instance, which must already
        // be set up; the view fills in when the load finishes.
        ImageLoader.getInstance().displayImage(url, (ImageView) contentView.findViewById(viewId));
        return this;
    }

    /** dims (below 1) or restores (1) the screen behind the popup */
    public void setBackgroundAlpha(float alpha) {
        // Only an Activity has a window to dim, so for any other context this does nothing.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Dismissing runs the listener set in make, which brings the alpha back to 1.
            popupWindow.dismiss();
        }
    }
}
