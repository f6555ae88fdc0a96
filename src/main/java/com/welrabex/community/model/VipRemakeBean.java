/*
 * Wraps the reply in a status and msg envelope whose DataBean holds one remark string; data is
 * null when the reply omits it.
 */
package com.welrabex.community.model;

/**
 * Account/vipPage: the remark shown on the VIP upgrade page.
 */
public class VipRemakeBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
