/*
 * Completes the launcher binding. A static table maps view IDs to slots in the array that
 * mapBindings fills from the root, and the constructor hands those slots to the base-class fields.
 * It declares no variables or observed fields, so setVariable, onFieldChange and executeBindings
 * do no binding work. mDirtyFlags only records whether a rebind is pending.
 */
package com.android.droi.searchbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;

public class ActivityLauncherKdBindingImpl extends ActivityLauncherKdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, kept as mboundView0. Slots 1 to 5 come from these IDs, which is why
        // mapBindings is told there are 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299659, 1);
        sViewsWithIds.put(2131299658, 2);
        sViewsWithIds.put(2131297449, 3);
        sViewsWithIds.put(2131299671, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityLauncherKdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLauncherKdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 3 fills firstFrame, slot 2 secondFrame and
        // slot 1 thirdFrame, so edits to the ID table must keep this mapping in step.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a rebind is pending from construction until executeBindings
     * resets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
