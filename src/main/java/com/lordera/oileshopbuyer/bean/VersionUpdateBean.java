/*
 * Holds a result whose Data describes one release: an Id, Name, Url, Content, an int Version, an
 * int Type, an int IsForce and a CreateTime string. The envelope's Message and Token are both
 * typed Object, and the class only stores values.
 */
package com.lordera.oileshopbuyer.bean;

public class VersionUpdateBean {

    private DataBean Data;
    /**
     * Message is an Object, not a String as in the other result holders, so it must be cast or
     * converted with toString before display.
     */
    private Object Message;
    private int State;
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {

        private String Id;
        private String Name;
        private String Url;
        private String Content;
        /**
         * Version is an int, so releases compare numerically: 12 > 9, whereas in string order "12"
         * sorts before "9".
         */
        private int Version;
        private int Type;
        /**
         * IsForce is an int, not a boolean; no values are interpreted here.
         */
        private int IsForce;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getUrl() {
            return Url;
        }

        public String getContent() {
            return Content;
        }

        public int getVersion() {
            return Version;
        }

        public int getType() {
            return Type;
        }

        public int getIsForce() {
            return IsForce;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setIsForce(int IsForce) {
            this.IsForce = IsForce;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
