package com.seldenor.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the contact filter's education picker: the education id, its label, whether it is
 * ticked, and the row type (2: the "any" and grouped rows, 3: a single education). It travels
 * between the picker and the filter screen in a Parcelable list.
 */
public class EducationFilterDAO implements Parcelable {
    public int key;
    public String value;
    public boolean isChecked;
    public int type;

    public EducationFilterDAO(int key, String value, boolean isChecked, int type) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
        this.type = type;
    }

    protected EducationFilterDAO(Parcel in) {
        key = in.readInt();
        value = in.readString();
        isChecked = in.readByte() != 0;
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EducationFilterDAO> CREATOR = new Creator<EducationFilterDAO>() {
        @Override
        public EducationFilterDAO createFromParcel(Parcel in) {
            return new EducationFilterDAO(in);
        }

        @Override
        public EducationFilterDAO[] newArray(int size) {
            return new EducationFilterDAO[size];
        }
    };
}
