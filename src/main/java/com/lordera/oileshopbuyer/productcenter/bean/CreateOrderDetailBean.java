/*
 * Holder for the order preview, parsed from JSON by field name. The nested product and manager
 * types are reached only through getters, and nothing here checks or combines values, so any limit
 * or balance check belongs to the screen that reads it.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

import java.util.List;

/**
 * The order preview (api/Product/GetProductForCreateOrder): the product, the ordering company, the
 * sales managers to pick from, the key the order is created with, and for terminal products the
 * balance and the most one order may buy ("Singe" is the server's spelling).
 */
public class CreateOrderDetailBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private ProductInfoBean ProductInfo;
        private String CompanyNo;
        private String CompanyName;
        /**
         * Null, not empty, when the key is missing from the answer, because parsing leaves an
         * unmatched field unset; a picker should check before iterating.
         */
        private List<UsersBean> Users;
        private String OrderKey;
        /**
         * This and SingeLimitCount stay 0 when the server omits them, which a reader cannot tell
         * apart from a real zero balance or limit.
         */
        private double Balance;
        private double SingeLimitCount;

        public ProductInfoBean getProductInfo() {
            return ProductInfo;
        }

        public String getCompanyNo() {
            return CompanyNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public List<UsersBean> getUsers() {
            return Users;
        }

        public String getOrderKey() {
            return OrderKey;
        }

        public double getBalance() {
            return Balance;
        }

        public double getSingeLimitCount() {
            return SingeLimitCount;
        }

        public static class ProductInfoBean {

            /**
             * Image addresses in the order the server sends them; null when the key is missing.
             */
            private List<String> Images;
            /**
             * The unit, such as 吨.
             */
            private String Metering;
            private double Price;
            private double T_Price;
            private String EnterpriseName;
            private String WarehouseId;

            public List<String> getImages() {
                return Images;
            }

            public String getMetering() {
                return Metering;
            }

            public double getPrice() {
                return Price;
            }

            public double getT_Price() {
                return T_Price;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public String getWarehouseId() {
                return WarehouseId;
            }
        }

        /**
         * A sales manager.
         */
        public static class UsersBean {

            /**
             * Each manager comes as a Label and Id pair, so a list can show one value and send the
             * other.
             */
            private String Label;
            private String Id;

            public String getLabel() {
                return Label;
            }

            public String getId() {
                return Id;
            }
        }
    }
}
