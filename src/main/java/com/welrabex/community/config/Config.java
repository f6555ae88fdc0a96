package com.welrabex.community.config;

/**
 * The app's settings with third parties.
 */
public class Config {
    /** the WeChat open platform app id (a placeholder: the real one is the publisher's) */
    public static String WXAPP_ID = "wx0000000000000000";
}
