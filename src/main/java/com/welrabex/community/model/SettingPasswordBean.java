package com.welrabex.community.model;

/**
 * Member/AlertPayPassword and Member/SetPayPassword: status and message only.
 */
public class SettingPasswordBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
