package com.lordera.oileshopbuyer.productcenter.bean;

/**
 * One order's details (api/Order/GetOrderInfo), under Data.OrderEntity1.
 */
public class ChuOrderInfoBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private OrderEntity1Bean OrderEntity1;

        public OrderEntity1Bean getOrderEntity1() {
            return OrderEntity1;
        }

        public static class OrderEntity1Bean {

            private int OrderStatus;

            public int getOrderStatus() {
                return OrderStatus;
            }
        }
    }
}
