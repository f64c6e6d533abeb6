/*
 * Binds the browser_activity_main layout: inflate builds the view tree, and bind walks twenty-two
 * child ids in a fixed order, stopping at the first missing one and throwing a
 * NullPointerException that names it. When every lookup succeeds, the root, cast to
 * RelativeLayout, fills both rootView and contentLayout, and the binding keeps final references to
 * the search and mic icons, the ad container, five tab layouts, four bottom icons and four labels.
 * The constructor's parameter order follows the lookup order, including label5 ahead of label4.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.view.BottomImageView;

public final class BrowserActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView micIcon;

    /**
     * Found under R.id.ad_container; the layout must declare a NativeSelfRenderAdContainer under
     * that id for bind to succeed.
     */
    @NonNull
    public final NativeSelfRenderAdContainer adContainer;

    /**
     * tabLayout1 to tabLayout5 come from R.id.tab_layout1 to R.id.tab_layout5, looked up in that
     * order.
     */
    @NonNull
    public final LinearLayout tabLayout1;

    @NonNull
    public final LinearLayout tabLayout2;

    @NonNull
    public final LinearLayout tabLayout3;

    @NonNull
    public final LinearLayout tabLayout4;

    @NonNull
    public final LinearLayout tabLayout5;

    /**
     * bottomIcon1 to bottomIcon4 are BottomImageView views; bind also requires R.id.bottom_icon5
     * to be present before it succeeds.
     */
    @NonNull
    public final BottomImageView bottomIcon1;

    @NonNull
    public final BottomImageView bottomIcon2;

    @NonNull
    public final BottomImageView bottomIcon3;

    @NonNull
    public final BottomImageView bottomIcon4;

    /**
     * Same object as rootView: bind reuses the root for this field instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * label1 to label4 come from matching ids; bind also requires R.id.label5, which it checks
     * just before label4.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    /**
     * Parameters follow bind's lookup order, with the root arriving twice, once as rootView and
     * once as contentLayout.
     */
    public BrowserActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView searchIcon, @NonNull ImageView micIcon,
            @NonNull NativeSelfRenderAdContainer adContainer, @NonNull ImageView adIcon,
            @NonNull LinearLayout adLayout, @NonNull LinearLayout tabLayout1,
            @NonNull LinearLayout tabLayout2, @NonNull LinearLayout tabLayout3,
            @NonNull LinearLayout tabLayout4, @NonNull LinearLayout tabLayout5,
            @NonNull FrameLayout contentFrame, @NonNull FrameLayout mainViewPage,
            @NonNull BottomImageView bottomIcon1, @NonNull BottomImageView bottomIcon2,
            @NonNull BottomImageView bottomIcon3, @NonNull BottomImageView bottomIcon4,
            @NonNull BottomImageView bottomIcon5, @NonNull RelativeLayout contentLayout,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull TextView label5, @NonNull TextView label4) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.micIcon = micIcon;
        this.adContainer = adContainer;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.tabLayout5 = tabLayout5;
        this.bottomIcon1 = bottomIcon1;
        this.bottomIcon2 = bottomIcon2;
        this.bottomIcon3 = bottomIcon3;
        this.bottomIcon4 = bottomIcon4;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is left detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not parent, and bind
        // searches from the right view; attaching is done separately below.
        View root = inflater.inflate(R.layout.browser_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id holding the absent view's id, so only failures reach
        // the code after this block.
        missingId: {
            // When several views are absent, the exception names whichever comes first in this
            // sequence; reordering the lookups changes which id gets reported.
            id = 2131296396;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.mic_icon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            // findChildViewById casts its result to the declared type on assignment, so a view of
            // another type under this id throws ClassCastException rather than breaking out.
            id = R.id.ad_container;
            NativeSelfRenderAdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // adIcon and adLayout are required too: a layout without either fails bind.
            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_layout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout1;
            LinearLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.tab_layout2;
            LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.tab_layout3;
            LinearLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout3 == null) {
                break missingId;
            }

            id = R.id.tab_layout4;
            LinearLayout tabLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout4 == null) {
                break missingId;
            }

            id = R.id.tab_layout5;
            LinearLayout tabLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout5 == null) {
                break missingId;
            }

            // contentFrame and mainViewPage must exist for bind to succeed as well.
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.main_viewpage;
            FrameLayout mainViewPage = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPage == null) {
                break missingId;
            }

            id = R.id.bottom_icon1;
            BottomImageView bottomIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon1 == null) {
                break missingId;
            }

            id = R.id.bottom_icon2;
            BottomImageView bottomIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon2 == null) {
                break missingId;
            }

            id = R.id.bottom_icon3;
            BottomImageView bottomIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon3 == null) {
                break missingId;
            }

            id = R.id.bottom_icon4;
            BottomImageView bottomIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon4 == null) {
                break missingId;
            }

            id = R.id.bottom_icon5;
            BottomImageView bottomIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon5 == null) {
                break missingId;
            }

            // No lookup or null check: the root itself becomes contentLayout, and a root that is
            // not a RelativeLayout throws ClassCastException here.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            // label5 is checked before label4, so if both are absent the message names label5.
            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups have returned views.
            return new BrowserActivityMainBinding((RelativeLayout) rootView, searchIcon, micIcon,
                    adContainer, adIcon, adLayout, tabLayout1, tabLayout2, tabLayout3, tabLayout4,
                    tabLayout5, contentFrame, mainViewPage, bottomIcon1, bottomIcon2, bottomIcon3,
                    bottomIcon4, bottomIcon5, contentLayout, label1, label2, label3, label5, label4
            );
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
