/*
 * Wraps a status, a message and a plain list of strings. getData hands back that list itself
 * rather than a copy, and the list may be null.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * Shop/expressList: the courier names.
 */
public class ExpressListBean {
    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
