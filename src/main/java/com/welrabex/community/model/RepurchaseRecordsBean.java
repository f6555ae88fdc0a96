/*
 * Holds a status, a message and a list of RepurchaseRecordsListBean rows. getData returns that
 * list, or null if never set.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * Integral/IntegralRepurchase: one page of repurchase records.
 */
public class RepurchaseRecordsBean {
    private int status;
    private String msg;
    private List<RepurchaseRecordsListBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RepurchaseRecordsListBean> getData() {
        return data;
    }
}
