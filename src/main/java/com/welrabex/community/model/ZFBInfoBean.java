/*
 * Uses one status, msg and DataBean shape for both calls. DataBean holds the account and name as
 * strings and is null when the reply omits data.
 */
package com.welrabex.community.model;

/**
 * Account/alipaySetPage and Account/submitAlipay: the member's Alipay account.
 */
public class ZFBInfoBean {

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
        private String alipay_account;
        private String alipay_name;

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getAlipay_name() {
            return alipay_name;
        }
    }
}
