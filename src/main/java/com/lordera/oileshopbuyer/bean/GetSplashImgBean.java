/*
 * Nested holder for a result with a code, a msg and a DataBeanX payload. DataBeanX carries a
 * start_refresh string and a list of DataBean entries, each with an id, title, img_url,
 * location_type, location_url and sort. The classes only store values; no field is checked or
 * converted.
 */
package com.lordera.oileshopbuyer.bean;

import java.util.List;

public class GetSplashImgBean {

    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanX {

        private String start_refresh;
        /**
         * The getter returns this same list reference, so changes made through it change this
         * object; it stays null until setData is called.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getStart_refresh() {
            return start_refresh;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setStart_refresh(String start_refresh) {
            this.start_refresh = start_refresh;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String img_url;
            /**
             * location_type is a bare int; no values are interpreted in this class.
             */
            private int location_type;
            private String location_url;
            /**
             * sort is only stored. The list keeps whatever order it was given, so callers that
             * need it ordered by sort must sort it themselves.
             */
            private int sort;

            public int getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getLocation_type() {
                return location_type;
            }

            public String getLocation_url() {
                return location_url;
            }

            public int getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setLocation_type(int location_type) {
                this.location_type = location_type;
            }

            public void setLocation_url(String location_url) {
                this.location_url = location_url;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
