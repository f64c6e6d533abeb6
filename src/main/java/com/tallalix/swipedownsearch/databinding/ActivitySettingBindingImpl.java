/*
 * Concrete binding for the same layout: it maps the inflated views into slots, wires the three
 * included settings bindings as children and tracks changes in a bit mask. dirtyFlags keeps one
 * bit per child (0x1, 0x2 and 0x4) plus 0x8, which invalidateAll sets. executeBindings clears the
 * mask and forwards to each child, and hasPendingBindings, invalidateAll and setLifecycleOwner
 * also fan out to all three children.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallalix.swipedownsearch.R;

import unnamed.BindingVariableIds;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bit mask of pending changes. The initial -1 is replaced by 8 when the constructor calls
     * invalidateAll, and every read and write happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLinear;

    static {
        // Nine slots match the count given to mapBindings: slot 0 is the root, which carries the
        // three includes in slots 1 to 3, and viewIdMap below fills slots 4 to 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        String[] includeNames = {"search_settings_view", "search_settings_view", "search_settings_view"};
        int[] includeIds = {1, 2, 3};
        int[] includeLayouts = {R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view};
        includedLayouts.setIncludes(0, includeNames, includeIds, includeLayouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back, 4);
        viewIdMap.put(R.id.button, 5);
        viewIdMap.put(R.id.text_title, 6);
        viewIdMap.put(R.id.text_content, 7);
        viewIdMap.put(R.id.ic_more_icon, 8);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View localView,
            Object[] map) {
        // A local field count of 3 matches the three onFieldChange cases. Note the slot order:
        // settingOne comes from slot 2, settingTwo from slot 3 and settingThree from slot 1.
        super(bindingComponent, localView, 3
                , (LinearLayout) map[4]
                , (ConstraintLayout) map[5]
                , (SearchSettingsViewBinding) map[2]
                , (SearchSettingsViewBinding) map[3]
                , (ImageView) map[8]
                , (SearchSettingsViewBinding) map[1]
                , (TextView) map[7]
                , (TextView) map[6]
        );
        setContainedBinding(settingOne);
        setContainedBinding(settingTwo);
        this.rootLinear = (LinearLayout) map[0];
        this.rootLinear.setTag(null);
        setContainedBinding(settingThree);
        this.setRootTag(localView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the clear is locked. The children then run their own pending bindings outside
            // the lock, in the order three, one, two.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(settingThree);
        ViewDataBinding.executeBindingsOn(settingOne);
        ViewDataBinding.executeBindingsOn(settingTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked first. Children are consulted only when the mask
            // is 0, and the first child with pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (settingThree.hasPendingBindings()) {
            return true;
        }
        if (settingOne.hasPendingBindings()) {
            return true;
        }
        if (settingTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies above the three child bits, so it marks a full refresh distinct from any
            // single child change; for example, a later settingTwo change gives 8 | 2 = 10.
            dirtyFlags = 8;
        }
        settingThree.invalidateAll();
        settingOne.invalidateAll();
        settingTwo.invalidateAll();
        requestRebind();
    }

    /**
     * No variables are declared for this layout; the method returns true for any id and ignores
     * the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * Local field ids 0, 1 and 2 route to the settingOne, settingTwo and settingThree handlers,
     * and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettingOne((SearchSettingsViewBinding) object, fieldId);
            case 1:
                return onChangeSettingTwo((SearchSettingsViewBinding) object, fieldId);
            case 2:
                return onChangeSettingThree((SearchSettingsViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to BindingVariableIds.value counts: it ORs in bit 0x1 and returns true. The
     * two handlers below do the same with 0x2 and 0x4, so from an empty mask a settingOne change
     * leaves 1.
     */
    public final boolean onChangeSettingOne(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSettingTwo(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSettingThree(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the base and then to each child, so the included views observe the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingThree.setLifecycleOwner(lifecycleOwner);
        settingOne.setLifecycleOwner(lifecycleOwner);
        settingTwo.setLifecycleOwner(lifecycleOwner);
    }
}
