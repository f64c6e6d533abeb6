/*
 * The root here is a NativeSelfRenderAdContainer held in a public, non-final rootView field;
 * getRoot returns that field's current value as the binding's root.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

public final class FenvezoSearchBoxAdLayoutBinding implements ViewBinding {
    @NonNull
    public NativeSelfRenderAdContainer rootView;

    @Override
    @NonNull
    public NativeSelfRenderAdContainer getRoot() {
        return rootView;
    }
}
