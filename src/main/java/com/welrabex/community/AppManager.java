package com.welrabex.community;

import com.welrabex.community.ui.util.ScreenManager;

/**
 * The open activities; ScreenManager keeps them.
 */
public class AppManager {
    public static ScreenManager getAppManager() {
        return ScreenManager.getScreenManager();
    }
}
