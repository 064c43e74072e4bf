/*
 * Holder parsed by field name, with two lists under Data. Each entry keeps only an identifier,
 * OrderId for an order and Id for a payment account, so any other keys in the answer are dropped
 * during parsing.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

import java.util.List;

/**
 * The balance answer for new terminal orders (api/Order/GetSAPBalanceForCreateOrder): the orders
 * to pay and the balance accounts (payment ports) they can be paid from.
 */
public class SapBalanceForCreateOrderBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<OrdersBean> Orders;
        /**
         * Null when the key is absent.
         */
        private List<PaymentBean> Payment;

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        public List<PaymentBean> getPayment() {
            return Payment;
        }

        public static class OrdersBean {

            private String OrderId;

            public String getOrderId() {
                return OrderId;
            }
        }

        public static class PaymentBean {

            private String Id;

            public String getId() {
                return Id;
            }
        }
    }
}
