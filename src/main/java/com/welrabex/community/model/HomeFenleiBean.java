package com.welrabex.community.model;

import java.util.List;

/**
 * Home/getIndexCategroy: the shop categories of the shops tab (HDDBFragMent), one picture per shop.
 */
public class HomeFenleiBean {
    private int status;
    private String msg;
    private List<Fenlei> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Fenlei> getData() {
        return data;
    }

    public static class Fenlei {
        private String shop_id;
        private String images;

        public String getShop_id() {
            return shop_id;
        }

        public String getImages() {
            return images;
        }
    }
}
