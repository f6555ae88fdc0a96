/*
 * Holds a payment-parameter reply: a status and msg around a DataBean whose wechat_config carries
 * the app id, partner id, prepay id, package, nonce, timestamp and signature. Every one of these
 * values, the timestamp included, is a string.
 */
package com.welrabex.community.model;

import com.google.gson.annotations.SerializedName;

public class WinXinBean {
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
        private WechatConfigBean wechat_config;

        public WechatConfigBean getWechat_config() {
            return wechat_config;
        }

        public static class WechatConfigBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
