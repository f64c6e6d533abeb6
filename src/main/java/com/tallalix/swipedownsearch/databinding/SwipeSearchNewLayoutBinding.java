/*
 * Gives typed access to the views of the swipe search layout. inflate creates the hierarchy and
 * bind looks up six required children by id. If any child is absent, bind throws with the resource
 * name of the first missing id. The root must be a FrameLayout, because bind casts it.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.SearchEditText;

public final class SwipeSearchNewLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView background;

    @NonNull
    public final View bottomBarView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The view passed to bind, which getRoot returns.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SearchEditText searchEdit;

    public SwipeSearchNewLayoutBinding(@NonNull FrameLayout root,
                                        @NonNull ImageView background,
                                        @NonNull View bottomBarView,
                                        @NonNull FrameLayout contentLayout,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull SearchEditText searchEdit,
                                        @NonNull CardView searchEditContainer) {
        this.root = root;
        this.background = background;
        this.bottomBarView = bottomBarView;
        this.constraintLayout = constraintLayout;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. The view is added
        // afterwards when attachToParent is true, and bind then runs on the new root.
        View root = inflater.inflate(R.layout.swipe_search_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeSearchNewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call. id always holds
        // the last id tried, so the error names the first missing view. For example, if background
        // is found but bottom_bar_view is absent, id is R.id.bottom_bar_view when the block is
        // left.
        missingId:
        {
            id = R.id.background;
            // findChildViewById searches the children of rootView, so the root's own id is not
            // matched here.
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottom_bar_view;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The constraintLayout field is looked up under the rootview id, not under an id named
            // after the field.
            id = R.id.rootview;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.search_edit;
            SearchEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_edit_container;
            CardView searchEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchEditContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new SwipeSearchNewLayoutBinding((FrameLayout) rootView, background, bottomBarView, contentLayout, constraintLayout, searchEdit, searchEditContainer);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
