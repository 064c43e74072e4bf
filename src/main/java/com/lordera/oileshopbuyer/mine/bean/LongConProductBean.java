/*
 * Holds one product row under Data with contract, warehouse and product names and two numbers.
 */
package com.lordera.oileshopbuyer.mine.bean;

/**
 * A product under a long contract as the order screen shows it: names, unit price and the
 * quantity still open on the contract.
 */
public class LongConProductBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String ContractCode;
        private String WarehouseName;
        private String ProductName;
        /**
         * Both are primitive doubles, so missing values read as 0, and a caller cannot tell a
         * contract with nothing left from an absent Remaining.
         */
        private double Price;
        private double Remaining;

        public String getContractCode() {
            return ContractCode;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getPrice() {
            return Price;
        }

        public double getRemaining() {
            return Remaining;
        }
    }
}
