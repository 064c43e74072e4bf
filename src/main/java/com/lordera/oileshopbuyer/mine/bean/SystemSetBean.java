/*
 * Holds a list of settings, each a numeric Type with a text Value.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/**
 * The system configuration answer: a list of typed settings (type 50 is the customer-service
 * text the settings screen shows).
 */
public class SystemSetBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Settings are found by matching Type, not by list position; a missing Type reads 0.
         */
        private int Type;
        private String Value;

        public int getType() {
            return Type;
        }

        public String getValue() {
            return Value;
        }
    }
}
