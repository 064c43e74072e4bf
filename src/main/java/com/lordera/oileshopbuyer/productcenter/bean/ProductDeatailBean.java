/*
 * Read-only holder parsed from JSON by field name into one nested DataBean. A screen takes the
 * images, name, prices, company and HTML description from it, and IsOffline tells a terminal
 * product apart from an ordinary one.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

import java.util.List;

/**
 * The product-detail answer (api/Product/GetProductInfo) as ProductDetailActivity reads it. The
 * field names are the server's keys.
 */
public class ProductDeatailBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<String> Images;
        private String Name;
        private double Price;
        /**
         * The deposit, shown for products opened from the deposit list.
         */
        private double T_Price;
        private String EnterpriseName;
        /**
         * The description, an HTML fragment.
         */
        private String NewsShow;
        /**
         * True for a terminal (offline) product, paid from the balance.
         */
        private boolean IsOffline;

        public List<String> getImages() {
            return Images;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public double getT_Price() {
            return T_Price;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getNewsShow() {
            return NewsShow;
        }

        /**
         * Named getIsOffline rather than isOffline, so callers must use exactly this name. Parsing
         * fills the field from the IsOffline key and does not depend on the getter's name.
         */
        public boolean getIsOffline() {
            return IsOffline;
        }
    }
}
