package com.lordera.oileshopbuyer.mine.bean;

/**
 * An uploaded picture: the id and the relative URL the server stored it under.
 */
public class UpLoadImageBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        private String Url;

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
