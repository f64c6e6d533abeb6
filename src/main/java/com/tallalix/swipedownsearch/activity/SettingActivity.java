/*
 * Builds the search settings screen from data-bound layout rows. It has three switch rows keyed
 * "recent_switch", "history_switch" and "hotword_switch", a text row that opens
 * SwitchSettingsActivity, and a back row that closes the screen. Turning any of the three switches
 * off reports a click event through ReportUtils with its own event names, while turning one on
 * reports nothing. The hotword row also drives HotwordManager through a separate checked-change
 * listener, which keeps reporting apart from enabling. onCreate must set the binding before
 * setupSwitches and setupButtonListeners run, since both read their views from it.
 */
package com.tallalix.swipedownsearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySettingBinding;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;
import com.tallalix.swipedownsearch.newview.SwitchSettingBuilder;

import java.util.Map;

import unnamed.ReportUtils;
import unnamed.HotwordManager;

public class SettingActivity extends AppCompatActivity {
    /**
     * Set in onCreate; every setup method takes its row views from it.
     */
    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupSwitches();
        setupButtonListeners();
    }

    /**
     * Each builder binds a layout row to a string key, sets its title and description, attaches
     * listeners, and build() applies them. The built switches are not kept, because nothing on
     * this screen reads their state later.
     */
    public final void setupSwitches() {
        // 最近应用开关
        SwitchSettingBuilder.create(binding.settingThree, "recent_switch")
                .setTitle(getResources().getString(R.string.recent_app))
                .setDescription(getResources().getString(R.string.recent_app_description))
                .setToggleListener(new SettingCustomSwitch.ToggleListener() {
                    @Override
                    public void onToggle(CompoundButton buttonView, boolean isChecked) {
                        // Only the off transition is reported. buildParams receives an event code
                        // and the current time in milliseconds, with its last two arguments empty;
                        // reportEvent then sends the map under the event names given.
                        if (!isChecked) {
                            Map<String, Object> headMap = ReportUtils.buildParams("seachset_closeapp", System.currentTimeMillis(), "", "");
                            ReportUtils.reportEvent(getApplicationContext(), "SearchSettingCloseCommonEvent", "search_setting_close_common_click", headMap);
                        }
                    }
                })
                .build();


        // 搜索历史开关
        SwitchSettingBuilder.create(binding.settingOne, "history_switch")
                .setTitle(getResources().getString(R.string.search_history))
                .setDescription(getResources().getString(R.string.search_history_description))
                .setToggleListener(new SettingCustomSwitch.ToggleListener() {
                    @Override
                    public void onToggle(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            Map<String, Object> headMap = ReportUtils.buildParams("seachset_closehistory", System.currentTimeMillis(), "", "");
                            ReportUtils.reportEvent(getApplicationContext(), "SearchSettingCloseHistoryEvent", "search_setting_close_history_click", headMap);
                        }
                    }
                })
                .build();

        // 热词开关
        SwitchSettingBuilder.create(binding.settingTwo, "hotword_switch")
                .setTitle(getResources().getString(R.string.search_hotword))
                .setDescription(getResources().getString(R.string.search_hotword_description))
                .setToggleListener(new SettingCustomSwitch.ToggleListener() {
                    @Override
                    public void onToggle(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            Map<String, Object> headMap = ReportUtils.buildParams("seachset_closehot", System.currentTimeMillis(), "", "");
                            ReportUtils.reportEvent(getApplicationContext(), "SearchSettingCloseHotwordEvent", "search_setting_close_hotword_click", headMap);
                        }
                    }
                })
                // 开关状态变化时启用或停用热词
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Unlike the toggle listener above, this one acts on both states: checked
                    // enables hotwords and unchecked disables them.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            HotwordManager.enableHotword();
                        } else {
                            HotwordManager.disableHotword();
                        }
                    }
                })
                .build();

        // 搜索类型管理
        binding.contentText.setText(getResources().getString(R.string.search_type_manager));
        // This row's two text views get the manager title and its description; the row has no
        // switch and becomes clickable in setupButtonListeners.
        binding.titleText.setText(getResources().getString(R.string.search_type_manager_description));
    }

    public final void setupButtonListeners() {
        // 跳转到开关设置界面
        binding.constraintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the per-category switch screen; this activity stays on the back stack
                // beneath it, so backing out of that screen returns here.
                Intent intent = new Intent(SettingActivity.this, SwitchSettingsActivity.class);
                startActivity(intent);
            }
        });

        // 返回按钮
        binding.linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this settings screen.
                finish();
            }
        });
    }
}
