/*
 * Holds the spec data of one goods as two lists with no object links between them. A caller
 * looking for the SKU that matches a set of chosen values must compare their attr_id strings with
 * each row's attr_str itself.
 */
package com.welrabex.community.model;

import java.util.List;

/** the spec groups of a goods (attr_group) and its SKUs (attr_name), each SKU naming its values' ids in attr_str */
public class SkuListBean {
    private List<AttrGroupBean> attr_group;
    private List<AttrNameBean> attr_name;

    public List<AttrGroupBean> getAttr_group() {
        return attr_group;
    }

    public List<AttrNameBean> getAttr_name() {
        return attr_name;
    }

    public static class AttrGroupBean {
        private String group_name;
        private List<AttrValueBean> attr_value;

        public String getGroup_name() {
            return group_name;
        }

        public List<AttrValueBean> getAttr_value() {
            return attr_value;
        }
    }

    /**
     * One selectable value of a group: attr_id is the string that SKU rows refer to, and attr_name
     * is its name.
     */
    public static class AttrValueBean {
        private String attr_id;
        private String attr_name;

        public String getAttr_id() {
            return attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }
    }

    public static class AttrNameBean {
        private String sku_id;
        private String attr_str;
        private String attr_name_str;
        /**
         * price is a string while num is an int, so only num can be used in arithmetic without
         * parsing.
         */
        private String price;
        private int num;

        public String getSku_id() {
            return sku_id;
        }

        public String getAttr_str() {
            return attr_str;
        }

        public String getAttr_name_str() {
            return attr_name_str;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
