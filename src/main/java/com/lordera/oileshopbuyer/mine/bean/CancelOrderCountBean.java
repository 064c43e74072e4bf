/*
 * Holds two counters under Data: cancellations made and cancellations still allowed.
 */
package com.lordera.oileshopbuyer.mine.bean;

/**
 * How often the customer has cancelled and may cancel (api/Product/GetCustomCancelOrder).
 */
public class CancelOrderCountBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Primitive ints, so a missing count reads as 0, not null.
         */
        private int CancelledCount;
        private int CanCancelCount;

        public int getCancelledCount() {
            return CancelledCount;
        }

        public int getCanCancelCount() {
            return CanCancelCount;
        }
    }
}
