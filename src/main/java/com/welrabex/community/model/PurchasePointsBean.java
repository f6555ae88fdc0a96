/*
 * Holds a status, a message and a DataBean with two point figures as text.
 */
package com.welrabex.community.model;

/**
 * Shop/PresentedCount: the vouchers a service fee of the given price brings.
 */
public class PurchasePointsBean {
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
         * Both figures are strings, and either may be null if unset; parse them before adding them
         * to a balance.
         */
        private String consumption_points;
        private String inventory_points;

        public String getConsumption_points() {
            return consumption_points;
        }

        public String getInventory_points() {
            return inventory_points;
        }
    }
}
