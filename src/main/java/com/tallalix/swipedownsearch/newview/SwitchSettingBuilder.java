/*
 * Fluent helper over one settings-row binding. create pairs the row with a preference key, the
 * setters fill the text and attach listeners, and build binds the switch to the key and returns
 * the switch.
 */
package com.tallalix.swipedownsearch.newview;

import android.widget.CompoundButton;

import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;

/** Fills one settings row (title, description) and binds its switch to a preference key. */
public class SwitchSettingBuilder {
    private final SearchSettingsViewBinding binding;
    private final String key;

    private SwitchSettingBuilder(SearchSettingsViewBinding binding, String key) {
        this.binding = binding;
        this.key = key;
    }

    public static SwitchSettingBuilder create(SearchSettingsViewBinding binding, String key) {
        return new SwitchSettingBuilder(binding, key);
    }

    public SwitchSettingBuilder setTitle(String title) {
        binding.textTitle.setText(title);
        return this;
    }

    public SwitchSettingBuilder setDescription(String description) {
        binding.textContent.setText(description);
        return this;
    }

    public SwitchSettingBuilder setToggleListener(SettingCustomSwitch.ToggleListener listener) {
        binding.switchButtonLock.setToggleListener(listener);
        return this;
    }

    /**
     * Goes through the switch's setCustomCheckedChangeListener, not the standard checked-change
     * listener.
     */
    public SwitchSettingBuilder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.switchButtonLock.setCustomCheckedChangeListener(listener);
        return this;
    }

    public SettingCustomSwitch build() {
        // The key is bound only here, after the listeners are attached, so a builder that is never
        // built leaves the switch unbound.
        binding.switchButtonLock.bindPreferenceKey(key);
        return binding.switchButtonLock;
    }
}
