/*
 * Holds the company authentication record a form is filled from: text details, a status code,
 * picture lists and qualification rows. The company part has getters only, while each
 * qualification row and its picture have setters, so a screen can change those rows in place and
 * pass the list on. Licence, bank and qualification pictures all share PictureBean, an id and URL
 * pair.
 */
package com.lordera.oileshopbuyer.mine.bean;

import java.util.List;

/**
 * A company's authentication record under "Data": its details, licence and bank permit pictures,
 * and the qualification rows bound to it. The field names are the server's keys.
 */
public class ComMemberInfo {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Every field but OnlyBusinessLicense and State is an object, and it is null when the answer
     * leaves it out.
     */
    public static class DataBean {

        private String Bank;
        private String AccountBank;
        private String Province;
        private String City;
        private String AreaId;
        private String BankProvince;
        private String BankCity;
        private String Name;
        private String SimpleName;
        private String EnglishName;
        /**
         * Named exactly as the key it is read from; renaming the field would stop it being filled.
         */
        private String Adress;
        private String JuridicalPerson;
        private String Phone;
        private String Fax;
        private String ZipCode;
        /**
         * Account, bank and licence numbers are text, so leading zeros and long digit runs survive
         * parsing.
         */
        private String Account;
        private String BusinessLicense;
        private String DutyParagraph;
        /**
         * Both dates stay in the server's text form; nothing in this class parses or checks them.
         */
        private String BusinessLicenseTime;
        private String AccountBankTime;
        private String Code;
        private String ContactCardId;
        private String ContactsEmail;
        private String Id;
        private String ContactsName;
        /**
         * A primitive, so a missing key reads as false rather than null.
         */
        private boolean OnlyBusinessLicense;
        /**
         * The record's state is an int here, while each qualification row's State is a String.
         */
        private int State;
        /**
         * These use the qualification rows' picture type, so one id and URL pair describes
         * licence, bank and qualification images alike.
         */
        private List<BindQualificationsBean.PictureBean> BusinessLicensePic;
        private List<BindQualificationsBean.PictureBean> BankPic;
        private List<BindQualificationsBean> BindQualifications;

        public String getBank() {
            return Bank;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getAreaId() {
            return AreaId;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public String getName() {
            return Name;
        }

        public String getSimpleName() {
            return SimpleName;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public String getAdress() {
            return Adress;
        }

        public String getJuridicalPerson() {
            return JuridicalPerson;
        }

        public String getPhone() {
            return Phone;
        }

        public String getFax() {
            return Fax;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public String getAccount() {
            return Account;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getDutyParagraph() {
            return DutyParagraph;
        }

        public String getBusinessLicenseTime() {
            return BusinessLicenseTime;
        }

        public String getAccountBankTime() {
            return AccountBankTime;
        }

        public String getCode() {
            return Code;
        }

        public String getContactCardId() {
            return ContactCardId;
        }

        public String getContactsEmail() {
            return ContactsEmail;
        }

        public String getId() {
            return Id;
        }

        public String getContactsName() {
            return ContactsName;
        }

        public boolean isOnlyBusinessLicense() {
            return OnlyBusinessLicense;
        }

        public int getState() {
            return State;
        }

        public List<BindQualificationsBean.PictureBean> getBusinessLicensePic() {
            return BusinessLicensePic;
        }

        public List<BindQualificationsBean.PictureBean> getBankPic() {
            return BankPic;
        }

        /**
         * Returns the list itself, not a copy, so setters called on its rows change this record.
         */
        public List<BindQualificationsBean> getBindQualifications() {
            return BindQualifications;
        }

        /**
         * One qualification row. The list is sent back whole on submit, so these names are the
         * wire keys too.
         */
        public static class BindQualificationsBean {

            private String Id;
            private String Name;
            private String CeName;
            private String QualificationId;
            private String ExpirationTime;
            /**
             * A String, unlike the int State of the company record; setState stores whatever text
             * it is given.
             */
            private String State;
            private PictureBean Picture;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getCeName() {
                return CeName;
            }

            public String getQualificationId() {
                return QualificationId;
            }

            public String getExpirationTime() {
                return ExpirationTime;
            }

            /**
             * Stores the text as given; no date format is checked here.
             */
            public void setExpirationTime(String expirationTime) {
                ExpirationTime = expirationTime;
            }

            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }

            public PictureBean getPicture() {
                return Picture;
            }

            /**
             * Replaces the whole picture object; passing null drops the row's picture.
             */
            public void setPicture(PictureBean picture) {
                Picture = picture;
            }

            /**
             * Same two fields as UpLoadImageBean.DataBean, so an upload's Id and Url can be copied
             * in through setId and setUrl.
             */
            public static class PictureBean {

                private String Id;
                private String Url;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getUrl() {
                    return Url;
                }

                public void setUrl(String url) {
                    Url = url;
                }
            }
        }
    }
}
