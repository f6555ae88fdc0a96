package com.welrabex.community.ui.util;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** an HTML description with its pictures fitted to the screen's width */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            return "";
        }
        return htmltext.replace("<img", "<img style=\"max-width:100%;height:auto\"");
    }
}
