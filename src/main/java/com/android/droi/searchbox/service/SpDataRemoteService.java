/*
 * Each getter on the returned stub calls beans with one boxed type and that bean's Parcelable
 * creator. beans reads the whole preference map and keeps only the entries of that type. It builds
 * each bean by writing the key and then the value into a fresh Parcel and reading it back through
 * the creator. The write order must therefore match the order in which each bean's creator reads.
 */
package com.android.droi.searchbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpFloatBean;
import com.android.droi.searchbox.SpIntBean;
import com.android.droi.searchbox.SpLongBean;
import com.android.droi.searchbox.SpStingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SpDataService;

/**
 * The service behind the action "com.android.droi.searchbox.aidl": it hands every value stored in
 * the "Search_Box" preferences, one list per type, to the package that binds it.
 */
public class SpDataRemoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A new stateless stub per bind; every call reads the preferences again.
        return new SpDataService.Stub() {
            @Override
            public List<SpStingBean> getSpStringBeans() {
                return beans(String.class, SpStingBean.CREATOR);
            }

            @Override
            public List<SpIntBean> getSpIntBeans() {
                return beans(Integer.class, SpIntBean.CREATOR);
            }

            @Override
            public List<SpBooleanBean> getSpBooleanBeans() {
                return beans(Boolean.class, SpBooleanBean.CREATOR);
            }

            @Override
            public List<SpLongBean> getSpLongBeans() {
                return beans(Long.class, SpLongBean.CREATOR);
            }

            @Override
            public List<SpFloatBean> getSpFloatBeans() {
                return beans(Float.class, SpFloatBean.CREATOR);
            }
        };
    }

    /** The stored values of one type, each read into its bean as key then value. */
    public <T> List<T> beans(Class<?> type, Parcelable.Creator<T> creator) {
        List<T> list = new ArrayList<>();
        // getAll is read on every call, so each list reflects the stored values at that moment; an
        // empty file yields an empty list.
        for (Map.Entry<String, ?> e : getSharedPreferences("Search_Box", MODE_MULTI_PROCESS).getAll().entrySet()) {
            Object value = e.getValue();
            // The check is exact per boxed type: a Long stored under some key is not returned by
            // getSpIntBeans, and string sets match none of the five getters.
            if (!type.isInstance(value)) {
                continue;
            }
            Parcel p = Parcel.obtain();
            p.writeString(e.getKey());
            if (value instanceof String) {
                p.writeString((String) value);
            } else if (value instanceof Integer) {
                p.writeInt((Integer) value);
            } else if (value instanceof Boolean) {
                // Boolean goes as one byte, 1 for true and 0 for false.
                p.writeByte((byte) ((Boolean) value ? 1 : 0));
            } else if (value instanceof Long) {
                p.writeLong((Long) value);
            } else {
                p.writeFloat((Float) value);
            }
            // Rewinds so the creator reads the key first, as it was written.
            p.setDataPosition(0);
            list.add(creator.createFromParcel(p));
            p.recycle();
        }
        return list;
    }
}
