/*
 * Wraps a status and message around one DataBean that holds the member's profile. The profile
 * covers identity and avatar, several int markers for account set-up and features, point and red
 * packet balances as text, a fan count, and order counts by state. Every member is read-only, and
 * getData returns null until data is set.
 */
package com.welrabex.community.model;

/**
 * Member/MyHome: the member's page (HDDPFragMent) and the settings (SettingActivity).
 */
public class MineBean {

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
        private String user_id;
        private String mobile;
        private String truename;
        private String headimg;
        /**
         * These int markers are returned as given, with no range check. A reader that treats them
         * as yes or no must decide what any other value means, and each reads 0 if never set.
         */
        private int is_name_auth;
        private int is_set_paypwd;
        private int is_bind_bank;
        /**
         * bank_number and alipay_account are plain strings returned as stored; no masking or
         * formatting happens here.
         */
        private String bank_number;
        private String alipay_account;
        private int is_open;
        private int is_level;
        private int is_view;
        private int shop_status;
        /**
         * city_version is an int, so it can be compared numerically with another stored version
         * number without parsing.
         */
        private int city_version;
        private String phone_article;
        /**
         * The point and red packet balances are text; parse them before doing arithmetic and allow
         * for null.
         */
        private String consumption_points;
        private String general_points;
        private String shop_redpacket;
        private String release_redpacket;
        /**
         * fans_number is an int, unlike the text balances around it, and reads 0 if never set.
         */
        private int fans_number;
        private String parent_mobile;
        /**
         * The four order counts are ints usable as they are; each reads 0 when never set, which
         * cannot be told apart from a true zero.
         */
        private int unpaid_count;
        private int wait_count;
        private int wait_use_count;
        private int return_count;

        public String getUser_id() {
            return user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTruename() {
            return truename;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getIs_name_auth() {
            return is_name_auth;
        }

        public int getIs_set_paypwd() {
            return is_set_paypwd;
        }

        public int getIs_bind_bank() {
            return is_bind_bank;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public int getIs_open() {
            return is_open;
        }

        public int getIs_level() {
            return is_level;
        }

        public int getIs_view() {
            return is_view;
        }

        public int getShop_status() {
            return shop_status;
        }

        public int getCity_version() {
            return city_version;
        }

        public String getPhone_article() {
            return phone_article;
        }

        public String getConsumption_points() {
            return consumption_points;
        }

        public String getGeneral_points() {
            return general_points;
        }

        public String getShop_redpacket() {
            return shop_redpacket;
        }

        public String getRelease_redpacket() {
            return release_redpacket;
        }

        public int getFans_number() {
            return fans_number;
        }

        public String getParent_mobile() {
            return parent_mobile;
        }

        public int getUnpaid_count() {
            return unpaid_count;
        }

        public int getWait_count() {
            return wait_count;
        }

        public int getWait_use_count() {
            return wait_use_count;
        }

        public int getReturn_count() {
            return return_count;
        }
    }
}
