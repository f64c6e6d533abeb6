package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.hintanim.HintAnimEditText;

/**
 * Base for the search edit text binding. Its four views are final and handed in by a subclass.
 */
public abstract class SearchEdittextViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final HintAnimEditText editText;
    @NonNull
    public final ImageView iconClear;
    @NonNull
    public final ImageView iconVoice;

    /**
     * Instantiates a new Search edittext view binding.
     *
     * @param _bindingComponent the bindingComponent
     * @param _root             the root
     * @param _localFieldCount  the localFieldCount
     * @param iconBack          the iconBack
     * @param editText          the editText
     * @param iconClear         the iconClear
     * @param iconVoice         the iconVoice
     */
    public SearchEdittextViewBinding(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        ImageView iconBack,
                                        HintAnimEditText editText,
                                        ImageView iconClear,
                                        ImageView iconVoice) {
        // Runs before the fields are assigned. The views passed in are stored as given and never
        // looked up again from _root.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBack = iconBack;
        this.editText = editText;
        this.iconClear = iconClear;
        this.iconVoice = iconVoice;
    }
}
