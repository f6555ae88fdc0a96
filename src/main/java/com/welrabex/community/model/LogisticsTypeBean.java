package com.welrabex.community.model;

/** a delivery way of a goods: 1 freight paid, 2 freight on delivery */
public class LogisticsTypeBean {
    private int id;
    private String name;
    private String message;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
