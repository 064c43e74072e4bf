/*
 * Holds vehicle and driver rows; the no-argument constructor makes a blank row and the copy
 * constructor clones a preset, after which setters edit each row on its own.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/**
 * The customer's vehicles and drivers offered as presets for a pickup bill
 * (api/Order/GetCarInfoForCreateOrder); one row of the bill being made is one DataBean too.
 */
public class CreateBillBarsBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Qualiatity;
        private String CarNo;
        private String Name;
        private String ContractsCardNumber;
        private String PhoneNumber;

        /**
         * Kept explicit because declaring the copy constructor removes Java's implicit no-argument
         * one.
         */
        public DataBean() {
        }

        /** A copy, so a preset added twice gives two rows that are edited apart. */
        public DataBean(DataBean preset) {
            // Copies field by field; all fields are immutable Strings, so the copy and the preset
            // share nothing that can change. A null preset throws NullPointerException here.
            Qualiatity = preset.Qualiatity;
            CarNo = preset.CarNo;
            Name = preset.Name;
            ContractsCardNumber = preset.ContractsCardNumber;
            PhoneNumber = preset.PhoneNumber;
        }

        public String getQualiatity() {
            return Qualiatity;
        }

        /**
         * Setters change only this row; because added rows are copies, editing one leaves the
         * preset and the other rows as they were.
         */
        public void setQualiatity(String qualiatity) {
            Qualiatity = qualiatity;
        }

        public String getCarNo() {
            return CarNo;
        }

        public void setCarNo(String carNo) {
            CarNo = carNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getContractsCardNumber() {
            return ContractsCardNumber;
        }

        public void setContractsCardNumber(String contractsCardNumber) {
            ContractsCardNumber = contractsCardNumber;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }
    }
}
