package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the local search fragment. It holds six included card bindings and one plain container.
 */
public abstract class LocalSearchFragmentBinding extends ViewDataBinding {


    @NonNull
    public final BaseNewCardBinding cardSecond;

    @NonNull
    public final BaseNewCardBinding cardSixth;

    /**
     * listContainer is a plain LinearLayout, unlike the card fields.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final BaseNewCardBinding cardThird;

    @NonNull
    public final BaseNewCardBinding cardFourth;

    @NonNull
    public final BaseNewCardBinding cardFifth;

    @NonNull
    public final BaseNewCardBinding cardSeventh;

    /**
     * Instantiates a new Local search fragment binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param cardSixth        the card sixth
     * @param listContainer    the list container
     * @param cardSecond       the card second
     * @param cardThird        the card third
     * @param cardFourth       the card fourth
     * @param cardFifth        the card fifth
     * @param cardSeventh      the card seventh
     */
    public LocalSearchFragmentBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      BaseNewCardBinding cardSixth,
                                      LinearLayout listContainer,
                                      BaseNewCardBinding cardSecond,
                                      BaseNewCardBinding cardThird,
                                      BaseNewCardBinding cardFourth,
                                      BaseNewCardBinding cardFifth,
                                      BaseNewCardBinding cardSeventh) {
        // The parameter order starts with cardSixth and listContainer, not the field order. The
        // Impl must pass views in exactly this order.
        super(bindingComponent, root, localFieldCount);
        this.cardSecond = cardSecond;
        this.cardSixth = cardSixth;
        this.listContainer = listContainer;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSeventh = cardSeventh;
    }
}
