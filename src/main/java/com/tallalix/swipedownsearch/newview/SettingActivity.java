/*
 * Settings screen that binds three preference-backed switches, for recent apps, search history and
 * hot words, and two navigation targets. Each switch is built with SwitchSettingBuilder from a
 * binding slot and a preference key, then given a title and a description, and it reports an
 * analytics event only when the user turns it off. The hot word switch also turns HotwordManager
 * on or off to match its checked state. onCreate must inflate the binding before calling
 * setupSwitches and setupButtons, because both read its views.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySettingBinding;

import java.util.Map;

import unnamed.HotwordManager;
import unnamed.StatisticsUtil;

public class SettingActivity extends AppCompatActivity {
    public ActivitySettingBinding binding;

    public final void setupButtons() {
        this.binding.constraintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constraint container leads to the screen of per-source switches.
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, SwitchSettingsActivity.class));
            }
        });
        this.binding.linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The linear container acts as the back control and closes this screen.
                SettingActivity.this.finish();
            }
        });
    }

    public final void setupSwitches() {
        // The state is stored under the preference key 'recent_switch'. The toggle listener fires
        // only on user toggles, and the early return limits reporting to switching off: turning it
        // from on to off sends seachset_closeapp, and turning it from off to on sends nothing.
        SwitchSettingBuilder.create(this.binding.settingThree, "recent_switch").setTitle(getResources().getString(R.string.recent_app)).setDescription(getResources().getString(R.string.recent_app_description)).setToggleListener(new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    return;
                }
                Map<String, Object> params = StatisticsUtil.buildParams("seachset_closeapp", System.currentTimeMillis(), "", "");
                SettingActivity settingActivity = SettingActivity.this;
                StatisticsUtil.onAppEvent(settingActivity.getApplicationContext(), "SearchSettingCloseCommonEvent", "search_setting_close_common_click", params);
            }
        }).build();
        // Same pattern for search history under 'history_switch', with its own event names.
        SwitchSettingBuilder.create(this.binding.settingOne, "history_switch").setTitle(getResources().getString(R.string.search_history)).setDescription(getResources().getString(R.string.search_history_description)).setToggleListener(new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    return;
                }
                Map<String, Object> params = StatisticsUtil.buildParams("seachset_closehistory", System.currentTimeMillis(), "", "");
                SettingActivity settingActivity = SettingActivity.this;
                StatisticsUtil.onAppEvent(settingActivity.getApplicationContext(), "SearchSettingCloseHistoryEvent", "search_setting_close_history_click", params);
            }
        }).build();
        // Hot words under 'hotword_switch' report on switch-off like the others and also carry a
        // checked-change listener.
        SwitchSettingBuilder.create(this.binding.settingTwo, "hotword_switch").setTitle(getResources().getString(R.string.search_hotword)).setDescription(getResources().getString(R.string.search_hotword_description)).setToggleListener(new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggle(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    return;
                }
                Map<String, Object> params = StatisticsUtil.buildParams("seachset_closehot", System.currentTimeMillis(), "", "");
                SettingActivity settingActivity = SettingActivity.this;
                StatisticsUtil.onAppEvent(settingActivity.getApplicationContext(), "SearchSettingCloseHotwordEvent", "search_setting_close_hotword_click", params);
            }
        }).setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unlike the toggle listener, this follows every checked change it receives,
                // keeping HotwordManager in step with the switch in both directions.
                if (isChecked) {
                    HotwordManager.enable();
                } else {
                    HotwordManager.disable();
                }
            }
        }).build();
        this.binding.contentText.setText(getResources().getString(R.string.search_type_manager));
        this.binding.titleText.setText(getResources().getString(R.string.search_type_manager_description));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is assigned before the setup calls, which dereference it.
        this.binding = (ActivitySettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupSwitches();
        setupButtons();
    }
}
