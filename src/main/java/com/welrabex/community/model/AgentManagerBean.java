/*
 * The agent page response holds only data, with no status or msg fields, unlike the wrapper beans
 * beside it.
 */
package com.welrabex.community.model;

/**
 * Agent/AgentPage: the agent's own page.
 */
public class AgentManagerBean {
    private Item data;

    public Item getData() {
        return data;
    }

    public static class Item {
        private String agent_mobile;
        private String parent_mobile;
        private String order_money;
        private int fans_number;
        /**
         * The money totals are kept as strings, so they keep the server's formatting and are not
         * summed here; only fans_number is numeric.
         */
        private String order_all_amount;

        public String getAgent_mobile() {
            return agent_mobile;
        }

        public String getParent_mobile() {
            return parent_mobile;
        }

        public String getOrder_money() {
            return order_money;
        }

        public int getFans_number() {
            return fans_number;
        }

        public String getOrder_all_amount() {
            return order_all_amount;
        }
    }
}
