/*
 * Holds the reply for one goods item: a status and msg envelope around a DataBean with the goods'
 * prices, pictures, shop header, one review, stock, freight and spec data. No setters or
 * constructors exist, so fields get values only by reflection when the reply is deserialized, and
 * are read back through the getters. A key missing from the reply leaves its field null or 0.
 */
package com.welrabex.community.model;

import java.util.List;

public class ShangPingBean {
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
         * Ids and money-like values such as price, discount, full, sales and freight are Strings,
         * so a caller must parse them before any arithmetic.
         */
        private String shop_id;
        private String name;
        /**
         * group_picture is a list of picture strings, while images is one single string.
         */
        private List<String> group_picture;
        private String images;
        private int type;
        private String price;
        private String discount;
        private String full;
        private String sales;
        private String user_integral;
        private String shop_phone;
        private String shop_logo;
        private String shop_name;
        private String shop_main_camp;
        /**
         * Despite its name, reviewList is one ReviewList object with a single head url, user name
         * and content, not a list.
         */
        private ReviewList reviewList;
        /**
         * is_time_deliver and is_seven are ints, not booleans, so callers compare them with
         * numbers.
         */
        private int is_time_deliver;
        private int is_seven;
        private String desc;
        private int all_stock;
        private String freight;
        private String five_within;
        private String five_without;
        /**
         * sku_list nests the spec groups and SKU rows of SkuListBean, and logistics_type is a list
         * here, unlike the single int of the same name in SonChildShopDataBean.
         */
        private SkuListBean sku_list;
        private List<LogisticsTypeBean> logistics_type;

        public String getShop_id() {
            return shop_id;
        }

        public String getName() {
            return name;
        }

        public List<String> getGroup_picture() {
            return group_picture;
        }

        public String getImages() {
            return images;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFull() {
            return full;
        }

        public String getSales() {
            return sales;
        }

        public String getUser_integral() {
            return user_integral;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_main_camp() {
            return shop_main_camp;
        }

        public ReviewList getReviewList() {
            return reviewList;
        }

        public int getIs_time_deliver() {
            return is_time_deliver;
        }

        public int getIs_seven() {
            return is_seven;
        }

        public String getDesc() {
            return desc;
        }

        public int getAll_stock() {
            return all_stock;
        }

        public String getFreight() {
            return freight;
        }

        public String getFive_within() {
            return five_within;
        }

        public String getFive_without() {
            return five_without;
        }

        public SkuListBean getSku_list() {
            return sku_list;
        }

        public List<LogisticsTypeBean> getLogistics_type() {
            return logistics_type;
        }

        /**
         * One review: the reviewer's avatar url, name and text.
         */
        public static class ReviewList {
            private String headUrl;
            private String userName;
            private String content;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
