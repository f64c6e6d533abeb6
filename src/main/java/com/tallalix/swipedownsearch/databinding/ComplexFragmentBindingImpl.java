/*
 * Binds a layout whose root is the ComplexScrollView in slot 0. That root holds a LinearLayout
 * that includes six base_new_card layouts, plus ten views with ids, such as a RecyclerView, an
 * AutoCompleteView and a NestScrollWebview. The public constructor has mapBindings fill an 18-slot
 * array, and the second constructor casts those slots into the base class fields and adopts the
 * six card bindings as children. One mDirtyFlags word tracks this binding's pending work, while
 * invalidation, pending checks, lifecycle owner and execution are each forwarded to all six child
 * bindings.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingVariableIds;

public class ComplexFragmentBindingImpl extends ComplexFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, one per bound object: 0 is the root scroll view, 1 the LinearLayout, 2
        // to 7 the included cards and 8 to 17 the id views below; the same 18 is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 contains six base_new_card includes whose bindings land in slots 2
        // through 7, matched by position across the three parallel arrays, which must stay the
        // same length.
        sIncludes.setIncludes(1, 
            new String[] {"base_new_card", "base_new_card", "base_new_card", "base_new_card", "base_new_card", "base_new_card"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.tallalix.swipedownsearch.R.layout.base_new_card, com.tallalix.swipedownsearch.R.layout.base_new_card, com.tallalix.swipedownsearch.R.layout.base_new_card, com.tallalix.swipedownsearch.R.layout.base_new_card, com.tallalix.swipedownsearch.R.layout.base_new_card, com.tallalix.swipedownsearch.R.layout.base_new_card});
        // Maps each view id to its slot; mapBindings looks these ids up while walking the inflated
        // tree, so adding an id view needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.button_cardview, 8);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.button, 9);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.imageView3, 10);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.searchappview, 11);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.goto_zhuoyi_market, 12);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.right_arrow, 13);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.recycleview, 14);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.auto_view, 15);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.webview_card, 16);
        sViewsWithIds.put(com.tallalix.swipedownsearch.R.id.webview, 17);
    }
    /**
     * The LinearLayout from slot 1 that hosts the included cards; this subclass holds it itself
     * rather than the base class.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout3;

    /**
     * Inflation entry point: mapBindings walks root and returns the 18-slot array that the next
     * constructor consumes.
     */
    public ComplexFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the local field count, one observable slot per included card, matching the
     * localFieldId cases 0 to 5 in onFieldChange, then casts each slot to its view type.
     */
    public ComplexFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.tallalix.swipedownsearch.autowords.AutoCompleteView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[8]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[2]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.tallalix.swipedownsearch.newview.viewpagerview.localview.ComplexScrollView) bindings[0]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[11]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[4]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[5]
            , (com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) bindings[7]
            , (com.tallalix.swipedownsearch.newview.NestScrollWebview) bindings[17]
            , (com.tallalix.swipedownsearch.newview.BaseCardView) bindings[16]
            );
        // Makes this binding the container of each included card binding, so parent and children
        // are linked before the first pass.
        setContainedBinding(this.secondNewCard);
        setContainedBinding(this.topCard);
        setContainedBinding(this.middleCard);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[1];
        this.rootLayout3.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.bottomCard);
        setContainedBinding(this.firstNewCard);
        setContainedBinding(this.thirdNewCard);
        // setRootTag attaches this binding to root after the tags used during mapping are cleared,
        // and invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        topCard.invalidateAll();
        middleCard.invalidateAll();
        bottomCard.invalidateAll();
        firstNewCard.invalidateAll();
        secondNewCard.invalidateAll();
        thirdNewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topCard.hasPendingBindings()) {
            return true;
        }
        if (middleCard.hasPendingBindings()) {
            return true;
        }
        if (bottomCard.hasPendingBindings()) {
            return true;
        }
        if (firstNewCard.hasPendingBindings()) {
            return true;
        }
        if (secondNewCard.hasPendingBindings()) {
            return true;
        }
        if (thirdNewCard.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        topCard.setLifecycleOwner(lifecycleOwner);
        middleCard.setLifecycleOwner(lifecycleOwner);
        bottomCard.setLifecycleOwner(lifecycleOwner);
        firstNewCard.setLifecycleOwner(lifecycleOwner);
        secondNewCard.setLifecycleOwner(lifecycleOwner);
        thirdNewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
            case 1 :
                return onChangeMiddleCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
            case 2 :
                return onChangeBottomCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
            case 3 :
                return onChangeFirstNewCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
            case 4 :
                return onChangeSecondNewCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
            case 5 :
                return onChangeThirdNewCard((com.tallalix.swipedownsearch.databinding.BaseNewCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the reported field is BindingVariableIds.card; a change with any
     * other field id leaves mDirtyFlags untouched and returns false.
     */
    public final boolean onChangeTopCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding TopCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeTopCard, using bit 0x2.
     */
    public final boolean onChangeMiddleCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding MiddleCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    public final boolean onChangeBottomCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding BottomCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8.
     */
    public final boolean onChangeFirstNewCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding FirstNewCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x10.
     */
    public final boolean onChangeSecondNewCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding SecondNewCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x20; for example, if topCard and thirdNewCard both report card
     * changes, mDirtyFlags becomes 0x1 | 0x20 = 0x21.
     */
    public final boolean onChangeThirdNewCard(com.tallalix.swipedownsearch.databinding.BaseNewCardBinding ThirdNewCard, int fieldId) {
        if (fieldId == BindingVariableIds.card) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(topCard);
        executeBindingsOn(middleCard);
        executeBindingsOn(bottomCard);
        executeBindingsOn(firstNewCard);
        executeBindingsOn(secondNewCard);
        executeBindingsOn(thirdNewCard);
    }
    // one dirty bit per included card (0x1 to 0x20), 0x40 for a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
