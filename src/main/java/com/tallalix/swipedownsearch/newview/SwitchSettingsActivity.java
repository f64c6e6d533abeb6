/*
 * Screen holding six per-source search switches and an 'all' switch that mirrors them. Turning
 * 'all' on or off sets every source switch to match, and toggling any source switch recomputes
 * 'all' through syncAllSwitch. Since setChecked does not call toggle, these programmatic changes
 * never re-enter the toggle listeners, so the two directions cannot loop. setupSwitches fills all
 * seven switch fields before any sync runs.
 */
package com.tallalix.swipedownsearch.newview;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySwitchSettingsBinding;

public class SwitchSettingsActivity extends AppCompatActivity {
    /**
     * Kept in step with the six source switches by syncAllSwitch.
     */
    public SettingCustomSwitch allSwitch;
    public ActivitySwitchSettingsBinding binding;
    public SettingCustomSwitch contactSwitch;
    public SettingCustomSwitch fileSwitch;
    public SettingCustomSwitch localAppSwitch;
    public SettingCustomSwitch localSettingSwitch;
    public SettingCustomSwitch smsSwitch;
    public SettingCustomSwitch themeSwitch;

    public final void setupBackButton() {
        this.binding.linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchSettingsActivity.this.finish();
            }
        });
    }

    public final void setupSwitches() {
        // Each source switch gets its own listener instance, and every one of them only
        // resynchronizes the 'all' switch.
        this.localAppSwitch = SwitchSettingBuilder.create(this.binding.settingSeventh, "localapp_switch").setTitle(getResources().getString(R.string.local_app)).setDescription(getResources().getString(R.string.local_app_description)).setToggleListener(createToggleListener()).build();
        this.localSettingSwitch = SwitchSettingBuilder.create(this.binding.settingFourth, "localsetting_switch").setTitle(getResources().getString(R.string.local_setting)).setDescription(getResources().getString(R.string.local_setting_description)).setToggleListener(createToggleListener()).build();
        this.fileSwitch = SwitchSettingBuilder.create(this.binding.settingFirst, "file_switch").setTitle(getResources().getString(R.string.local_file)).setDescription(getResources().getString(R.string.local_file_description)).setToggleListener(createToggleListener()).build();
        this.smsSwitch = SwitchSettingBuilder.create(this.binding.settingSecond, "sms_switch").setTitle(getResources().getString(R.string.local_sms)).setDescription(getResources().getString(R.string.local_sms_description)).setToggleListener(createToggleListener()).build();
        this.contactSwitch = SwitchSettingBuilder.create(this.binding.settingFifth, "contact_switch").setTitle(getResources().getString(R.string.local_contact)).setDescription(getResources().getString(R.string.local_contact_description)).setToggleListener(createToggleListener()).build();
        this.themeSwitch = SwitchSettingBuilder.create(this.binding.settingSixth, "theme_switch").setTitle(getResources().getString(R.string.local_theme)).setDescription(getResources().getString(R.string.local_theme_description)).setToggleListener(createToggleListener()).build();
        // The 'all' switch is built last, after every source field is set, because its listener
        // and the sync below dereference those fields.
        this.allSwitch = SwitchSettingBuilder.create(this.binding.settingThird, "all_switch").setTitle(getResources().getString(R.string.all)).setToggleListener(new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton compoundButton, boolean isChecked) {
                // setChecked leaves the source switches' toggle listeners silent, so syncAllSwitch
                // does not run six times here.
                SwitchSettingsActivity.this.localAppSwitch.setChecked(isChecked);
                SwitchSettingsActivity.this.localSettingSwitch.setChecked(isChecked);
                SwitchSettingsActivity.this.fileSwitch.setChecked(isChecked);
                SwitchSettingsActivity.this.smsSwitch.setChecked(isChecked);
                SwitchSettingsActivity.this.contactSwitch.setChecked(isChecked);
                SwitchSettingsActivity.this.themeSwitch.setChecked(isChecked);
            }
        }).build();
        // Aligns 'all' with the source states on open: if the SMS switch starts off, 'all' is
        // shown off.
        syncAllSwitch();
    }

    // The "all" switch is on only while every single switch is on
    public final void syncAllSwitch() {
        boolean allChecked = true;
        if (!this.localAppSwitch.isChecked() || !this.localSettingSwitch.isChecked() || !this.fileSwitch.isChecked() || !this.smsSwitch.isChecked() || !this.contactSwitch.isChecked() || !this.themeSwitch.isChecked()) {
            allChecked = false;
        }
        SettingCustomSwitch settingCustomSwitch = this.allSwitch;
        // Skips setChecked when the state already matches. With all six on and 'all' on, nothing
        // changes; turning SMS off makes allChecked false and unchecks 'all'.
        if (settingCustomSwitch.isChecked() == allChecked) {
            return;
        }
        settingCustomSwitch.setChecked(allChecked);
    }

    /**
     * Shared by the six source switches, so any user toggle of one of them triggers a recount.
     */
    public final SettingCustomSwitch.ToggleListener createToggleListener() {
        return new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton compoundButton, boolean isChecked) {
                SwitchSettingsActivity.this.syncAllSwitch();
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding comes first, since setupSwitches and setupBackButton read its views.
        this.binding = (ActivitySwitchSettingsBinding) DataBindingUtil.setContentView(this, R.layout.activity_switch_settings);
        setupSwitches();
        setupBackButton();
    }
}
