package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** One page of the customer's vehicles. */
public class CarsBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String CarNo;
        private String DriverName;
        private String DriverPhone;
        private String DriverIdCard;

        public String getCarNo() {
            return CarNo;
        }

        public String getDriverName() {
            return DriverName;
        }

        public String getDriverPhone() {
            return DriverPhone;
        }

        public String getDriverIdCard() {
            return DriverIdCard;
        }
    }
}
