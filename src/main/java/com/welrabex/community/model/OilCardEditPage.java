/*
 * Holds a status, a message and a DataBean for one card: its int id and type, plus the card number
 * and phone as text.
 */
package com.welrabex.community.model;

public class OilCardEditPage {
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
         * card_id and type read 0 if never set, so a 0 here cannot be told apart from an absent
         * value.
         */
        private int card_id;
        private int type;
        private String card_num;
        private String card_mobile;

        public int getCard_id() {
            return card_id;
        }

        public int getType() {
            return type;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getCard_mobile() {
            return card_mobile;
        }
    }
}
