/*
 * Abstract binding base holding the cancel and ok CardViews of a bottom view; the constructor also
 * receives the content and title TextViews, but only the two cards become fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteallhistoryBottomviewBinding extends ViewDataBinding {

    @NonNull
    public final CardView cancelCard;

    @NonNull
    public final CardView okCard;

    public DeleteallhistoryBottomviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cancel, TextView content, CardView ok, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelCard = cancel;
        this.okCard = ok;
    }

}
