/*
 * Holds one page of contract rows plus the total page count, both read straight from the answer.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/**
 * One page of long contracts: the rows under "Data" and the page count of the envelope.
 */
public class LongContractListBean {

    /**
     * Primitive int, so it reads 0 when the key is missing.
     */
    private int PageCount;
    private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Every field is text, ids included; EndTime keeps the server's date form and is never parsed
     * here.
     */
    public static class DataBean {

        private String Id;
        private String Code;
        private String CompanyId;
        private String CompanyName;
        private String WarhouseKQId;
        private String WarhouseName;
        private String EndTime;

        public String getId() {
            return Id;
        }

        public String getCode() {
            return Code;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getWarhouseKQId() {
            return WarhouseKQId;
        }

        public String getWarhouseName() {
            return WarhouseName;
        }

        public String getEndTime() {
            return EndTime;
        }
    }
}
