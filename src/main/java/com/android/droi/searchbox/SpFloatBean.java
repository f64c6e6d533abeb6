/*
 * Carries one string key and one float value through a Parcel. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, key first and then the float, so any
 * added field must go at the same position in both.
 */
package com.android.droi.searchbox;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SpFloatBeanCreator;

public class SpFloatBean implements Parcelable
{
    public static final Creator<SpFloatBean> CREATOR = new SpFloatBeanCreator();

    public String key;

    public float value;

    public SpFloatBean(Parcel in)
    {

        key = in.readString();
        value = in.readFloat();
    }

    public String getKey()
    {
        return key;
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeFloat(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
