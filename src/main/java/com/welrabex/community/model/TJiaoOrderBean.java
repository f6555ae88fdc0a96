package com.welrabex.community.model;

import java.util.List;

/** the goods of one shop in an order to confirm, with their delivery fee */
public class TJiaoOrderBean {
    private String shop_id;
    private String shop_name;
    private int logistics_type;
    private double deliver_fee;
    private List<GoodsInfoBean> goods_list;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getLogistics_type() {
        return logistics_type;
    }

    public double getDeliver_fee() {
        return deliver_fee;
    }

    public List<GoodsInfoBean> getGoods_list() {
        return goods_list;
    }
}
