/*
 * Wraps a page of goods: a status and msg plus data, a list of ProductArrayBean rows that stays
 * null when the reply omits it.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * A page of goods (Goods/goodsList, Shop/getProductList).
 */
public class ShangPingListBean {
    private int status;
    private String msg;
    private List<ProductArrayBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductArrayBean> getData() {
        return data;
    }
}
