/*
 * Starts screens with string extras, reads a RecyclerView's rows as text after forcing a layout,
 * and clicks the view that shows a given text. find serves tap and lays out any nested list it
 * passes, so rows and find work together.
 */
package com.welrabex.community.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.community.Jobs;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the goods tests share: starting a screen, the texts of a list, a tap on a shown text. */
class GoodsJobs {

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras come as key, value pairs, and the loop condition drops a trailing key that has no
        // value.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** the texts of a list's rows, each row's texts joined by "|" */
    static List<String> rows(RecyclerView list) {
        // A fixed 1080 width and a height of at most 20000 make the list lay out and attach its
        // row views, which getChildCount and getChildAt need. Rows beyond that height are not
        // attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("|", Jobs.visibleTexts(list.getChildAt(i))));
        }
        return rows;
    }

    /** taps the first shown view with this text (or its clickable parent), forgetting earlier toasts */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // The matched text need not be clickable itself, so the search climbs to the nearest
        // ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        ShadowToast.reset();
        view.performClick();
        Jobs.waitFor(() -> true);
    }

    static View find(View view, String text) {
        // The search is depth-first and the first match wins. A view that is not VISIBLE hides its
        // whole subtree, and the text must match exactly.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Nested lists are laid out first, so their rows exist as children to search.
        if (view instanceof RecyclerView) {
            rows((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
