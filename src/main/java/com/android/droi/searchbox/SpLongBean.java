/*
 * Carries one string key and one long value through a Parcel. The constructor reads the key and
 * then the long, mirroring writeToParcel, so the read order and write order must stay identical or
 * the fields come back shifted.
 */
package com.android.droi.searchbox;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SpLongBeanCreator;

public class SpLongBean implements Parcelable
{
    public static final Creator<SpLongBean> CREATOR = new SpLongBeanCreator();

    public String key;

    public long value;

    public SpLongBean(Parcel in)
    {

        key = in.readString();
        value = in.readLong();
    }

    public String getKey()
    {
        return key;
    }

    public long getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeLong(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
