/*
 * Keeps one process-wide list of the open activities in the order they were pushed, so the last
 * one pushed counts as current. popAllActivityExceptOne finishes and drops every entry whose class
 * is not the given one.
 */
package com.welrabex.community.ui.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, as BaseActivity registers them.
 */
public class ScreenManager {
    /**
     * Created when the class loads, so getScreenManager never returns null.
     */
    private static final ScreenManager instance = new ScreenManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ScreenManager getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Null when nothing has been pushed yet or everything has been popped.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void popAllActivityExceptOne(Class<?> cls) {
        // Loops over a copy so entries can be removed from the real list while iterating.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only an exact class match is kept; subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
