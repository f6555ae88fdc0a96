/*
 * Groups ZuJiChildBean rows under one days string; product is null if the reply omits it.
 */
package com.welrabex.community.model;

import java.util.List;

/** the footprints of one day */
public class ZuJiGroupBean {
    private String days;
    private List<ZuJiChildBean> product;

    public String getDays() {
        return days;
    }

    public List<ZuJiChildBean> getProduct() {
        return product;
    }
}
