/*
 * Helpers for the shop tests that tap views the way a user would: one finds a view by its exact
 * text, the other taps a RecyclerView row. After each tap, both helpers run the main looper's
 * pending tasks, so listeners and posted UI updates finish before the test checks anything.
 */
package com.welrabex.community.shop;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** what the shop tests share: taps on what the user reads */
class Shops {
    /** taps the first view showing the text */
    static void clickText(View root, String text) {
        // The search is depth-first and checks each view before its children, so the first match
        // in layout order wins. Views that are hidden still count.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        view.performClick();
        // Idling runs the work the click posted, such as closing a dialog, before control returns
        // to the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // A view that is not a ViewGroup never enters the loop, so a leaf view with a different
        // text returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** taps a row of a list */
    static void clickRow(RecyclerView list, int position) {
        // The row must be bound on screen. Otherwise findViewHolderForAdapterPosition returns null
        // and this line throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
