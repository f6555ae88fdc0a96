/*
 * Wraps the address list response: status, message and the entries; data stays null, not empty,
 * when the response has none.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * The member's delivery addresses (Mymine/AddressList).
 */
public class AddressListBean {
    private int status;
    private String msg;
    private List<AddressBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressBean> getData() {
        return data;
    }
}
