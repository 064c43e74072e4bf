/*
 * Holds one company code and its balance under Data.
 */
package com.lordera.oileshopbuyer.mine.bean;

/** A company's SAP balance, by its company code. */
public class SapBlanceBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Code;
        /**
         * Boxed, so a missing balance is null rather than 0.
         */
        private Double Blance;

        public String getCode() {
            return Code;
        }

        public Double getBlance() {
            return Blance;
        }
    }
}
