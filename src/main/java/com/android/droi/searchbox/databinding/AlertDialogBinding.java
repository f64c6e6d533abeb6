/*
 * Wraps a LinearLayoutCompat as the ViewBinding root; getRoot returns the public, non-final
 * rootView field, whatever it holds when called.
 */
package com.android.droi.searchbox.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
