/*
 * Follow/unfollow response wrapper: status, msg and data with the updated fan count.
 */
package com.welrabex.community.model;

/**
 * Shop/Bookmark: the shop's fan count after following or unfollowing.
 */
public class BookmarkBean {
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
        /**
         * fan_count is text, shown as sent; no arithmetic is done on it here.
         */
        private String fan_count;

        public String getFan_count() {
            return fan_count;
        }
    }
}
