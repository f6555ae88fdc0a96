/*
 * Wraps one response page of areas; only the nested Item is Serializable and has setters.
 */
package com.welrabex.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * Agent/AgentSearch: one page of the areas an agent can apply for.
 */
public class AgentAddressBean {
    private int status;
    private String msg;
    private List<Item> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item implements Serializable {
        private int area_id;
        private String area_name;
        /**
         * A public flag that no method here sets; it starts false and, not being transient, is
         * serialized with the area.
         */
        public boolean isChecked;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }
}
