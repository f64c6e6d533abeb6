/*
 * Binds a search bar whose root is a Browser_Search_RelativeLayout. bind first takes the root
 * itself as searchContainer, then requires four children by id: the search text, search icon,
 * voice icon and camera icon. A missing child ends the sequence and bind throws a
 * NullPointerException naming its resource; on success the binding holds the root in both rootView
 * and searchContainer.
 */
package com.android.droi.searchbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.browser.view.Browser_Search_RelativeLayout;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.view.AlphaImageView;

public final class BrowserSearchViewBinding implements ViewBinding {
    @NonNull
    public final Browser_Search_RelativeLayout rootView;

    /**
     * Same object as rootView; bind sets it from the cast root rather than from a lookup.
     */
    @NonNull
    public final Browser_Search_RelativeLayout searchContainer;

    public BrowserSearchViewBinding(@NonNull Browser_Search_RelativeLayout rootView,
            @NonNull Browser_Search_RelativeLayout searchContainer, @NonNull TextView searchText,
            @NonNull ImageView searchIcon, @NonNull AlphaImageView voiceIcon,
            @NonNull AlphaImageView cameraIcon) {
        this.rootView = rootView;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public Browser_Search_RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserSearchViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // even when every child exists.
            Browser_Search_RelativeLayout searchContainer = (Browser_Search_RelativeLayout) rootView;
            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.voice_icon;
            AlphaImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }

            id = R.id.camera_icon;
            AlphaImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }

            // Reached only when all four lookups return views.
            return new BrowserSearchViewBinding((Browser_Search_RelativeLayout) rootView,
                    searchContainer, searchText, searchIcon, voiceIcon, cameraIcon);
        }
        // Resolves the id held at the break into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
