package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** The companies bound to the account. */
public class CompanyListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;
        private String CompanyName;
        private String CompanyCode;
        private String IsAuth;

        public String getId() {
            return Id;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getIsAuth() {
            return IsAuth;
        }
    }
}
