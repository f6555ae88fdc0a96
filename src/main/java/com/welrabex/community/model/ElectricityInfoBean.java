/*
 * Carries a status, a message and one DataEntity describing a saved card: the holder's name, card
 * number, its phone, city and a default marker, all read-only.
 */
package com.welrabex.community.model;

public class ElectricityInfoBean {
    private int status;
    private String msg;
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String username;
        private String card_num;
        private String card_mobile;
        private String city;
        /**
         * is_default is a string rather than a boolean, so a check on it must compare text and
         * must allow for null when the field was never set.
         */
        private String is_default;

        public String getUsername() {
            return username;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getCard_mobile() {
            return card_mobile;
        }

        public String getCity() {
            return city;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
