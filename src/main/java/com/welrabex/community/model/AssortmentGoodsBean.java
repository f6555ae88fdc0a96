/*
 * Category list response: status, msg and one entry per category with its id, name and picture.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * Goods categories, each with its picture and name.
 */
public class AssortmentGoodsBean {
    private int status;
    private String msg;
    private List<AssortmentGoodsEntity> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AssortmentGoodsEntity> getData() {
        return data;
    }

    public static class AssortmentGoodsEntity {
        /**
         * category_id is text, the form in which RequestUrl.goods_list sends category_id.
         */
        private String category_id;
        private String category_name;
        /**
         * The field name must match the response key letter for letter to be filled.
         */
        private String categroy_pic;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategroy_pic() {
            return categroy_pic;
        }
    }
}
