/*
 * Binds a ContentView root that includes the second and first search content layouts, and forwards
 * invalidation, pending checks, the lifecycle owner and bind passes to both child bindings. The
 * constructor maps the hierarchy with an include table, attaches the children as contained
 * bindings, then invalidates everything. A change reported for a child sets that child's bit in
 * mDirtyFlags. executeBindings clears all bits before it runs each child's pending bindings.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.ContentView;

import unnamed.BindingVariableIds;

public class SwipeSearchContentBindingImpl extends SwipeSearchContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the second include and 2 for the first. setIncludes
        // on index 0 places both includes directly under the root, and the arrays pair each layout
        // name with its slot and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"swipe_new_search_content_view_second", "swipe_new_search_content_view_first"},
            new int[] {1, 2},
            new int[] {R.layout.swipe_new_search_content_view_second,
                R.layout.swipe_new_search_content_view_first});
        sViewsWithIds = null;
    }

    public SwipeSearchContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SwipeSearchContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBinding) bindings[2]
            , (com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBinding) bindings[1]
            , (ContentView) bindings[0]
            );
        // Attaching each child to this binding makes the child's rebind requests go through this
        // one, so one pass covers all three.
        setContainedBinding(this.searchContentViewFirst);
        setContainedBinding(this.searchContentViewSecond);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything invalidated. The children are invalidated too, so each one
                // also has pending work, and the next pass refreshes all three.
                mDirtyFlags = 0x4L;
        }
        searchContentViewSecond.invalidateAll();
        searchContentViewFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags because a child can be dirty while
        // this binding is clean.
        if (searchContentViewSecond.hasPendingBindings()) {
            return true;
        }
        if (searchContentViewFirst.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children receive the same owner, so observers inside them follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchContentViewSecond.setLifecycleOwner(lifecycleOwner);
        searchContentViewFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the second child (bit 0x1) and local field 1 is the first child (bit
        // 0x2); any other id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onViewSecondChanged((com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBinding) object, fieldId);
            case 1 :
                return onViewFirstChanged((com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewSecondChanged(SwipeNewSearchContentViewSecondBinding ViewSecond, int fieldId) {
        // Only a whole-object change (BindingVariableIds.all) dirties this binding; any specific
        // field id returns false and leaves the flags alone.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewFirstChanged(SwipeNewSearchContentViewFirstBinding ViewFirst, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during the pass sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Runs each child's pending work, second before first, in the same order used by
        // invalidateAll.
        executeBindingsOn(searchContentViewSecond);
        executeBindingsOn(searchContentViewFirst);
    }

    // dirty flag: 0x1L second view changed, 0x2L first view changed, 0x4L everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
