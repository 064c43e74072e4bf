/*
 * Holds an operation result (a success flag, a message string and an int error) and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (boolean, String, int) because a Parcel is read back by position.
 * The CREATOR builds instances through that constructor.
 */
package com.lordera.oileshopbuyer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResultBean implements Parcelable
{

    private boolean success;
    private String  msg;
    private int     error;


    public BaseResultBean(boolean success, String msg, int error) {
        this.success = success;
        this.msg = msg;
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "BaseResultBean{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", error=" + error +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false; the reading constructor treats
        // any nonzero byte as true.
        parcel.writeByte((byte) (this.success ? 1 : 0));
        parcel.writeString(this.msg);
        parcel.writeInt(this.error);
    }


    public static final Creator<BaseResultBean> CREATOR = new Creator<BaseResultBean>() {
        @Override
        public BaseResultBean createFromParcel(Parcel parcel) {
            return new BaseResultBean(parcel);
        }

        @Override
        public BaseResultBean[] newArray(int size) {
            return new BaseResultBean[size];
        }
    };

    public BaseResultBean(Parcel parcel){
        // Reads must mirror the writeToParcel order exactly; swapping msg and error here would
        // misread the stream.
        this.success = parcel.readByte() != 0;
        this.msg = parcel.readString();
        this.error = parcel.readInt();
    }
}
