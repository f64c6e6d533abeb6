/*
 * Shows one switch for each of six search categories, plus an all switch, and keeps them
 * consistent in both directions. Each category switch gets a listener from createSwitchListener
 * that recomputes whether all six are on and syncs the all switch. Toggling the all switch pushes
 * its state to every category switch. The seven switch fields are assigned in setupSwitches and
 * read by those listeners, so updateAllSwitchState may only run once all seven exist; that is why
 * setupSwitches calls it last, to set the initial all-switch state.
 */
package com.tallalix.swipedownsearch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySwitchSettingsBinding;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;
import com.tallalix.swipedownsearch.newview.SwitchSettingBuilder;

public class SwitchSettingsActivity extends AppCompatActivity {
    /**
     * Set in onCreate before setupSwitches, which takes every row from it.
     */
    public ActivitySwitchSettingsBinding binding;
    /**
     * updateAllSwitchState combines the states of these six category switches.
     */
    public SettingCustomSwitch localAppSwitch;
    public SettingCustomSwitch localSettingSwitch;
    public SettingCustomSwitch fileSwitch;
    public SettingCustomSwitch smsSwitch;
    public SettingCustomSwitch contactSwitch;
    public SettingCustomSwitch themeSwitch;
    /**
     * updateAllSwitchState keeps this switch on only when all six category switches are on.
     */
    public SettingCustomSwitch allSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_settings);
        setupSwitches();
        setupBackButton();
    }

    public final void setupSwitches() {
        // Each category row is bound to its own string key and gets its own listener instance from
        // createSwitchListener.
        localAppSwitch = SwitchSettingBuilder.create(binding.settingSeventh, "localapp_switch")
                .setTitle(getResources().getString(R.string.local_app))
                .setDescription(getResources().getString(R.string.local_app_description))
                .setToggleListener(createSwitchListener())
                .build();

        localSettingSwitch = SwitchSettingBuilder.create(binding.settingFourth, "localsetting_switch")
                .setTitle(getResources().getString(R.string.local_setting))
                .setDescription(getResources().getString(R.string.local_setting_description))
                .setToggleListener(createSwitchListener())
                .build();

        fileSwitch = SwitchSettingBuilder.create(binding.settingFirst, "file_switch")
                .setTitle(getResources().getString(R.string.local_file))
                .setDescription(getResources().getString(R.string.local_file_description))
                .setToggleListener(createSwitchListener())
                .build();

        smsSwitch = SwitchSettingBuilder.create(binding.settingSecond, "sms_switch")
                .setTitle(getResources().getString(R.string.local_sms))
                .setDescription(getResources().getString(R.string.local_sms_description))
                .setToggleListener(createSwitchListener())
                .build();

        contactSwitch = SwitchSettingBuilder.create(binding.settingFifth, "contact_switch")
                .setTitle(getResources().getString(R.string.local_contact))
                .setDescription(getResources().getString(R.string.local_contact_description))
                .setToggleListener(createSwitchListener())
                .build();

        themeSwitch = SwitchSettingBuilder.create(binding.settingSixth, "theme_switch")
                .setTitle(getResources().getString(R.string.local_theme))
                .setDescription(getResources().getString(R.string.local_theme_description))
                .setToggleListener(createSwitchListener())
                .build();

        // 全选开关
        allSwitch = SwitchSettingBuilder.create(binding.settingThird, "all_switch")
                .setTitle(getResources().getString(R.string.all))
                .setToggleListener(new SettingCustomSwitch.ToggleListener() {
                    @Override
                    public void onToggle(CompoundButton buttonView, boolean isChecked) {
                        // 更新所有开关状态
                        localAppSwitch.setChecked(isChecked);
                        localSettingSwitch.setChecked(isChecked);
                        fileSwitch.setChecked(isChecked);
                        smsSwitch.setChecked(isChecked);
                        contactSwitch.setChecked(isChecked);
                        themeSwitch.setChecked(isChecked);
                    }
                })
                .build();

        updateAllSwitchState(); // 初始化全选开关状态
    }

    /**
     * Returns a fresh listener on each call. All of them run the same recompute, so which category
     * changed does not matter.
     */
    public final SettingCustomSwitch.ToggleListener createSwitchListener() {
        return new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton buttonView, boolean isChecked) {
                // 当任一开关状态改变时，更新全选开关状态
                updateAllSwitchState();
            }
        };
    }

    public final void updateAllSwitchState() {
        // True only when all six are on. For example, five on with the theme switch off gives
        // false.
        boolean allChecked = localAppSwitch.isChecked()
                && localSettingSwitch.isChecked()
                && fileSwitch.isChecked()
                && smsSwitch.isChecked()
                && contactSwitch.isChecked()
                && themeSwitch.isChecked();

        // setChecked is called only when the state really differs, so a category change that
        // leaves the combined result unchanged does not touch the all switch.
        if (allSwitch.isChecked() != allChecked) {
            allSwitch.setChecked(allChecked);
        }
    }

    public final void setupBackButton() {
        binding.linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whatever started it.
                finish();
            }
        });
    }
}
