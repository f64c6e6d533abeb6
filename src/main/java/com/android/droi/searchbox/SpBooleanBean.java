/*
 * Carries one string key and one boolean value through a Parcel. The Parcel constructor reads the
 * key and then a byte, and writeToParcel writes them in that same order, so the two must change
 * together.
 */
package com.android.droi.searchbox;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SpBooleanBeanCreator;

public class SpBooleanBean implements Parcelable
{
    public static final Creator<SpBooleanBean> CREATOR = new SpBooleanBeanCreator();

    public String key;

    public boolean value;

    public SpBooleanBean(Parcel in)
    {

        key = in.readString();
        value = in.readByte() != 0;
    }

    public String getKey()
    {
        return key;
    }

    public boolean getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        // True is written as 1 and false as 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (value ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
