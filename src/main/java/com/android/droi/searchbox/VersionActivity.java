/*
 * Shows an about page with an icon, a title and a version line. The title and the version text
 * depend on the "isSearchMainActivity" extra read in onCreate. Taps on the version text are
 * counted in clickCount. Once the count passes ten, every further tap posts a test notification
 * and opens FenvezoAdActivity. The back layout and the action bar home item both close the page.
 */
package com.android.droi.searchbox;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BrowserUtils;
import unnamed.SearchLog;

public class VersionActivity extends Search_BaseActivity implements View.OnClickListener 
{

    public TextView versionView;

    public TextView titleView;

    public ImageView iconView;
    
    /**
     * Stays false when the intent is null or the extra is absent, which selects the default title
     * and the package version name.
     */
    public boolean fromSearchMain = false;
    
    /**
     * Lives only as long as this instance and is never reset here. A recreated activity starts
     * again from zero.
     */
    public int clickCount = 0;
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null)
        {
            fromSearchMain = getIntent().getBooleanExtra("isSearchMainActivity", false);
        }
        SearchLog.e("VersionActivity isSearchMainActivity:"+fromSearchMain);
        setContentView(R.layout.version_page);
        iconView = findViewById(R.id.icon_ime_version);
        titleView = findViewById(R.id.title_ime_version);
        versionView = findViewById(R.id.text_ime_version);
        findViewById(R.id.lay_back).setOnClickListener(this);
        versionView.setOnClickListener(this);
        titleView.setText(fromSearchMain?getResources().getString(R.string.info_version_name_explow):
            getResources().getString(R.string.search_ime_version_name));
        versionView.setText(getResources().getString(R.string.about_dialog_version, fromSearchMain?"4.18.4."+Math.abs(BrowserUtils.getVersionCode(context)-60015):
            BrowserUtils.getVersionName(this)));
        iconView.setImageDrawable(getDrawable(R.drawable.ic_comsearch_icon));
    }

    @Override
    public void onClick(View p1)
    {
        switch(p1.getId())
        {
            case R.id.lay_back:
                finish();
                break;
            case R.id.text_ime_version:
                // More than ten taps on the version text open the ad test page.
                clickCount++;
                // The count is incremented before the test, so the eleventh tap is the first to
                // trigger. Every tap after it triggers again.
                if(clickCount>10)
                {
                    showNotification();
                    Intent intent = new Intent(VersionActivity.this,FenvezoAdActivity.class);
                    startActivity(intent);
                }
                break;
                    
        }
    }

    /**
     * Posts a fixed test notification. Below API 26 the builder is created without a channel. From
     * API 26 on, a high-importance channel is registered first, and registering the same id again
     * does not add a second channel.
     */
    public final void showNotification()
    {
        String mId1 = "channel_id_1";
        String mName1 = "channel_name_1";
        Context context = this;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder ;
        if(Build.VERSION.SDK_INT < 26)
        {
           builder = new Notification.Builder(this);
        }
        else
        {
            NotificationChannel mChannel = new NotificationChannel(mId1, mName1, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(this, mId1);
        }
        builder.setWhen(System.currentTimeMillis())
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.comsearch_box))
        .setSmallIcon(R.drawable.comsearch_box)
        .setContentTitle("test notification")
        .setContentText("test notification 1")
        .setTicker("test notification 2")
        .setAutoCancel(true);
        Notification notification = builder.build();
        // Because the id is fixed at 555, repeated calls replace the earlier notification instead
        // of stacking new ones.
        mNotificationManager.notify(555, notification);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the page, but the event still goes to super, and super's answer
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
