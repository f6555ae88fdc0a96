/*
 * Wraps the application-check response: status, msg, and the single application in data, whose
 * class is Serializable.
 */
package com.welrabex.community.model;

import java.io.Serializable;

/**
 * Agent/EnterCheck: the member's agent application and its review state.
 */
public class AgentShangeBean {
    private int status;
    private String msg;
    /**
     * data is null when the response carries none.
     */
    private AgentShangeBeanInner data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public AgentShangeBeanInner getData() {
        return data;
    }

    public static class AgentShangeBeanInner implements Serializable {
        /**
         * agent_id is a String, matching the agent_id text that RequestUrl.editEnter sends.
         */
        private String agent_id;
        private int area_id;
        private String area_name;
        private String agent_name;
        private String agent_mobile;
        /** 0 under review, 1 approved, 2 rejected */
        private int audit_status;
        /**
         * createtime stays the raw text from the response; nothing here parses it.
         */
        private String createtime;

        public String getAgent_id() {
            return agent_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_mobile() {
            return agent_mobile;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
