/*
 * Wraps the pay-options reply: a status and msg around a DataBean with the pay_type list, balance
 * and options_money. balance and options_money are strings, so comparing them with an amount needs
 * parsing.
 */
package com.welrabex.community.model;

import java.util.List;

/** the payment methods offered for an order, and the payer's balance */
public class ZhiFuBean {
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
        private List<PayTypeBean> pay_type;
        private String balance;
        private String options_money;

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public String getBalance() {
            return balance;
        }

        public String getOptions_money() {
            return options_money;
        }

        /**
         * Each pay type is a code, a payid and a name, all strings; which types appear depends
         * only on the reply.
         */
        public static class PayTypeBean {
            private String code;
            private String payid;
            private String name;

            public String getCode() {
                return code;
            }

            public String getPayid() {
                return payid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
