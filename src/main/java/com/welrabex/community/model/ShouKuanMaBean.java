/*
 * Holds the payee-page reply: a status and msg envelope and a DataBean with the shop name, mobile,
 * logo, discount and address, all strings. Fields have no setters, and a key missing from the
 * reply leaves its field null.
 */
package com.welrabex.community.model;

/**
 * Shop/payeePage: what the payee QR code carries.
 */
public class ShouKuanMaBean {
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
        private String shop_name;
        private String mobile;
        private String shop_logo;
        private String discount;
        private String address;

        public String getShop_name() {
            return shop_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getDiscount() {
            return discount;
        }

        public String getAddress() {
            return address;
        }
    }
}
