/*
 * The root here is a RecyclerView itself: getRoot returns the public non-final rootView field,
 * whatever it holds when called.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CpListItemHotLayoutBinding implements ViewBinding {
    @NonNull
    public RecyclerView rootView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
