/*
 * Holds one viewed goods: fid, product id, name, image, price and point_origin. All are strings
 * with only getters, so a price needs parsing before any sum.
 */
package com.welrabex.community.model;

/** one footprint: a goods seen */
public class ZuJiChildBean {
    private String fid;
    private String product_id;
    private String product_name;
    private String image;
    private String price;
    private String point_origin;

    public String getFid() {
        return fid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint_origin() {
        return point_origin;
    }
}
