/*
 * Holds one product: id, name, one image, three price strings and sales.
 */
package com.welrabex.community.model;

/**
 * A product with its retail, purchase and super-member purchase prices.
 */
public class ProductBean {
    private String product_id;
    private String name;
    private String image;
    private String price;
    /**
     * The three prices are independent strings. Nothing here picks which one applies, so the
     * caller chooses one and parses it.
     */
    private String purchase_price;
    private String super_purchase_price;
    private String sales;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getSuper_purchase_price() {
        return super_purchase_price;
    }

    public String getSales() {
        return sales;
    }
}
