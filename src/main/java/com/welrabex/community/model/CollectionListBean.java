package com.welrabex.community.model;

/**
 * A collected shop of the collection list; is_show shows its check box and flag is its checked
 * state.
 */
public class CollectionListBean {
    private String s_id;
    private String s_name;
    private String sd_logo;
    private String shop_category;
    private String collect_count;
    private boolean is_show;
    private boolean flag;

    public String getS_id() {
        return s_id;
    }

    public String getS_name() {
        return s_name;
    }

    public String getSd_logo() {
        return sd_logo;
    }

    public String getShop_category() {
        return shop_category;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean isFlag() {
        return flag;
    }
}
