/*
 * Holds the id and URL of an uploaded picture under Data.
 */
package com.lordera.oileshopbuyer.mine.bean;

/**
 * The answer to an image upload: the stored picture's id and relative URL under "Data".
 */
public class UpLoadImageBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        /**
         * Relative, so a caller must join it to a base address before loading it.
         */
        private String Url;

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
