/*
 * Abstract base for the first search content page: a ScrollView root holding a paste card, three
 * base cards, a history card and a hotword card, each kept as its own nested binding. The
 * constructor stores each nested binding and the scroll view, and forwards the root and the
 * observed-field count to ViewDataBinding. The concrete class decides which included layout fills
 * each field.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeNewSearchContentViewFirstBinding extends ViewDataBinding {
    @NonNull
    public final HistoryCardViewBinding historyCardView;
    @NonNull
    public final HotwordCardViewBinding hotwordCardView;
    @NonNull
    public final BaseNewCardBinding baseCardFirst;
    @NonNull
    public final PasteCardViewBinding pasteCardView;
    @NonNull
    public final BaseNewCardBinding baseCardSecond;
    @NonNull
    public final BaseNewCardBinding baseCardThird;
    @NonNull
    public final ScrollView scrollView;

    public SwipeNewSearchContentViewFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HistoryCardViewBinding historyCardView
        , HotwordCardViewBinding hotwordCardView
        , BaseNewCardBinding baseCardFirst
        , PasteCardViewBinding pasteCardView
        , BaseNewCardBinding baseCardSecond
        , BaseNewCardBinding baseCardThird
        , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyCardView = historyCardView;
        this.hotwordCardView = hotwordCardView;
        this.baseCardFirst = baseCardFirst;
        this.pasteCardView = pasteCardView;
        this.baseCardSecond = baseCardSecond;
        this.baseCardThird = baseCardThird;
        this.scrollView = scrollView;
    }
}
