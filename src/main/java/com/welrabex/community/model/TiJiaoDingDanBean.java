/*
 * Wraps a list of TJiaoOrderBean entries, one per shop, in the usual status and msg envelope.
 */
package com.welrabex.community.model;

import java.util.List;

public class TiJiaoDingDanBean {
    private int status;
    private String msg;
    private List<TJiaoOrderBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<TJiaoOrderBean> getData() {
        return data;
    }
}
