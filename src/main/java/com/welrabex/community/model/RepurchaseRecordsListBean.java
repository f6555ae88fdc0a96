/*
 * Holds one read-only record: its id, an int status, money, creation time and withdraw_sn.
 */
package com.welrabex.community.model;

/**
 * One repurchase record of the records list.
 */
public class RepurchaseRecordsListBean {
    private String iid;
    /**
     * status is an int here while money and createtime stay text, so parse money before summing
     * it.
     */
    private int status;
    private String money;
    private String createtime;
    private String withdraw_sn;

    public String getIid() {
        return iid;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getWithdraw_sn() {
        return withdraw_sn;
    }
}
