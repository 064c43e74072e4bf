/*
 * Holds the bank card list as read-only rows: bank, card number, card name and a default flag.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** The customer's bank cards. */
public class BankCardBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String BankName;
        private String CardNum;
        private String CardName;
        /**
         * False when the answer leaves the key out, so then no card counts as default.
         */
        private boolean IsDefault;

        public String getBankName() {
            return BankName;
        }

        public String getCardNum() {
            return CardNum;
        }

        public String getCardName() {
            return CardName;
        }

        public boolean isDefault() {
            return IsDefault;
        }
    }
}
