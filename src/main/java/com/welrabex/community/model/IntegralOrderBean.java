/*
 * Holds a status, a message and a DataBean with a single order_sn string. getData is null unless
 * set, so check it before reading the number.
 */
package com.welrabex.community.model;

/**
 * Shop/integralOrder and Account/vipOrder: the number of the order to pay.
 */
public class IntegralOrderBean {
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
