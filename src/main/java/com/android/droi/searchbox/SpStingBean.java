/*
 * Carries a string key and a string value through a Parcel. Both fields are strings, so swapping
 * the read or write order would not fail but would silently exchange key and value. Keep the
 * constructor and writeToParcel in step.
 */
package com.android.droi.searchbox;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SpStringBeanCreator;

public class SpStingBean implements Parcelable
{
    public static final Creator<SpStingBean> CREATOR = new SpStringBeanCreator();

    public String key;

    public String value;

    public SpStingBean(Parcel in)
    {

        key = in.readString();
        value = in.readString();
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
