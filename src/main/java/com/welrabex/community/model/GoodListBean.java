package com.welrabex.community.model;

/**
 * A goods line of an order; the picture and name come under the names of the list that sent it.
 */
public class GoodListBean {
    private String img;
    private String ol_img;
    private String imgs;
    private String product_name;
    private String ol_product_name;
    private String dianName;
    private String childrenShpName;
    private String price;
    private String count;

    public String getImg() {
        return img;
    }

    public String getOl_img() {
        return ol_img;
    }

    public String getImgs() {
        return imgs;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getOl_product_name() {
        return ol_product_name;
    }

    public String getDianName() {
        return dianName;
    }

    public String getChildrenShpName() {
        return childrenShpName;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
