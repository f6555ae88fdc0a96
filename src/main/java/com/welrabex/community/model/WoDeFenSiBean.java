/*
 * Wraps a DataBean whose recommend list holds RecommendBean rows of avatar, username and
 * create_time strings. Unlike most replies here, it declares no status or msg field.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * My fans: the members I recommended, with avatar, name and joining time.
 */
public class WoDeFenSiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecommendBean> recommend;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }
    }

    public static class RecommendBean {
        private String headimg;
        private String username;
        private String create_time;

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
