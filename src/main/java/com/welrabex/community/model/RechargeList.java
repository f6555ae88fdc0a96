/*
 * Holds a status, a message and a list of DataBean records. Each record has an order number, card
 * number, price, recharge amount, pay status and creation time, all as text.
 */
package com.welrabex.community.model;

import java.util.List;

public class RechargeList {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String card_num;
        private String price;
        private String recharge_num;
        /**
         * pay_status and create_time are strings, so a status check compares text. The time is
         * shown or parsed by the caller; nothing here converts it.
         */
        private String pay_status;
        private String create_time;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getPrice() {
            return price;
        }

        public String getRecharge_num() {
            return recharge_num;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
