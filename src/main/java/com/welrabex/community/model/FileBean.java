/*
 * Holds a status, a message and a DataBean with a single url string. A reader goes through
 * getData, which is null unless set, and then calls getUrl.
 */
package com.welrabex.community.model;

/**
 * /file/upload: the address of the uploaded file (HDDPFragMent's avatar).
 */
public class FileBean {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
