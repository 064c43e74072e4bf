/*
 * Holder for the parsed discount lists. Because all three lists share PreferenceTypesBean, one
 * adapter or loop can handle any of them, and each list is null rather than empty when its key is
 * absent.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

import java.util.List;

/**
 * The discounts of a product (api/Product/GetProductPreferenceForCreateOrder): three lists of the
 * same item shape.
 */
public class PreferenceBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<PreferenceTypesBean> PreferenceTypes;
        private List<PreferenceTypesBean> PreferenceGroup;
        private List<PreferenceTypesBean> Contract;

        public List<PreferenceTypesBean> getPreferenceTypes() {
            return PreferenceTypes;
        }

        public List<PreferenceTypesBean> getPreferenceGroup() {
            return PreferenceGroup;
        }

        public List<PreferenceTypesBean> getContract() {
            return Contract;
        }

        public static class PreferenceTypesBean {

            private String Id;
            private String Name;
            /**
             * The amount taken off the unit price.
             */
            private double Price;
            private int Type;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            /**
             * Following the field's rule, a unit price of 100 with a discount Price of 5 leaves 95
             * per unit; the caller does that subtraction, not this class.
             */
            public double getPrice() {
                return Price;
            }

            public int getType() {
                return Type;
            }
        }
    }
}
