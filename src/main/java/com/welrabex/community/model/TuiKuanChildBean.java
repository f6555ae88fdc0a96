/*
 * Holds one goods line of a refund: name, image, a second name field, price and count as strings,
 * and a list of OlSpecValueBean values.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * A goods line of a refund order with its spec values.
 */
public class TuiKuanChildBean {
    private String p_name;
    private String ol_img;
    private String childrenShpName;
    private String price;
    /**
     * count is a string here, unlike the int count of a cart line, so it needs parsing before
     * arithmetic.
     */
    private String count;
    private List<OlSpecValueBean> ol_spec_value;

    public String getP_name() {
        return p_name;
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

    public List<OlSpecValueBean> getOl_spec_value() {
        return ol_spec_value;
    }
}
