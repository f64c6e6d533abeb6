/*
 * Holds the views of the combined results page as fields, so code reaches them directly instead of
 * looking them up by id. A concrete subclass finds every view once and passes them all to the
 * constructor, which only stores them. Six of the fields are nested card bindings, each with its
 * own title and list. The rest are plain views: cards, images, the recycler, the scroll view and
 * the web view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.NestScrollWebview;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ComplexScrollView;

/**
 * The combined results page: six cards of local results, the app-store results, autocomplete and
 * the web result.
 */
public abstract class ComplexFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteView autoCompleteView;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final BaseCardView buttonCardView;
    /**
     * The six BaseNewCardBinding fields (topCard, middleCard, bottomCard, firstNewCard,
     * secondNewCard and thirdNewCard) come from the same card layout. Each one exposes its own
     * title and list.
     */
    @NonNull
    public final BaseNewCardBinding secondNewCard;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final BaseNewCardBinding topCard;
    @NonNull
    public final BaseNewCardBinding middleCard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final ComplexScrollView scrollView;
    @NonNull
    public final BaseCardView headerCardView;
    @NonNull
    public final BaseNewCardBinding bottomCard;
    @NonNull
    public final BaseNewCardBinding firstNewCard;
    @NonNull
    public final BaseNewCardBinding thirdNewCard;
    /**
     * This view can scroll inside scrollView because NestScrollWebview turns on nested scrolling
     * when it is inflated with attributes.
     */
    @NonNull
    public final NestScrollWebview webview;
    @NonNull
    public final BaseCardView footerCardView;

    /**
     * Arguments are stored by position, so a subclass must pass them in exactly this order.
     * Several share a type (six BaseNewCardBinding, three BaseCardView, two ImageView), so
     * swapping two of them would still compile and would put views in the wrong fields.
     */
    public ComplexFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            AutoCompleteView autoCompleteView, TextView buttonText, BaseCardView buttonCardView,
            BaseNewCardBinding secondNewCard, ConstraintLayout rootLayout, ImageView imageView3,
            BaseNewCardBinding topCard, BaseNewCardBinding middleCard, RecyclerView recyclerView,
            ImageView rightArrow, ComplexScrollView scrollView, BaseCardView headerCardView,
            BaseNewCardBinding bottomCard, BaseNewCardBinding firstNewCard, BaseNewCardBinding thirdNewCard,
            NestScrollWebview webview, BaseCardView footerCardView) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteView = autoCompleteView;
        this.buttonText = buttonText;
        this.buttonCardView = buttonCardView;
        this.secondNewCard = secondNewCard;
        this.rootLayout = rootLayout;
        this.imageView3 = imageView3;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.recyclerView = recyclerView;
        this.rightArrow = rightArrow;
        this.scrollView = scrollView;
        this.headerCardView = headerCardView;
        this.bottomCard = bottomCard;
        this.firstNewCard = firstNewCard;
        this.thirdNewCard = thirdNewCard;
        this.webview = webview;
        this.footerCardView = footerCardView;
    }
}
