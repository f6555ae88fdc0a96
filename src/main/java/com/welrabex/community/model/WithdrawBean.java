/*
 * Holds a status and msg around a DataBean with points, a remark and a BankBean.
 * AddBankCarActivity parses it with Gson and, on status 0, copies the cardholder, card number and
 * branch into its form.
 */
package com.welrabex.community.model;

/**
 * Integral/AvailableIntegral: the points that can be exchanged and the bound bank card.
 */
public class WithdrawBean {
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

    /**
     * general_points is a string, so it needs parsing before any arithmetic.
     */
    public static class DataBean {
        private String general_points;
        private String remark;
        private BankBean bank;

        public String getGeneral_points() {
            return general_points;
        }

        public String getRemark() {
            return remark;
        }

        public BankBean getBank() {
            return bank;
        }
    }

    /**
     * BankBean is a sibling nested class, not inside DataBean. bank is null when the reply omits
     * it.
     */
    public static class BankBean {
        private String bid;
        private String logo;
        private String banknum;
        private String bankname;
        private String cardholder;
        private String bankplace;

        public String getBid() {
            return bid;
        }

        public String getLogo() {
            return logo;
        }

        public String getBanknum() {
            return banknum;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getBankplace() {
            return bankplace;
        }
    }
}
