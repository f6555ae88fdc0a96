/*
 * Holds a status and msg reply whose data nests alipay_config, which carries one url string.
 * Either level is null when the reply omits it, so a caller reaches the url through two links that
 * may each be null.
 */
package com.welrabex.community.model;

public class ZhiFuBaoBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AlipayConfigBean alipay_config;

        public AlipayConfigBean getAlipay_config() {
            return alipay_config;
        }

        public static class AlipayConfigBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
