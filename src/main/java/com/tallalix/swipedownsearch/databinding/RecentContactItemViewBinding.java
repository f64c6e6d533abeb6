package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * 搜索联系人
 */
public abstract class RecentContactItemViewBinding extends ViewDataBinding {

    /**
     * The Contact image.
     */
    @NonNull
    public final ImageView contactImage;

    /**
     * The Default head.
     */
    @NonNull
    public final ImageView defaultHeadImage;

    /**
     * The Name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * The Phone.
     */
    @NonNull
    public final ImageView phoneImage;

    /**
     * Instantiates a new Recent contact item view binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param contactImage     the contact image
     * @param contactImageCard the contact image card
     * @param defaultHeadImage the default head image
     * @param nameText         the name text
     * @param phoneImage       the phone image view
     */
    public RecentContactItemViewBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        ImageView contactImage,
                                        CardView contactImageCard,
                                        ImageView defaultHeadImage,
                                        TextView nameText,
                                        ImageView phoneImage) {
        // Must come first. The four views are stored only after the base binding is built.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so the views are fixed for the binding's life. The Impl passes
        // slots 3, 2, 5, 4 for contactImage, defaultHeadImage, nameText and phoneImage.
        this.contactImage = contactImage;
        this.defaultHeadImage = defaultHeadImage;
        this.nameText = nameText;
        this.phoneImage = phoneImage;
    }
}
