package com.welrabex.community.model;

/**
 * Integral/ApplicationForRepurchaseSubmit: the answer to a repurchase.
 */
public class SubmitHuigouBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
