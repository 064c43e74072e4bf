/*
 * Holds the Mine page's asset summary: counts and auth flag as text, the customer's two amounts as
 * doubles, and the company list. Each CompanyLstBean has setters, so a caller can build entries
 * for the customer's own amounts and put them in the same list as the companies.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The Mine page's assets: counts of companies and bank cards, the customer's amounts, the companies. */
public class MineAssetBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Counts are Strings, so a caller must parse them before any arithmetic.
         */
        private String CompanyNum;
        private String CardNum;
        private String IsAuth;
        private double CustomMoney;
        private double CustomPaymentMoney;
        /** Empty, not null, when an answer leaves it out. */
        private List<CompanyLstBean> CompanyLst = new ArrayList<>();

        public String getCompanyNum() {
            return CompanyNum;
        }

        public String getCardNum() {
            return CardNum;
        }

        public String getIsAuth() {
            return IsAuth;
        }

        public double getCustomMoney() {
            return CustomMoney;
        }

        public double getCustomPaymentMoney() {
            return CustomPaymentMoney;
        }

        /**
         * Returns the list itself, so adding entries changes this object's list.
         */
        public List<CompanyLstBean> getCompanyLst() {
            return CompanyLst;
        }

        /** One asset: a company bound to the account, or one of the customer's own amounts (易购). */
        public static class CompanyLstBean implements Serializable {
            /**
             * Serializable so an entry fits in an Intent extra; its fields are Strings, boxed
             * Doubles and a boolean, all serializable.
             */
            private String CompanyName;
            private String CompanyId;
            private String CompanyCode;
            private String IsAuth;
            /**
             * Boxed, so null marks a missing amount; unboxing a null one into a double throws
             * NullPointerException.
             */
            private Double CompanyPaymentMoney;
            private Double SAPMoney;
            /**
             * False after parsing unless the answer carries it; setYIGou marks an entry made for
             * one of the customer's own amounts.
             */
            private boolean YIGou;

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setIsAuth(String isAuth) {
                IsAuth = isAuth;
            }

            public Double getCompanyPaymentMoney() {
                return CompanyPaymentMoney;
            }

            public void setCompanyPaymentMoney(Double companyPaymentMoney) {
                CompanyPaymentMoney = companyPaymentMoney;
            }

            public Double getSAPMoney() {
                return SAPMoney;
            }

            public void setSAPMoney(Double SAPMoney) {
                this.SAPMoney = SAPMoney;
            }

            public boolean isYIGou() {
                return YIGou;
            }

            public void setYIGou(boolean YIGou) {
                this.YIGou = YIGou;
            }
        }
    }
}
