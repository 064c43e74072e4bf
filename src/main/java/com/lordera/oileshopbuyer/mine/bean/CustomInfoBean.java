/*
 * Holds the customer's name and phone plus two amounts, all read only after parsing.
 */
package com.lordera.oileshopbuyer.mine.bean;

/** The logged-in customer: name, phone and own amounts (定金券, 易购货款). */
public class CustomInfoBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String UserName;
        private String PhoneNumber;
        /**
         * AssetActivity shows CustomMoney for status 0 and CustomPaymentMoney for status 1; both
         * read 0 when missing.
         */
        private double CustomMoney;
        private double CustomPaymentMoney;

        public String getUserName() {
            return UserName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public double getCustomMoney() {
            return CustomMoney;
        }

        public double getCustomPaymentMoney() {
            return CustomPaymentMoney;
        }
    }
}
