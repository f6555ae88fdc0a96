/*
 * Holds the my-shop reply: a status and msg envelope and a DataBean with the shop's identity,
 * state, order counts by stage and several int switches. Fields have no setters and get values
 * only through reflection when the reply is deserialized.
 */
package com.welrabex.community.model;

/**
 * Shop/MyShop: my shop's figures.
 */
public class ShopBean {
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
        private String shop_id;
        private String shop_logo;
        private String shop_name;
        private int shop_status;
        private int goods_number;
        /**
         * The order counts are separate ints for each stage: all orders, awaiting payment,
         * awaiting delivery and refunds. all_order_count comes from the reply and is not summed
         * here from the others.
         */
        private int all_order_count;
        private int wait_pay_order_count;
        private int wait_deliver_goods_count;
        private int refund_order_count;
        /**
         * inventory_points and code_ratio are strings, so any numeric use needs parsing first.
         */
        private String inventory_points;
        /**
         * These fields are ints, not booleans. Each field name must match its reply key as
         * spelled, is_open_paymen included, because nothing here renames them.
         */
        private int payment_goods;
        private int is_give_inventory;
        private int is_decoration;
        private String code_ratio;
        private int is_open_paymen;
        private String merchant_url;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getShop_status() {
            return shop_status;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public int getAll_order_count() {
            return all_order_count;
        }

        public int getWait_pay_order_count() {
            return wait_pay_order_count;
        }

        public int getWait_deliver_goods_count() {
            return wait_deliver_goods_count;
        }

        public int getRefund_order_count() {
            return refund_order_count;
        }

        public String getInventory_points() {
            return inventory_points;
        }

        public int getPayment_goods() {
            return payment_goods;
        }

        public int getIs_give_inventory() {
            return is_give_inventory;
        }

        public int getIs_decoration() {
            return is_decoration;
        }

        public String getCode_ratio() {
            return code_ratio;
        }

        public int getIs_open_paymen() {
            return is_open_paymen;
        }

        public String getMerchant_url() {
            return merchant_url;
        }
    }
}
