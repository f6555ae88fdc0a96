package com.welrabex.community.model;

/**
 * An answer that carries only its status and message.
 */
public class Document {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
