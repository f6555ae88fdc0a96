/*
 * Carries only the status and msg of the reply; there is no data field.
 */
package com.welrabex.community.model;

/**
 * Home/SignIn: the day's sign-in (HDDPFragMent).
 */
public class SignBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
