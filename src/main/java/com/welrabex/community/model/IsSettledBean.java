package com.welrabex.community.model;

/**
 * Shop/IsEnter: whether the member has applied to open a shop, and the review state.
 */
public class IsSettledBean {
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
        private int shop_is_enter;
        private int shop_audit_status;

        public int getShop_is_enter() {
            return shop_is_enter;
        }

        public int getShop_audit_status() {
            return shop_audit_status;
        }
    }
}
