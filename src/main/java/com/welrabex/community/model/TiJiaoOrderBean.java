/*
 * Holds a status and msg reply whose data carries only the main_order_sn string; data stays null
 * if the reply omits it.
 */
package com.welrabex.community.model;

public class TiJiaoOrderBean {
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
        private String main_order_sn;

        public String getMain_order_sn() {
            return main_order_sn;
        }
    }
}
