/*
 * Wraps a status code and message around one DataBean of three text fields. getData returns null
 * until data is set, so a reader should test it before reaching into DataBean.
 */
package com.welrabex.community.model;

/**
 * Shop/CustomerServiceCenter: the shop's opening hours, hotline and address.
 */
public class CustomerServiceCenterBean {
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

    /**
     * Every value is text returned as it was set; nothing here parses the hours or the phone
     * number.
     */
    public static class DataBean {
        private String online_time;
        private String service_hotline;
        private String address;

        public String getOnline_time() {
            return online_time;
        }

        public String getService_hotline() {
            return service_hotline;
        }

        public String getAddress() {
            return address;
        }
    }
}
