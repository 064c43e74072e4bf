/*
 * Holds the list of receiving accounts, each a holder, a bank and an account number as text.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** The supplier's accounts a buyer transfers money to (api/OnlinePay/GetEnterprisePaymentInfo). */
public class TransferCardBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /** The account holder. */
        private String AccountName;
        /** The bank and branch the account is held at. */
        private String BankName;
        /**
         * Text, so leading zeros and long digit runs stay as sent.
         */
        private String Account;

        public String getAccountName() {
            return AccountName;
        }

        public String getBankName() {
            return BankName;
        }

        public String getAccount() {
            return Account;
        }
    }
}
