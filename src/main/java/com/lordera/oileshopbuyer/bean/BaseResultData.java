/*
 * Generic response holder with a token, a State/Message pair, an untyped Data payload, a second
 * code/msg pair and four paging counters. It only stores values; nothing here validates them or
 * relates PageIndex, PageSize, TotalCount and PageCount to one another.
 */
package com.lordera.oileshopbuyer.bean;

public class BaseResultData {

    private String Token;
    private int State;
    private String Message;
    /**
     * Data is typed Object, so callers must check and cast its runtime type themselves; a wrong
     * cast fails with ClassCastException at the call site.
     */
    private Object Data;
    private String code;
    private String msg;
    /**
     * Unset int fields read as 0 and unset Strings as null, so a 0 here cannot be told apart from
     * a value that was never set.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int PageCount;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Object data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setState(int state) {
        State = state;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as "null" and Data prints through
        // its own toString.
        return "BaseResultData{" +
                "Token='" + Token + '\'' +
                ", State=" + State +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", TotalCount=" + TotalCount +
                ", PageCount=" + PageCount +
                '}';
    }
}
