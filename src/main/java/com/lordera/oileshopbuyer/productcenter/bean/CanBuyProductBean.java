/*
 * Plain holder filled from the server's JSON by field name: one nested Data object whose two
 * values are read through getters, with no setters or logic of its own.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

/**
 * The can-buy answer (api/Product/CanBuyProduct): 0 may buy, 1 restricted product, any other
 * value a qualification to upload, named by QualificationName.
 */
public class CanBuyProductBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int BuyQualification;
        private String QualificationName;

        public int getBuyQualification() {
            return BuyQualification;
        }

        public String getQualificationName() {
            return QualificationName;
        }
    }
}
