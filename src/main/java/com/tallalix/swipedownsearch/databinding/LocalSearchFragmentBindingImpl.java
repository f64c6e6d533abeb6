/*
 * Binds the local search fragment layout, whose list layout holds six included base_new_card
 * layouts and the content_empty view. mapBindings fills nine slots: root at 0, the list layout at
 * 1, the six card bindings at 2 to 7 and the content_empty view at 8. The six cards become
 * contained child bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on every card, so a rebind here also reaches
 * the cards. onFieldChange turns a change reported under a local field id into one bit of
 * dirtyFlags.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallalix.swipedownsearch.R;

import unnamed.BindingVariableIds;

public class LocalSearchFragmentBindingImpl extends LocalSearchFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // Nine slots in all; setIncludes says that slot 1, the list layout, contains six
        // base_new_card includes whose bindings go in slots 2 to 7.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"base_new_card", "base_new_card", "base_new_card", "base_new_card",
                        "base_new_card", "base_new_card"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.base_new_card, R.layout.base_new_card, R.layout.base_new_card,
                        R.layout.base_new_card, R.layout.base_new_card, R.layout.base_new_card});
        viewsWithIds = new android.util.SparseIntArray();
        // The one id-only view; its slot 8 is passed to the parent as listContainer.
        viewsWithIds.put(R.id.content_empty, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout listLayout;
    /**
     * Bits 0x1 to 0x20 mark card changes reported through onFieldChange and 0x40 marks a full
     * invalidation; all bits are set at first.
     */
    public long dirtyFlags = -1L;

    /**
     * Instantiates a new Local search fragment binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public LocalSearchFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    public LocalSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent
                                                   bindingComponent, View root, Object[] bindings) {
        // Six local fields. Card slots map by position: 2 second, 3 third, 4 fourth, 5 fifth, 6
        // sixth, 7 seventh, though the parent lists cardSixth first.
        super(bindingComponent, root, 6
                , (BaseNewCardBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (BaseNewCardBinding) bindings[2]
                , (BaseNewCardBinding) bindings[3]
                , (BaseNewCardBinding) bindings[4]
                , (BaseNewCardBinding) bindings[5]
                , (BaseNewCardBinding) bindings[7]
        );
        // Registers each card as a child of this binding so their rebinds are driven through it.
        this.setContainedBinding(this.cardSixth);
        this.setContainedBinding(this.cardSecond);
        this.setContainedBinding(this.cardThird);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.setContainedBinding(this.cardFourth);
        this.setContainedBinding(this.cardFifth);
        this.setContainedBinding(this.cardSeventh);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than adds to, any card change bits, then invalidates each card
            // before scheduling this binding's rebind.
            dirtyFlags = 0x40L;
        }
        cardSecond.invalidateAll();
        cardThird.invalidateAll();
        cardFourth.invalidateAll();
        cardFifth.invalidateAll();
        cardSixth.invalidateAll();
        cardSeventh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Cards are checked in order and the first with pending work ends the search.
        if (cardSecond.hasPendingBindings()) {
            return true;
        }
        if (cardThird.hasPendingBindings()) {
            return true;
        }
        if (cardFourth.hasPendingBindings()) {
            return true;
        }
        if (cardFifth.hasPendingBindings()) {
            return true;
        }
        if (cardSixth.hasPendingBindings()) {
            return true;
        }
        if (cardSeventh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to every card so they all observe under the same owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardSecond.setLifecycleOwner(lifecycleOwner);
        cardThird.setLifecycleOwner(lifecycleOwner);
        cardFourth.setLifecycleOwner(lifecycleOwner);
        cardFifth.setLifecycleOwner(lifecycleOwner);
        cardSixth.setLifecycleOwner(lifecycleOwner);
        cardSeventh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its own bit only if fieldId equals BindingVariableIds.all: for example
        // localFieldId 4 with that id ORs 0x10 into dirtyFlags and returns true. Ids outside 0 to
        // 5 return false, and cardSeventh has no case.
        switch (localFieldId) {
            case 0:
                return onChangeCardSecond((BaseNewCardBinding) object, fieldId);
            case 1:
                return onChangeCardSixth((BaseNewCardBinding) object, fieldId);
            case 2:
                // The object is cast to BaseNewCardBinding here too; the handler only records bit
                // 0x4.
                return onChangeListContainer((BaseNewCardBinding) object, fieldId);
            case 3:
                return onChangeCardThird((BaseNewCardBinding) object, fieldId);
            case 4:
                return onChangeCardFifth((BaseNewCardBinding) object, fieldId);
            case 5:
                return onChangeCardFourth((BaseNewCardBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCardSecond(BaseNewCardBinding cardSecond, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardSixth(BaseNewCardBinding cardSixth, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListContainer(BaseNewCardBinding listContainer, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardThird(BaseNewCardBinding cardThird, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardFourth(BaseNewCardBinding cardFourth, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardFifth(BaseNewCardBinding cardFifth, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared first; this binding updates no view of its own, so the remaining
            // work is each card's rebind, second through seventh.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(cardSecond);
        executeBindingsOn(cardThird);
        executeBindingsOn(cardFourth);
        executeBindingsOn(cardFifth);
        executeBindingsOn(cardSixth);
        executeBindingsOn(cardSeventh);
    }
}
