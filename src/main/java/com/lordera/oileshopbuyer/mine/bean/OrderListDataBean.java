/*
 * Holds one page of orders and its page count; each row has order facts from the server plus two
 * button types that only the app sets. Quantities are BigDecimal, status, type and pay type are
 * int codes, and several facts come as boolean flags.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of orders (api/Order/GetPagingWebOrders), read from the answer's JSON by field name.
 */
public class OrderListDataBean {

    private int PageCount;
    private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String OrderId;
        private String EnterpriseName;
        private String ProductName;
        private String CreateTime;
        /**
         * BigDecimal keeps the decimal digits as sent, with no double rounding; each is null when
         * its key is missing.
         */
        private BigDecimal Quantity;
        private BigDecimal EstimateQuantity;
        private BigDecimal DeliverAmount;
        private String ProductImgPath;
        /**
         * Primitive flags read false when missing, so an absent flag and a sent false look the
         * same.
         */
        private boolean IsViolate;
        private boolean IsNotCommit;
        private boolean NotViolateDelay;
        /**
         * Int codes read 0 when missing; their meanings are not defined in this class.
         */
        private int OrderStatus;
        private int ClientState;
        private boolean IsDiffCK;
        private String OffId;
        private int OrderType;
        /**
         * Named exactly as the key it is read from; renaming it would stop it being filled.
         */
        private boolean IsLongAreement;
        private int PayType;
        /**
         * Not sent by the server: the row's adapter sets them to tell which action tv_text1 and
         * tv_text2 stand for.
         */
        private int ButtonType1;
        private int ButtonType2;

        public String getOrderId() {
            return OrderId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Returns the field itself; BigDecimal is immutable, so a caller cannot change the row
         * through it.
         */
        public BigDecimal getQuantity() {
            return Quantity;
        }

        public BigDecimal getEstimateQuantity() {
            return EstimateQuantity;
        }

        public BigDecimal getDeliverAmount() {
            return DeliverAmount;
        }

        public String getProductImgPath() {
            return ProductImgPath;
        }

        public boolean isIsViolate() {
            return IsViolate;
        }

        public boolean isIsNotCommit() {
            return IsNotCommit;
        }

        public boolean isNotViolateDelay() {
            return NotViolateDelay;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public int getClientState() {
            return ClientState;
        }

        public boolean isIsDiffCK() {
            return IsDiffCK;
        }

        public String getOffId() {
            return OffId;
        }

        public int getOrderType() {
            return OrderType;
        }

        public boolean isIsLongAreement() {
            return IsLongAreement;
        }

        public int getPayType() {
            return PayType;
        }

        public int getButtonType1() {
            return ButtonType1;
        }

        /**
         * The value stays on the row until set again; a freshly parsed page starts both at 0.
         */
        public void setButtonType1(int buttonType1) {
            ButtonType1 = buttonType1;
        }

        public int getButtonType2() {
            return ButtonType2;
        }

        public void setButtonType2(int buttonType2) {
            ButtonType2 = buttonType2;
        }
    }
}
