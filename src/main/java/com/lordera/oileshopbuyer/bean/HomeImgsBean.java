/*
 * Response holder with a Token typed Object, an int State, a Message string and a Data list of
 * strings. The getter returns the stored list itself, which is null until set.
 */
package com.lordera.oileshopbuyer.bean;

import java.util.List;

public class HomeImgsBean {

    private Object Token;
    private int State;
    private String Message;
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(List<String> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setState(int state) {
        State = state;
    }

    public void setToken(Object token) {
        Token = token;
    }

}
