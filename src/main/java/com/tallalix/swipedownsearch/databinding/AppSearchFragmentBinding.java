/*
 * Base binding for a layout with a FrameLayout root, two BaseCardView cards and an
 * AppSearchRecycleView, all kept in final public fields. It extends StaticViewBinding instead of
 * ViewDataBinding directly.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchRecycleView;

public abstract class AppSearchFragmentBinding extends StaticViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final BaseCardView topCard;

    @NonNull
    public final AppSearchRecycleView appRecycleView;

    @NonNull
    public final BaseCardView bottomCard;

    /**
     * Forwards the binding component, root view and local field count to StaticViewBinding, then
     * stores the root layout, both cards and the list view in their final fields.
     */
    public AppSearchFragmentBinding(Object bindingComponent, View localView, int localFieldCount,
            FrameLayout rootLayout, TextView textView, BaseCardView topCard, ImageView imageView,
            AppSearchRecycleView appRecycleView, BaseCardView bottomCard) {
        super(bindingComponent, localView, localFieldCount);
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.appRecycleView = appRecycleView;
        this.bottomCard = bottomCard;
    }
}
