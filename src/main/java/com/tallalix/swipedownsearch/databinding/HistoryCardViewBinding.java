/*
 * Abstract binding base for a history card: it holds three TextViews, two ImageViews, two
 * LinearLayouts and a HistoryFlexboxLayout as non-null fields, all assigned once from the
 * constructor arguments the subclass supplies.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;

public abstract class HistoryCardViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView completeText;

    @NonNull
    public final TextView deleteAllText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final HistoryFlexboxLayout flexLayout;

    @NonNull
    public final ImageView foldIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final LinearLayout rightImageLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Arguments follow field order, not slot order; the subclass passes slot 4 first, for
     * complete, and slot 2 last, for rightLayout.
     */
    public HistoryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView complete, TextView deleteAll, ImageView delete, HistoryFlexboxLayout flexLay, ImageView fold, TextView leftText, LinearLayout rightImage, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeText = complete;
        this.deleteAllText = deleteAll;
        this.deleteIcon = delete;
        this.flexLayout = flexLay;
        this.foldIcon = fold;
        this.leftText = leftText;
        this.rightImageLayout = rightImage;
        this.rightLayout = rightLayout;
    }

}
