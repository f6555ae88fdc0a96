/*
 * Wraps a status and message around a DataBean with a points balance and two range bounds, all
 * strings.
 */
package com.welrabex.community.model;

/**
 * Shop/getGeneralPoints: the member's general points and the allowed payee ratio range.
 */
public class GeneralPointBean {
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
        private String general_points;
        /**
         * code_min and code_max bound a range but arrive as text, so a caller comparing an entered
         * ratio against them must parse both and handle null.
         */
        private String code_min;
        private String code_max;

        public String getGeneral_points() {
            return general_points;
        }

        public String getCode_min() {
            return code_min;
        }

        public String getCode_max() {
            return code_max;
        }
    }
}
