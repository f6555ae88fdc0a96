/*
 * Holds one cart line: ids, shop and goods names, image, cost as a string, a count and a logistics
 * type. It has only getters, so its values, flag among them, are set by reflection and cannot be
 * changed through this class.
 */
package com.welrabex.community.model;

/**
 * A goods line of the shopping cart; flag is its checked state.
 */
public class SonChildShopDataBean {
    private String shangpinId;
    private String lisId;
    private String dianName;
    private String childrenShpName;
    private String imgs;
    private String cost;
    private int count;
    private int logistics_type;
    private boolean flag;

    public String getShangpinId() {
        return shangpinId;
    }

    public String getLisId() {
        return lisId;
    }

    public String getDianName() {
        return dianName;
    }

    public String getChildrenShpName() {
        return childrenShpName;
    }

    public String getImgs() {
        return imgs;
    }

    public String getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }

    public int getLogistics_type() {
        return logistics_type;
    }

    public boolean isFlag() {
        return flag;
    }
}
