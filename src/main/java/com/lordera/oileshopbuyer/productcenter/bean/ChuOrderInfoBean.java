/*
 * Read-only holder that the payment screen gets by turning a generic result back into JSON and
 * parsing it as this class. Only OrderEntity1 carries values, and they are reached through getters
 * alone. Numbers arrive as int or double, while several display values come ready as strings, so a
 * screen can show them without formatting.
 */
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

            /**
             * StandardProductPayActivity counts 1 and 2 as paid. Any other value is unpaid,
             * including the 0 an int keeps when the key is absent.
             */
            private int OrderStatus;
            /**
             * The server's own text for the status; the payment screen decides paid from the
             * number, not from this text.
             */
            private String OrderStatusStr;
            private String EnterpriseName;
            private String ProductImg;
            private String ProductName;
            private String CreateTime;
            /**
             * Shown by the payment screen with 吨 appended, so 12.5 reads 12.5吨 and a whole 30
             * reads 30.0吨, because a double prints with a decimal point.
             */
            private double Quantity;
            /**
             * Shown as the order number on the payment screen.
             */
            private String Id;
            private String OfflineProId;
            private int OrderType;
            private String PriceStr;
            private String PreferentialPriceStr;
            private int LibraryType;
            private String PayTypeText;
            private String LoginPortName;
            private String PaymentTime;
            /**
             * The amount owed, shown with 元 appended. The spelling "Amout" must stay, because
             * parsing matches the field name against the JSON key.
             */
            private double PaymentAmout;
            private String PaymentTypeForOnlineStr;
            private double EstimateQuantity;
            private double ActualQuantity;

            public int getOrderStatus() {
                return OrderStatus;
            }

            public String getOrderStatusStr() {
                return OrderStatusStr;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public double getQuantity() {
                return Quantity;
            }

            public String getId() {
                return Id;
            }

            public String getOfflineProId() {
                return OfflineProId;
            }

            public int getOrderType() {
                return OrderType;
            }

            public String getPriceStr() {
                return PriceStr;
            }

            public String getPreferentialPriceStr() {
                return PreferentialPriceStr;
            }

            public int getLibraryType() {
                return LibraryType;
            }

            public String getPayTypeText() {
                return PayTypeText;
            }

            public String getLoginPortName() {
                return LoginPortName;
            }

            public String getPaymentTime() {
                return PaymentTime;
            }

            public double getPaymentAmout() {
                return PaymentAmout;
            }

            public String getPaymentTypeForOnlineStr() {
                return PaymentTypeForOnlineStr;
            }

            public double getEstimateQuantity() {
                return EstimateQuantity;
            }

            public double getActualQuantity() {
                return ActualQuantity;
            }
        }
    }
}
