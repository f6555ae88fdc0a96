/*
 * Holds a status, a message and a DataBean with one order_sn string. It has the same shape as
 * IntegralOrderBean but is a separate type.
 */
package com.welrabex.community.model;

public class PBRBean {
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
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
