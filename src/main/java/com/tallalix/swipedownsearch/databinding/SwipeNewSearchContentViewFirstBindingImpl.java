/*
 * Binds the first search content page, a ScrollView whose LinearLayout child includes six card
 * layouts, and keeps the six nested bindings in step with this one. The constructor takes the
 * views and child bindings that mapBindings produced, registers each child as contained, then
 * invalidates everything. Each child's change callback arrives through onFieldChange and sets one
 * bit of mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each repeat their work on the six children, so a rebind of this page also rebinds the cards.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingVariableIds;

public class SwipeNewSearchContentViewFirstBindingImpl extends SwipeNewSearchContentViewFirstBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the ScrollView, slot 1 the LinearLayout, and slots 2 to 7 the
        // included cards.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The 1 is the slot of the view the includes sit in, the LinearLayout. The three arrays
        // line up by position, so the third entry places a base_new_card in slot 4, inflated from
        // R.layout.base_new_card. The base cards in slots 3 and 4 become baseCardSecond and
        // baseCardFirst, so the field names do not follow include order.
        sIncludes.setIncludes(1
            , new String[] {"paste_card_view", "base_new_card", "base_new_card", "history_card_view", "base_new_card", "hotword_card_view"}
            , new int[] {2, 3, 4, 5, 6, 7}
            , new int[] {com.tallalix.swipedownsearch.R.layout.paste_card_view,
                        com.tallalix.swipedownsearch.R.layout.base_new_card,
                        com.tallalix.swipedownsearch.R.layout.base_new_card,
                        com.tallalix.swipedownsearch.R.layout.history_card_view,
                        com.tallalix.swipedownsearch.R.layout.base_new_card,
                        com.tallalix.swipedownsearch.R.layout.hotword_card_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SwipeNewSearchContentViewFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SwipeNewSearchContentViewFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one per included card, matching the six
        // cases in onFieldChange; the ScrollView in slot 0 is the page root.
        super(bindingComponent, root, 6
            , (com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding) bindings[5]
            , (com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding) bindings[7]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[4]
            , (com.tallalix.swipedownsearch.databinding.PasteCardViewBinding) bindings[2]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[3]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            );
        // Marks each child as contained so that a child's rebind requests go through this binding.
        setContainedBinding(this.historyCardView);
        setContainedBinding(this.hotwordCardView);
        setContainedBinding(this.baseCardFirst);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.pasteCardView);
        setContainedBinding(this.baseCardSecond);
        setContainedBinding(this.baseCardThird);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) has no variable behind it; it only marks the page as dirty so
                // hasPendingBindings turns true. The children are invalidated next, so after this
                // call every card also reports pending bindings.
                mDirtyFlags = 0x40L;
        }
        pasteCardView.invalidateAll();
        baseCardSecond.invalidateAll();
        baseCardFirst.invalidateAll();
        historyCardView.invalidateAll();
        baseCardThird.invalidateAll();
        hotwordCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each child in the same order
        // executeBindings uses; the first pending one makes the method return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pasteCardView.hasPendingBindings()) {
            return true;
        }
        if (baseCardSecond.hasPendingBindings()) {
            return true;
        }
        if (baseCardFirst.hasPendingBindings()) {
            return true;
        }
        if (historyCardView.hasPendingBindings()) {
            return true;
        }
        if (baseCardThird.hasPendingBindings()) {
            return true;
        }
        if (hotwordCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each card gets the same lifecycle owner as the page.
        super.setLifecycleOwner(lifecycleOwner);
        pasteCardView.setLifecycleOwner(lifecycleOwner);
        baseCardSecond.setLifecycleOwner(lifecycleOwner);
        baseCardFirst.setLifecycleOwner(lifecycleOwner);
        historyCardView.setLifecycleOwner(lifecycleOwner);
        baseCardThird.setLifecycleOwner(lifecycleOwner);
        hotwordCardView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child and the cast. Ids outside 0 to 5 fall through to false and
        // leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseCardFirst(((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object), fieldId);
            case 1 :
                return onChangeHistoryCardView(((com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding) object), fieldId);
            case 2 :
                return onChangeHotwordCardView(((com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding) object), fieldId);
            case 3 :
                return onChangeBaseCardSecond(((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object), fieldId);
            case 4 :
                return onChangePasteCardView(((com.tallalix.swipedownsearch.databinding.PasteCardViewBinding) object), fieldId);
            case 5 :
                return onChangeBaseCardThird(((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseCardFirst(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding baseCardFirst, int fieldId) {
        // Only a change reported for BindingVariableIds.all counts; any other field id returns
        // false and leaves bit 0 (0x1) as it was.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHistoryCardView(com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding historyCardView, int fieldId) {
        // For example, after executeBindings resets the flags to 0, a history card change gives
        // 0x2; after invalidateAll's 0x40 the same change gives 0x42. Either way,
        // hasPendingBindings turns true.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHotwordCardView(com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding hotwordCardView, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseCardSecond(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding baseCardSecond, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasteCardView(com.tallalix.swipedownsearch.databinding.PasteCardViewBinding pasteCardView, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseCardThird(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding baseCardThird, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised while a card
            // rebinds sets a fresh bit that stays for the next pass.
            mDirtyFlags = 0;
        }
        // Each child is rebound here in the same order invalidateAll uses: paste, second, first,
        // history, third, hotword.
        executeBindingsOn(pasteCardView);
        executeBindingsOn(baseCardSecond);
        executeBindingsOn(baseCardFirst);
        executeBindingsOn(historyCardView);
        executeBindingsOn(baseCardThird);
        executeBindingsOn(hotwordCardView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseCardFirst
        flag 1 (0x2L): historyCardView
        flag 2 (0x4L): hotwordCardView
        flag 3 (0x8L): baseCardSecond
        flag 4 (0x10L): pasteCardView
        flag 5 (0x20L): baseCardThird
        flag 6 (0x40L): null
    flag mapping end*/
}
