/*
 * Base binding for a layout with seven included SearchSettingsViewBinding children and a
 * LinearLayout container, all kept in final public fields. The fields are declared in no numeric
 * order, and the concrete subclass decides which inflated slot feeds each one.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySwitchSettingsBinding extends ViewDataBinding {

    @NonNull
    public final SearchSettingsViewBinding settingThird;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final SearchSettingsViewBinding settingFifth;

    @NonNull
    public final SearchSettingsViewBinding settingFirst;

    @NonNull
    public final SearchSettingsViewBinding settingSeventh;

    @NonNull
    public final SearchSettingsViewBinding settingFourth;

    @NonNull
    public final SearchSettingsViewBinding settingSecond;

    @NonNull
    public final SearchSettingsViewBinding settingSixth;

    /**
     * Passes the binding component, root view and observed local-field count to ViewDataBinding,
     * then stores the eight views exactly as given. The parameter order follows the field order,
     * not the setting numbers.
     */
    public ActivitySwitchSettingsBinding(Object bindingComponent, View localView, int localFieldCount,
            SearchSettingsViewBinding settingThird, LinearLayout linearContainer,
            SearchSettingsViewBinding settingFifth, SearchSettingsViewBinding settingFirst,
            SearchSettingsViewBinding settingSeventh, SearchSettingsViewBinding settingFourth,
            SearchSettingsViewBinding settingSecond, SearchSettingsViewBinding settingSixth) {
        super(bindingComponent, localView, localFieldCount);
        this.settingThird = settingThird;
        this.linearContainer = linearContainer;
        this.settingFifth = settingFifth;
        this.settingFirst = settingFirst;
        this.settingSeventh = settingSeventh;
        this.settingFourth = settingFourth;
        this.settingSecond = settingSecond;
        this.settingSixth = settingSixth;
    }
}
