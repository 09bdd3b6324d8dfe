package com.galdalor.common.utils;

import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the image preview; only its address is carried.
 */
public class UserViewInfo implements IThumbViewInfo {

    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    protected UserViewInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
