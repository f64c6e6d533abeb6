/*
 * Exposes a FrameLayout as the binding root: getRoot returns the public rootView field as it
 * stands at the call.
 */
package com.android.droi.searchbox.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddGameShortcutDialogBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
