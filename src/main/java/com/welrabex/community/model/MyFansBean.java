/*
 * Holds a status, a message and a DataBean with a number and a list of FansArr entries, each a
 * user name and a phone.
 */
package com.welrabex.community.model;

import java.util.List;

public class MyFansBean {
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
         * numbers is its own field, not derived from fans_arr, so it can differ from
         * fans_arr.size(); don't assume one equals the other.
         */
        private int numbers;
        private List<FansArr> fans_arr;

        public int getNumbers() {
            return numbers;
        }

        public List<FansArr> getFans_arr() {
            return fans_arr;
        }

        public static class FansArr {
            private String user_name;
            private String mobile;

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
