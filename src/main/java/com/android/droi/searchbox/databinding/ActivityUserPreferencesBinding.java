/*
 * Binds the activity_user_preferences layout. inflate turns the layout resource into a view tree
 * and hands its root to bind, which looks up seven required children by id in a fixed order. The
 * first lookup that returns null ends the sequence, and bind throws a NullPointerException naming
 * that resource. On success the binding keeps the root ConstraintLayout plus final references to
 * the back button, ok button, list, title text and top container.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

public final class ActivityUserPreferencesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Found under R.id.ok, so the field name and the id differ.
     */
    @NonNull
    public final TextView okButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout topContainer;

    public ActivityUserPreferencesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull TextView okButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleSpacer,
            @NonNull TextView titleText, @NonNull TextView titleSpacerRight,
            @NonNull FrameLayout topContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPreferencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true inflate would return parent
        // instead of the layout root and bind would search from the wrong view; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_user_preferences, parent, false);
        if (attachToParent) {
            // Attaches explicitly, adding the root as parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserPreferencesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the absent view's id and
        // skips the return, so the code after the block runs only on failure: if R.id.ok is
        // absent, id equals R.id.ok at the break.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_spacer;
            TextView titleSpacer = ViewBindings.findChildViewById(rootView, id);
            if (titleSpacer == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_spacer_right;
            TextView titleSpacerRight = ViewBindings.findChildViewById(rootView, id);
            if (titleSpacerRight == null) {
                break missingId;
            }

            id = R.id.top;
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new ActivityUserPreferencesBinding((ConstraintLayout) rootView, backButton,
                    okButton, recyclerView, titleSpacer, titleText, titleSpacerRight, topContainer);
        }
        // getResourceName yields the package:type/entry form of the id, so the message names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
