/*
 * Holds one goods item: two ids, name, picture, price, a full field, sales and user_integral, all
 * strings behind getters.
 */
package com.welrabex.community.model;

/**
 * One goods item of a list (goods lists, shop goods, the home modules).
 */
public class ProductArrayBean {
    private String product_id;
    /**
     * product_id and pid are separate fields. A reader must use whichever one its source fills,
     * since either may be null.
     */
    private String pid;
    private String name;
    private String images;
    /**
     * price, sales and user_integral are text and need parsing before use as numbers.
     */
    private String price;
    private String full;
    private String sales;
    private String user_integral;

    public String getProduct_id() {
        return product_id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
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
}
