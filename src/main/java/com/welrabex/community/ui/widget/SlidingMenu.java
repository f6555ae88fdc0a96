package com.welrabex.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A side menu beside the content: the first child is the menu, the rest the content. The menu
 * starts closed; toggle() opens or closes it.
 */
public class SlidingMenu extends LinearLayout {
    private boolean open;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the menu when it is closed and closes it when it is open.
     *
     * @return true when the menu is open afterwards
     */
    public boolean toggle() {
        open = !open;
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        return open;
    }
}
