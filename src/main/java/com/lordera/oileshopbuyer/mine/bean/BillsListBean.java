/*
 * Holds the list of pickup bill rows; each row carries the bill id, its amount, the vehicle and
 * driver details and a creation time, all as text.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pickup bills of one order (api/Order/GetBill). A DataBean goes to ModifyBillActivity as the
 * "dataBean" extra.
 */
public class BillsListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Serializable so a row fits in an Intent extra; every field is a String, so no nested type
     * has to be serializable too.
     */
    public static class DataBean implements Serializable {

        private String Id;
        /**
         * The amount is text, not a number; parse it before any arithmetic.
         */
        private String LadingAmount;
        private String CarNumber;
        private String DriverName;
        private String DriverIDCard;
        private String DriverPhone;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public String getLadingAmount() {
            return LadingAmount;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public String getDriverName() {
            return DriverName;
        }

        public String getDriverIDCard() {
            return DriverIDCard;
        }

        public String getDriverPhone() {
            return DriverPhone;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
