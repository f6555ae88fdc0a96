/*
 * Holds a status, a message and a DataBean with one field, inventory_points, kept as a string.
 */
package com.welrabex.community.model;

/**
 * Shop/PresenterPoints: the giver's stock of vouchers before a gift.
 */
public class GiftPointsBean {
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
         * This is text, not a number, so parse it before comparing it with an amount to give.
         */
        private String inventory_points;

        public String getInventory_points() {
            return inventory_points;
        }
    }
}
