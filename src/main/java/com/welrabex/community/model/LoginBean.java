/*
 * Holds a status, a message and a DataBean of token, shop id, phone number and password. Only
 * DataBean is Serializable; the outer class is not.
 */
package com.welrabex.community.model;

import java.io.Serializable;

public class LoginBean {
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

    public static class DataBean implements Serializable {
        private String user_token;
        private String shop_id;
        private String mobile;
        /**
         * transient keeps the password out of Java serialization, so a DataBean restored from its
         * serialized form reads password as null.
         */
        private transient String password;

        public String getUser_token() {
            return user_token;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
