/*
 * Holds the member record that AddTescoMemberActivity fills its form from; all server fields are
 * text.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.io.Serializable;

/**
 * The member-info answer: one member record of the logged-in customer under "Data". Without an
 * account, Data comes as an empty object.
 */
public class TescoMemberBean {

    /**
     * An empty object still parses into a DataBean with every field null, so Data is not null in
     * that case.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * The member record. It travels to AddTescoMemberActivity as the "dataBean" extra.
     */
    public static class DataBean implements Serializable {

        private String Account;
        private String Name;
        private String Phone;
        /**
         * Holds the province id, which AddTescoMemberActivity keeps and sends back as Province.
         */
        private String Province;
        /**
         * Not sent by the server; filled from the province list for display.
         */
        private String ProvinceName;

        public String getAccount() {
            return Account;
        }

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        /**
         * Set this before passing the record on; AddTescoMemberActivity shows this name as it is
         * and does not look it up.
         */
        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }
    }
}
