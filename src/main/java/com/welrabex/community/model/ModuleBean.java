package com.welrabex.community.model;

import java.util.List;

/**
 * A module of the home list: type 1 best sellers, 2 new goods, any other a banner with goods; the
 * banner opens a shop when index_code is "shop", else the goods of category_id.
 */
public class ModuleBean {
    private int type;
    private String name;
    private String subtitle;
    private String images;
    private String index_code;
    private String category_id;
    private List<ProductArrayBean> product_array;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImages() {
        return images;
    }

    public String getIndex_code() {
        return index_code;
    }

    public String getCategory_id() {
        return category_id;
    }

    public List<ProductArrayBean> getProduct_array() {
        return product_array;
    }
}
