/*
 * Holds the order figures under Data: ids and names as text, quantities and amounts as doubles.
 */
package com.lordera.oileshopbuyer.mine.bean;

/**
 * The order figures a pickup bill is made from (api/Order/GetCustomOrderInfoForCeateBill).
 */
public class CreateBillBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String OrderId;
        private String ProductName;
        /**
         * Doubles default to 0 when missing, so a zero can mean a real zero or an absent key;
         * OrderListDataBean keeps these names as BigDecimal instead.
         */
        private double Quantity;
        private double EstimateQuantity;
        private double Allowance;
        private double DeliverAmount;

        public String getOrderId() {
            return OrderId;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getQuantity() {
            return Quantity;
        }

        public double getEstimateQuantity() {
            return EstimateQuantity;
        }

        public double getAllowance() {
            return Allowance;
        }

        public double getDeliverAmount() {
            return DeliverAmount;
        }
    }
}
