/*
 * Holds one records page as a list of read-only rows: an amount, a remark and a creation time.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** One page of an asset's money records. */
public class AssetRecordBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * A double, so a row without an amount reads as 0.
         */
        private double Money;
        private String Remark;
        private String CreateTime;

        public double getMoney() {
            return Money;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
