/*
 * A Switch that can persist its checked state through SwitchConfig and that tells user toggles
 * apart from programmatic changes. bindPreferenceKey loads and saves the state and forwards every
 * change to an optional custom listener. The overridden toggle notifies a separate toggle listener
 * only when a click flips the switch.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import unnamed.SwitchConfig;

public class SettingCustomSwitch extends Switch {
    public CompoundButton.OnCheckedChangeListener customCheckedChangeListener;
    public ToggleListener toggleListener;

    public interface ToggleListener {
        void onToggle(CompoundButton compoundButton, boolean isChecked);
    }

    public SettingCustomSwitch(Context context) {
        super(context);
    }

    // Persists the checked state under the given preference key, default on
    public void bindPreferenceKey(final String str) {
        // The listener is installed before setChecked so that the loaded state passes through it.
        // A stored true flips the default-off switch, which saves true and calls the custom
        // listener; a stored false changes nothing and fires no callback. A custom listener must
        // therefore be set before this call to see the initial value.
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SwitchConfig.putBoolean(SettingCustomSwitch.this.getContext(), str, isChecked);
                if (SettingCustomSwitch.this.customCheckedChangeListener != null) {
                    SettingCustomSwitch.this.customCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
            }
        });
        setChecked(SwitchConfig.getBoolean(getContext(), str, true));
    }

    public void setCustomCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.customCheckedChangeListener = onCheckedChangeListener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    // Only user toggles reach the toggle listener, not setChecked calls
    @Override
    public void toggle() {
        // super.toggle() runs setChecked and the saving listener first, so onToggle sees the new
        // state after it has been stored.
        super.toggle();
        ToggleListener toggleListener = this.toggleListener;
        if (toggleListener != null) {
            toggleListener.onToggle(this, isChecked());
        }
    }

    public SettingCustomSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SettingCustomSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
