/*
 * Test screen whose buttons open the splash screen, start and stop FxService, launch the download
 * activity with a fixed APK address, close the screen, or show device identifiers in a text view.
 * Every click goes to onClick, which switches on the view id.
 */
package com.android.droi.searchbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.droi.searchbox.service.FxService;

import unnamed.DeviceIdUtils;
import unnamed.SystemInfo;

public class FenvezoAdActivity extends Search_BaseActivity implements View.OnClickListener {
    
    public View skipButton;
    public View adImageView;
    public TextView infoText;
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenvezo_ad_activity);
        skipButton = findViewById(R.id.skipButton);
        adImageView = findViewById(R.id.adImageView);
        skipButton.setOnClickListener(this);
        adImageView.setOnClickListener(this);
        findViewById(R.id.common_title_bar_back).setOnClickListener(this);
        findViewById(R.id.startService).setOnClickListener(this);
        findViewById(R.id.stopService).setOnClickListener(this);
        findViewById(R.id.ap_download).setOnClickListener(this);
        findViewById(R.id.webviewLayout).setOnClickListener(this);
        infoText = (TextView) findViewById(R.id.infoText);
        infoText.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.skipButton:
                // Skip opens the splash activity without finishing this one, so this screen stays
                // in the back stack.
                intent = new Intent(this, Activity_Splash.class);
                startActivity(intent);
                break;
            case R.id.common_title_bar_back:
                finish();
                break;
            case R.id.infoText:
                showDeviceInfo();
                break;
            case R.id.startService:
                intent = new Intent(this, FxService.class);
                startService(intent);
                break;
            case R.id.stopService:
                intent = new Intent(this, FxService.class);
                stopService(intent);
                break;
            case R.id.ap_download:
                // The download activity gets its target from the "downloadUrl" extra.
                intent = new Intent(this, TN_DownloadActivity.class);
                intent.putExtra("downloadUrl",
                        "https://apps.example/demo-app-1.apk");
                startActivity(intent);
                break;
            default:
                break;
        }
        
    }
    
    /**
     * Builds three lines, the cid in brackets followed by imei and imsi from SystemInfo, and
     * replaces the info text with them on each tap.
     */
    public void showDeviceInfo() {
        String info = "cid:["+DeviceIdUtils.getCid(this)
                + "]\n" 
                + "imei:" + SystemInfo
                .getImei(this) + "\nimsi:"
                + SystemInfo.getImsi(this);
        infoText.setText(info);
    }
}
