/*
 * Carries only a status and msg, with no data field.
 */
package com.welrabex.community.model;

public class VipUpgradeBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
