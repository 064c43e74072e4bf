/*
 * Response holder for a login result: a Token string, an int State, a Message and a DataBean with
 * the account's fields plus a MenuRights tree. That tree nests MenuRightsBean entries, each with a
 * MenuCode and a list of OptionsBean that hold an OptionCode and a HasRight flag. Checking one
 * option therefore means finding the menu by its code, then finding the option by its code in that
 * menu's list. All classes just store what their setters are given.
 */
package com.lordera.oileshopbuyer.bean;

import java.util.List;

public class LoginCallBackBean {

    /**
     * Token is a String here, unlike the Object-typed token in some of the other result holders.
     */
    private String Token;
    private int State;
    private String Message;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public static class DataBean {

        /**
         * Expires and LastTime are kept as raw strings; no date parsing happens here.
         */
        private String Expires;
        private String Id;
        private String EmpName;
        private String CustomId;
        private String UserName;
        private String PhoneNumber;
        private String Ip;
        private String Type;
        private String Role;
        /**
         * CustomType and SysProductType are boxed Integers, so they are null when never set, and
         * unboxing a null into an int throws NullPointerException; check for null first.
         */
        private Integer CustomType;
        private Integer SysProductType;
        private String CustomNo;
        private String LastTime;
        private String WxId;
        /**
         * IsManager is a primitive boolean, so it reads false when never set; its accessors are
         * named isManager and setManager.
         */
        private boolean IsManager;
        /**
         * Enterprise and Department are untyped Objects, while DepartmentName is a separate
         * String; this class does not keep them in sync.
         */
        private Object Enterprise;
        private Object Department;
        private String DepartmentName;
        /**
         * Stays null until set; the getter returns this same list, so edits made through it change
         * the stored rights.
         */
        private List<MenuRightsBean> MenuRights;

        public String getExpires() {
            return Expires;
        }

        public String getId() {
            return Id;
        }

        public String getEmpName() {
            return EmpName;
        }

        public String getCustomId() {
            return CustomId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getIp() {
            return Ip;
        }

        public String getType() {
            return Type;
        }

        public String getRole() {
            return Role;
        }

        public Integer getCustomType() {
            return CustomType;
        }

        public Integer getSysProductType() {
            return SysProductType;
        }

        public String getCustomNo() {
            return CustomNo;
        }

        public String getLastTime() {
            return LastTime;
        }

        public String getWxId() {
            return WxId;
        }

        public boolean isManager() {
            return IsManager;
        }

        public Object getEnterprise() {
            return Enterprise;
        }

        public Object getDepartment() {
            return Department;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public List<MenuRightsBean> getMenuRights() {
            return MenuRights;
        }

        public void setExpires(String Expires) {
            this.Expires = Expires;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public void setIp(String Ip) {
            this.Ip = Ip;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setRole(String Role) {
            this.Role = Role;
        }

        public void setCustomType(Integer customType) {
            CustomType = customType;
        }

        public void setSysProductType(Integer sysProductType) {
            SysProductType = sysProductType;
        }

        public void setCustomNo(String CustomNo) {
            this.CustomNo = CustomNo;
        }

        public void setLastTime(String LastTime) {
            this.LastTime = LastTime;
        }

        public void setWxId(String WxId) {
            this.WxId = WxId;
        }

        public void setManager(boolean IsManager) {
            this.IsManager = IsManager;
        }

        public void setEnterprise(Object Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setDepartment(Object Department) {
            this.Department = Department;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public void setMenuRights(List<MenuRightsBean> MenuRights) {
            this.MenuRights = MenuRights;
        }

        public static class MenuRightsBean {

            /**
             * MenuCode is a String, so matching a menu must use equals, not ==.
             */
            private String MenuCode;
            /**
             * Nothing stops two entries from sharing an OptionCode; a search that stops at the
             * first match uses the earlier entry.
             */
            private List<OptionsBean> Options;

            public String getMenuCode() {
                return MenuCode;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setMenuCode(String MenuCode) {
                this.MenuCode = MenuCode;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            public static class OptionsBean {

                private String OptionCode;
                /**
                 * HasRight is a primitive boolean, so an option built without setting it reads
                 * false.
                 */
                private boolean HasRight;

                public String getOptionCode() {
                    return OptionCode;
                }

                public boolean isHasRight() {
                    return HasRight;
                }

                public void setOptionCode(String OptionCode) {
                    this.OptionCode = OptionCode;
                }

                public void setHasRight(boolean HasRight) {
                    this.HasRight = HasRight;
                }
            }
        }
    }
}
