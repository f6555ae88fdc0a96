/*
 * Small text helpers: a price with smaller decimals, a one-second click gate, a mainland mobile
 * number check, and joining strings with commas.
 */
package com.welrabex.community.ui.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.List;

public class TextDataUtil {
    /**
     * Static, so the one-second gate is shared by every caller in the process; it starts at 0, so
     * the first call is always allowed.
     */
    private static long lastClickTime;

    /** a price with its decimals smaller */
    public static CharSequence changTVsize(String value) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        int dot = text.toString().indexOf('.');
        if (dot >= 0) {
            // Everything from the first dot to the end is shown at 0.8 size, so in "12.50" only
            // ".50" shrinks; a price with no dot stays as it is.
            text.setSpan(new RelativeSizeSpan(0.8f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** true when the last click is more than a second ago */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // True when at least 1000 ms have passed since the last allowed click, which lets the
        // click through.
        boolean allowed = now - lastClickTime >= 1000;
        if (allowed) {
            // Only allowed clicks reset the time, so steady taps 600 ms apart pass every other
            // tap.
            lastClickTime = now;
        }
        return allowed;
    }

    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so the number must be exactly 11 digits, starting
        // with 1 and then 3 to 9; "13800000000" passes and "12800000000" fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // The separator goes before every item except the first, so ["a", "b"] becomes "a,b"
            // and an empty list gives "".
            builder.append(builder.length() == 0 ? "" : ",").append(item);
        }
        return builder.toString();
    }
}
