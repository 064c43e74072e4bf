/*
 * Holds the list of vehicle rows, each a car number with its driver's name, card number and phone,
 * all as text.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/** One page of the customer's vehicles, each with its driver. */
public class CarsBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Getters only, so rows are filled by parsing and never changed here, unlike
     * CreateBillBarsBean.DataBean, which shares these four fields and adds setters.
     */
    public static class DataBean {
        private String CarNo;
        private String Name;
        private String ContractsCardNumber;
        private String PhoneNumber;

        public String getCarNo() {
            return CarNo;
        }

        public String getName() {
            return Name;
        }

        public String getContractsCardNumber() {
            return ContractsCardNumber;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }
    }
}
