package com.welrabex.community.model;

import java.io.Serializable;

/**
 * Shop/EnterCheck: the shop entry review; handed on to the entry data screen.
 */
public class ExamineBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String shop_audit_remark;

        public String getShop_audit_remark() {
            return shop_audit_remark;
        }
    }
}
