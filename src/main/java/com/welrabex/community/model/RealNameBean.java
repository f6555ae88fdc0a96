/*
 * Holds a status, a message and a DataBean with one realName string.
 */
package com.welrabex.community.model;

/**
 * Member/IdcardAttestation: the verified name.
 */
public class RealNameBean {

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
        /**
         * Unlike the snake_case fields elsewhere, this one is camelCase, so anything that fills it
         * by name must use realName.
         */
        private String realName;

        public String getRealName() {
            return realName;
        }
    }
}
