/*
 * Wraps one repurchase record response; the outer status belongs to the response and the inner
 * DataBean.status to the record, so the two are read separately.
 */
package com.welrabex.community.model;

/**
 * Integral/IntegralRepurchaseDetails: one repurchase record.
 */
public class BuyBackDetailsBean {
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
        private int status;
        private String type;
        /**
         * money, service_charge and should_arrive are strings, so the class does no arithmetic on
         * them and keeps the server's decimals.
         */
        private String money;
        private String service_charge;
        private String should_arrive;
        private String cardholder;
        /**
         * The bank fields are stored as sent; nothing here formats the card number.
         */
        private String banknum;
        private String bankname;
        private String bankplace;
        /**
         * withdraw_sn and createtime are plain text; no parsing happens in the class.
         */
        private String withdraw_sn;
        private String createtime;

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getShould_arrive() {
            return should_arrive;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getBanknum() {
            return banknum;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankplace() {
            return bankplace;
        }

        public String getWithdraw_sn() {
            return withdraw_sn;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
