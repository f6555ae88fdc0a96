/*
 * Holds one goods line: product name, picture, item name, price and count, all as text with
 * read-only getters.
 */
package com.welrabex.community.model;

/**
 * A refunded goods line.
 */
public class ChildBean {
    private String ol_product_name;
    private String ol_img;
    private String childrenShpName;
    /**
     * Price and count are strings, so code that sums or multiplies them must parse them first and
     * allow for null.
     */
    private String price;
    private String count;

    public String getOl_product_name() {
        return ol_product_name;
    }

    public String getOl_img() {
        return ol_img;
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
