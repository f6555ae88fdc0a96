/*
 * Holds a status, a message and a list of ZuJiGroupBean groups. getData returns that list itself,
 * or null if unset.
 */
package com.welrabex.community.model;

import java.util.List;

public class MineZuJiBean {
    private int status;
    private String msg;
    private List<ZuJiGroupBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ZuJiGroupBean> getData() {
        return data;
    }
}
