/*
 * Holds the sign-page reply: a status and msg plus a list of DataBean rows; the list stays null
 * when the reply omits it.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * Home/SignPage: the goods the sign-in popup shows (HDDPFragMent).
 */
public class SignPageBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row has only a product id and a picture, both kept as strings.
     */
    public static class DataBean {
        private String product_id;
        private String product_pic;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_pic() {
            return product_pic;
        }
    }
}
