/*
 * Carries one string key and one int value through a Parcel. The constructor reads the key and
 * then the int, mirroring writeToParcel, so the read order and write order must stay identical or
 * the fields come back shifted.
 */
package com.android.droi.searchbox;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SpIntBeanCreator;

public class SpIntBean implements Parcelable
{
    public static final Creator<SpIntBean> CREATOR = new SpIntBeanCreator();

    public String key;

    public int value;

    public SpIntBean(Parcel in)
    {

        key = in.readString();
        value = in.readInt();
    }

    public String getKey()
    {
        return key;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeInt(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
