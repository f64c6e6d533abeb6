/*
 * Base binding for a layout with two containers, three included SearchSettingsViewBinding children
 * and two text views, all kept in final public fields. The concrete subclass resolves these from
 * the inflated view tree and passes them in here. This class itself binds nothing.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
	public final ConstraintLayout constraintContainer;

    @NonNull
	public final SearchSettingsViewBinding settingOne;

    @NonNull
    public final SearchSettingsViewBinding settingTwo;

    @NonNull
    public final SearchSettingsViewBinding settingThree;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Hands the binding component, root view and number of observed local fields to
     * ViewDataBinding, then stores each given view. The fields are final, so they stay fixed for
     * the binding's lifetime.
     */
    public ActivitySettingBinding(Object bindingComponent, View localView, int localFieldCount,
            LinearLayout linearContainer, ConstraintLayout constraintContainer, SearchSettingsViewBinding settingOne,
            SearchSettingsViewBinding settingTwo, ImageView imageView, SearchSettingsViewBinding settingThree,TextView contentText,TextView titleText) {
        super(bindingComponent, localView, localFieldCount);
        this.linearContainer = linearContainer;
		this.constraintContainer = constraintContainer;
        this.settingOne = settingOne;
		this.settingTwo = settingTwo;
		this.settingThree = settingThree;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
