package com.welrabex.community.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tile of the home category grid: icon, name and the id its tap dispatches on. Parcelable, as
 * TopListFragment hands the list over in its arguments.
 */
public class CategoryBean implements Parcelable {
    private String sort_id;
    private String sort_name;
    private String sort_icon;

    protected CategoryBean(Parcel in) {
        sort_id = in.readString();
        sort_name = in.readString();
        sort_icon = in.readString();
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getSort_name() {
        return sort_name;
    }

    public String getSort_icon() {
        return sort_icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sort_id);
        dest.writeString(sort_name);
        dest.writeString(sort_icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
