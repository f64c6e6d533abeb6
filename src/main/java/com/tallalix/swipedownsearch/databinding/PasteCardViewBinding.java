/*
 * Declares the paste card binding: the constructor accepts four views but keeps only the root card
 * and the text view, after passing the binding component, root and local field count to the
 * parent.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * 与xml文件的控件id对应
 */
public abstract class PasteCardViewBinding extends ViewDataBinding {

    // 根布局
    @NonNull
    public final CardView rootCard;

    // 剪切板文字
    @NonNull
    public final TextView text;

    /**
     * leftText and more are accepted but not stored, so no field refers to them.
     */
    public PasteCardViewBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                TextView leftText,
                                ImageView more,
                                CardView rootCard,
                                TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.rootCard = rootCard;
        this.text = text;
    }
}
