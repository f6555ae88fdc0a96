/*
 * Holds one goods line: ids, shop and item names, picture, count, cost and a delivery way, all
 * strings with read-only getters.
 */
package com.welrabex.community.model;

/** one goods line of an order to confirm */
public class GoodsInfoBean {
    private String shangpinId;
    private String dianName;
    private String lisId;
    private String childrenShpName;
    private String imgs;
    /**
     * count and cost are strings; count 2 at cost 9.50 gives a total of 19.00 only after both are
     * parsed.
     */
    private String count;
    private String cost;
    /**
     * logistics_type is text here while LogisticsTypeBean keeps its id as an int, so matching the
     * two needs a conversion.
     */
    private String logistics_type;

    public String getShangpinId() {
        return shangpinId;
    }

    public String getDianName() {
        return dianName;
    }

    public String getLisId() {
        return lisId;
    }

    public String getChildrenShpName() {
        return childrenShpName;
    }

    public String getImgs() {
        return imgs;
    }

    public String getCount() {
        return count;
    }

    public String getCost() {
        return cost;
    }

    public String getLogistics_type() {
        return logistics_type;
    }
}
