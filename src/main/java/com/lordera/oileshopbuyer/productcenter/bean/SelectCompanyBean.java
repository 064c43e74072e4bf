/*
 * Models the company-list response: a state code, token, message and a list of company entries.
 * ProductDetailActivity fills it by converting a generic result into this class and passes
 * getData() to a selection dialog. Each DataBean entry shows in a wheel picker by its label.
 */
package com.lordera.oileshopbuyer.productcenter.bean;

import java.util.List;

import unnamed.WheelItem;

public class SelectCompanyBean {

    private int State;
    private String Token;
    private String Message;
    /**
     * Company entries in response order; this list is handed as-is to SelectCompanyDialog.setData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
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

    /**
     * Implements WheelItem so a wheel-style picker can render an entry without knowing its other
     * fields.
     */
    public static class DataBean implements WheelItem{

        private String label;
        private String parentId;
        private String value;
        /**
         * Attributes and children are left as Object, so whatever JSON shape arrives is kept
         * without a typed mapping.
         */
        private Object Attributes;
        private Object children;
        private String id;

        public Object getAttributes() {
            return Attributes;
        }

        public Object getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getParentId() {
            return parentId;
        }

        public String getValue() {
            return value;
        }

        public void setAttributes(Object Attributes) {
            this.Attributes = Attributes;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getWheelText() {
            return getLabel();
        }
    }
}
