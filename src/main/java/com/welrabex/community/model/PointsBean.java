/*
 * Holds a status, a message and a DataBean of four strings: two point balances, a daily conversion
 * figure and a conversion service figure.
 */
package com.welrabex.community.model;

/**
 * Member/Integral: the member's point balances and conversion figures.
 */
public class PointsBean {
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
        private String consumption_points;
        private String general_points;
        /**
         * All four values are text, so a figure such as a balance minus the service fee works only
         * after parsing, and a null must be handled first.
         */
        private String everyday_conversion;
        private String conversion_service;

        public String getConsumption_points() {
            return consumption_points;
        }

        public String getGeneral_points() {
            return general_points;
        }

        public String getEveryday_conversion() {
            return everyday_conversion;
        }

        public String getConversion_service() {
            return conversion_service;
        }
    }
}
