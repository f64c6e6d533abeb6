/*
 * Concrete binding for the seven-child layout: it maps the inflated views into nine slots, wires
 * the seven included settings bindings as children and tracks changes in a bit mask. Local fields
 * 0 to 6 each own one bit, 0x1 through 0x40, and invalidateAll sets 0x80 just above them.
 * executeBindings clears the mask and forwards to every child, while hasPendingBindings,
 * invalidateAll and setLifecycleOwner fan out to the same seven children.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallalix.swipedownsearch.R;

import unnamed.BindingVariableIds;

public class ActivitySwitchSettingsBindingImpl extends ActivitySwitchSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Pending-change bit mask. The initial -1 is replaced by 0x80 when the constructor ends with
     * invalidateAll, and all reads and writes happen inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLinear;

    static {
        // Nine slots: slot 0 is the root and carries the seven includes as slots 1 to 7, and slot
        // 8 is the view with id back.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        String[] includeNames = {"search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view"};
        int[] includeIds = {1, 2, 3, 4, 5, 6, 7};
        int[] includeLayouts = {R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view};
        includedLayouts.setIncludes(0, includeNames, includeIds, includeLayouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back, 8);
    }

    public ActivitySwitchSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    public ActivitySwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View localView,
            Object[] map) {
        // Seven observed local fields match the seven onFieldChange cases. Slots map to the
        // settings out of order: slot 4 is first, 5 second, 1 third, 3 fourth, 6 fifth, 7 sixth
        // and 2 seventh, and slot 8 becomes linearContainer.
        super(bindingComponent, localView, 7
                , (SearchSettingsViewBinding) map[1]
                , (LinearLayout) map[8]
                , (SearchSettingsViewBinding) map[6]
                , (SearchSettingsViewBinding) map[4]
                , (SearchSettingsViewBinding) map[2]
                , (SearchSettingsViewBinding) map[3]
                , (SearchSettingsViewBinding) map[5]
                , (SearchSettingsViewBinding) map[7]
        );
        // Registers each included child as contained by this binding. super has already assigned
        // these fields, so all seven exist at this point.
        setContainedBinding(settingThird);
        setContainedBinding(settingFifth);
        setContainedBinding(settingFirst);
        setContainedBinding(settingSeventh);
        setContainedBinding(settingFourth);
        this.rootLinear = (LinearLayout) map[0];
        this.rootLinear.setTag(null);
        setContainedBinding(settingSecond);
        setContainedBinding(settingSixth);
        this.setRootTag(localView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the clear is locked, and each child then runs its own pending bindings outside
            // the lock. Which bit was set does not matter, because all seven children are
            // forwarded every time.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(settingThird);
        ViewDataBinding.executeBindingsOn(settingSeventh);
        ViewDataBinding.executeBindingsOn(settingFourth);
        ViewDataBinding.executeBindingsOn(settingFirst);
        ViewDataBinding.executeBindingsOn(settingSecond);
        ViewDataBinding.executeBindingsOn(settingFifth);
        ViewDataBinding.executeBindingsOn(settingSixth);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own mask is checked first, then the children in the same order as
            // executeBindings. The first child with pending work ends the search, and false needs
            // all eight checks to come up empty.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (settingThird.hasPendingBindings()) {
            return true;
        }
        if (settingSeventh.hasPendingBindings()) {
            return true;
        }
        if (settingFourth.hasPendingBindings()) {
            return true;
        }
        if (settingFirst.hasPendingBindings()) {
            return true;
        }
        if (settingSecond.hasPendingBindings()) {
            return true;
        }
        if (settingFifth.hasPendingBindings()) {
            return true;
        }
        if (settingSixth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 sits just above the seven child bits, whose union is 0x7F, so a full refresh
            // stays distinct. For example, a fourth-child change after this gives 0x80 | 0x8 =
            // 0x88.
            dirtyFlags = 0x80L;
        }
        settingThird.invalidateAll();
        settingSeventh.invalidateAll();
        settingFourth.invalidateAll();
        settingFirst.invalidateAll();
        settingSecond.invalidateAll();
        settingFifth.invalidateAll();
        settingSixth.invalidateAll();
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
     * Local field ids 0 to 6 map in order to the first through seventh handlers, and an id outside
     * that range falls through to false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstSetting((SearchSettingsViewBinding) object, fieldId);
            case 1:
                return onChangeSecondSetting((SearchSettingsViewBinding) object, fieldId);
            case 2:
                return onChangeThirdSetting((SearchSettingsViewBinding) object, fieldId);
            case 3:
                return onChangeFourthSetting((SearchSettingsViewBinding) object, fieldId);
            case 4:
                return onChangeFifthSetting((SearchSettingsViewBinding) object, fieldId);
            case 5:
                return onChangeSixthSetting((SearchSettingsViewBinding) object, fieldId);
            case 6:
                return onChangeSeventhSetting((SearchSettingsViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Counts only a change to BindingVariableIds.value: it ORs this child's bit into the mask and
     * returns true, and otherwise returns false. The later handlers repeat this with 0x2, 0x4,
     * 0x8, 0x10, 0x20 and 0x40.
     */
    public final boolean onChangeFirstSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFourthSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFifthSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSixthSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler takes bit 0x40, the highest child bit. Any further child would need 0x80, which
     * invalidateAll already uses.
     */
    public final boolean onChangeSeventhSetting(SearchSettingsViewBinding object, int fieldId) {
        if (fieldId == BindingVariableIds.value) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the base and then to each of the seven children, so they observe the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingThird.setLifecycleOwner(lifecycleOwner);
        settingSeventh.setLifecycleOwner(lifecycleOwner);
        settingFourth.setLifecycleOwner(lifecycleOwner);
        settingFirst.setLifecycleOwner(lifecycleOwner);
        settingSecond.setLifecycleOwner(lifecycleOwner);
        settingFifth.setLifecycleOwner(lifecycleOwner);
        settingSixth.setLifecycleOwner(lifecycleOwner);
    }
}
