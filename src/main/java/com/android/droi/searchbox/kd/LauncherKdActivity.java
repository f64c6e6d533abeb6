/*
 * Shows short-video feeds in one of several layouts once the user has accepted an agreement
 * dialog. onCreate and onNewIntent both go through checkAndInit, which shows the dialog or calls
 * init. Agreeing in the dialog also leads to init, while cancelling it finishes the activity. init
 * reads a show flag from the launching intent and chooses either a single-fragment frame or a
 * two-tab ViewPager2 layout. Each onResume requests audio focus when music is already playing, and
 * after agreement may show an interstitial ad based on stored settings. onStop gives audio focus
 * back, and onDestroy releases the ad helper.
 */
package com.android.droi.searchbox.kd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.databinding.ActivityLauncherKdBinding;
import com.android.droi.searchbox.utils.DPHolder;
import com.tallalix.commonxy.view.XyMainView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.LoadingDialog;
import unnamed.AppStartHelper;
import unnamed.SearchBoxPrefs;
import unnamed.DialogFactory;
import unnamed.BuildFlags;
import unnamed.KsFeedManager;
import unnamed.SearchLog;
import unnamed.AppConstants;
import unnamed.StatusBarHelper;
import unnamed.InterstitialHelper;

public class LauncherKdActivity extends AppCompatActivity {
    /**
     * Created lazily by showDialog and reused afterwards; both dialog callbacks cancel it.
     */
    public LoadingDialog adDialog;
    public InterstitialHelper interstitialAd;
    public ActivityLauncherKdBinding binding;
    public FragmentStateAdapter pagerAdapter;
    /**
     * Layout selector read in init. The value 1, which is also used when the intent lacks the
     * extra, falls into the default two-tab case.
     */
    public int showFlag = 1;

    public final void checkAndInit() {
        if (!AppStartHelper.isAgreed(getApplication())) {
            showDialog();
        } else {
            init();
        }
    }

    public final Fragment createDpFragment() {
        return DPHolder.createDrawFragment(LauncherKdActivity.this, getLifecycle());
    }

    /**
     * Every tab's custom view is the TextView set in setupTabs, which is why these casts hold for
     * tabs configured there. Selecting a tab makes its title bold, and unselecting it sets the
     * title back to normal.
     */
    public final void setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * titles and fragments are parallel arrays: position i gets titles[i] as its tab label and
     * fragments[i] as its page. The status bar height is added as top padding so the tabs sit
     * below the status bar.
     */
    public final void setupTabs(final @NonNull String[] titles, final @NonNull Fragment[] fragments) {
        binding.tabLayout.setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
        pagerAdapter =
                new FragmentStateAdapter(LauncherKdActivity.this) {
                    // FragmentStateAdapter needs getItemId and containsItem to agree. Here both
                    // use the fragments' hash codes, so containsItem checks an id against each
                    // prebuilt fragment in turn.
                    @Override
                    public boolean containsItem(long itemId) {
                        for (Fragment f : fragments) {
                            if (f.hashCode() == itemId) return true;
                        }
                        return false;
                    }

                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        // Returns the prebuilt instance rather than a new one, so the adapter
                        // keeps using the same fragment objects for its whole life.
                        return fragments[position];
                    }

                    @Override
                    public int getItemCount() {
                        return fragments.length;
                    }

                    @Override
                    public long getItemId(int position) {
                        return fragments[position].hashCode();
                    }
                };

        binding.viewPager.setAdapter(pagerAdapter);
        setupTabListener();
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Each tab gets its own TextView holding its title; the tab listener later
                        // casts this view back to change its typeface.
                        TextView customView = (TextView) LayoutInflater.from(LauncherKdActivity.this).inflate(R.layout.layout_tab_custom_view, null, false);
                        customView.setText(titles[position]);
                        tab.setCustomView(customView);
                    }
                })
                .attach();
    }

    public final void maybeShowInterstitial() {
        // The interval is read from preferences with a default of 0 and passed through Math.abs,
        // so a negative stored value counts the same as its positive. It is checked together with
        // the time saved below under the same key.
        boolean isTwoHourOK = InterstitialHelper.isIntervalPassed(LauncherKdActivity.this, "kd_intersital_save_lastupdate_time",
                Math.abs(SearchBoxPrefs.getLong(LauncherKdActivity.this, "search_box_search_kd_interval_time", 0)));
        SearchLog.v(TAG, ">>>>>>>intervalOK = " + isTwoHourOK);
        boolean kdAdSwitch = SearchBoxPrefs.getBoolean(LauncherKdActivity.this, "search_box_kd_interval_ad");
        SearchLog.v(TAG, ">>>>>>>flag = " + kdAdSwitch);
        // Both the stored switch and the elapsed interval must hold. The timestamp is written
        // before the ad is shown, so the next attempt waits a full interval even if this one does
        // not show an ad.
        if (kdAdSwitch && isTwoHourOK) {
            SearchBoxPrefs.putLong(LauncherKdActivity.this, "kd_intersital_save_lastupdate_time", System.currentTimeMillis());
            if (interstitialAd == null) {
                interstitialAd = new InterstitialHelper(LauncherKdActivity.this, getLifecycle());
            }
            // The stored boolean picks the ad style. True shows the plain interstitial; false
            // shows the timed one, whose close time defaults to 7 when nothing is stored.
            if (SearchBoxPrefs.getBoolean(LauncherKdActivity.this, "search_box_kd_interstial_ad_type")) {
                interstitialAd.showInterstitial(LauncherKdActivity.this, AppConstants.kdInterstitialAdId, "kd_page");
            } else {
                interstitialAd.showTimedInterstitial(false, AppConstants.kdTimedAdId, "kd_page",
                        SearchBoxPrefs.getInt(LauncherKdActivity.this, "search_box_kd_interstial_ad_close_time", 7));
            }
        }
    }

    public final XyMainView.ViewCallback createDialogListener() {
        XyMainView.ViewCallback listener = new XyMainView.ViewCallback() {
            @Override
            public void onAgree() {
                // Agreement is stored first, so later checkAndInit and onResume calls skip the
                // dialog and allow ads.
                AppStartHelper.setAgreed(LauncherKdActivity.this, true);
                // A failure in application setup is only logged; the dialog still closes and init
                // still runs.
                try {
                    Search_Box_Application application = (Search_Box_Application) getApplication();
                    application.initApplicationData();
                } catch (Exception e) {
                    SearchLog.v(TAG, ">>>>>>>>>>initApplicationData = " + e);
                }
                if (adDialog != null) {
                    adDialog.cancel();
                }
                init();
            }

            @Override
            public void cancel() {
                if (adDialog != null) {
                    adDialog.cancel();
                }
                // Cancelling leaves the activity, because init is never reached without agreement.
                if (!isFinishing()) {
                    finish();
                }
            }
        };
        return listener;
    }

    public final void showDialog() {
        if (adDialog == null) {
            adDialog = DialogFactory.create(LauncherKdActivity.this, createDialogListener());
        }
        adDialog.show();
    }

    private static final String TAG = "LauncherKdActivity";
    /**
     * Delegates to onAudioFocusChange. Its handler field, although declared further down, is also
     * set during construction, so it exists before onResume can build a request.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> onAudioFocusChange(focusChange);
    public AudioFocusRequest focusRequest;
    public AudioManager audioManager;

    public void requestMediaFocus(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        Log.e(TAG, "ddddddddd sendMediaButton: " + sdkVersion);
        // 26 is the level where AudioFocusRequest exists; on older versions no focus is requested.
        if (sdkVersion >= 26) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Log.d(TAG, "sendMediaButton: isMusicActive:=" + audioManager.isMusicActive());
            // Focus is requested only while other audio is already playing, with full gain.
            // Delayed gain is accepted, and callbacks run on this activity's handler.
            if (audioManager.isMusicActive()) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                this.focusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(attributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setWillPauseWhenDucked(true)
                                .setOnAudioFocusChangeListener(focusListener, this.handler)
                                .build();
                audioManager.requestAudioFocus(focusRequest);
            }
        }
    }

    public final Handler handler = new Handler();

    /**
     * Only a permanent loss gives up the request; gain and transient losses are just logged.
     */
    private void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d(TAG, "AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(TAG, "AUDIOFOCUS_LOSS");
                abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;

            default:
                break;
        }
    }

    /**
     * Needs both the manager and a built request. audioManager is set on level 26 and above even
     * when no music was playing, so focusRequest may be null or may still hold an earlier request.
     */
    public void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioManager != null && focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Focus is given back whenever the activity leaves the foreground and is requested again
        // on the next resume.
        abandonAudioFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMediaFocus(this.getApplicationContext());
        // The audio request runs on every resume, but ads wait until the user has agreed.
        if (AppStartHelper.isAgreed(getApplication())) {
            maybeShowInterstitial();
        }
    }

    /**
     * Runs only after agreement, from checkAndInit or the dialog's agree callback, and needs the
     * binding created in onCreate. All three frames are made visible first, then each case hides
     * two of them, so one frame remains. For example, flag 2 hides the first and third frames and
     * places the createDpFragment result in the second frame's container.
     */
    public final void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Intent intent = getIntent();
        if (intent != null) {
            showFlag = intent.getIntExtra("kdvideo_show_flag", 1);
        }
        // Either build switch forces flag 0, the single feed-fragment layout, whatever value the
        // intent carried.
        if (AppConstants.ksOnly) {
            showFlag = 0;
        }
        KdActivity.initViewPager(binding.viewPager);
        SearchLog.v(TAG, "show_flag = " + showFlag);
        binding.firstFrame.setVisibility(View.VISIBLE);
        binding.secondFrame.setVisibility(View.VISIBLE);
        binding.thirdFrame.setVisibility(View.VISIBLE);
        if (BuildFlags.ksOnly) {
            showFlag = 0;
        }
        // Cases 2 and 0 each fill one frame with a single fragment. Case 3 and any other value,
        // including the default 1, show the first frame with two tabs; these two layouts differ
        // only in which page comes first.
        switch (showFlag) {
            case 2:
                binding.firstFrame.setVisibility(View.GONE);
                binding.thirdFrame.setVisibility(View.GONE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.show_dp_fragment, createDpFragment())
                        .commitAllowingStateLoss();
                break;
            case 0:
                binding.firstFrame.setVisibility(View.GONE);
                binding.secondFrame.setVisibility(View.GONE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.show_ks_fragment, KsFeedManager.createFragment())
                        .commitAllowingStateLoss();
                break;
            case 3:
                binding.thirdFrame.setVisibility(View.GONE);
                binding.secondFrame.setVisibility(View.GONE);
                setupTabs(new String[]{getResources().getString(R.string.dou_p), getResources().getString(R.string.kuaishou)},
                        new Fragment[]{createDpFragment(), KsFeedManager.createFragment()});
                break;
            default:
                binding.thirdFrame.setVisibility(View.GONE);
                binding.secondFrame.setVisibility(View.GONE);
                setupTabs(new String[]{getResources().getString(R.string.kuaishou), getResources().getString(R.string.dou_p)},
                        new Fragment[]{KsFeedManager.createFragment(), createDpFragment()});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setupStatusBar(this);
        // binding must be set before checkAndInit, because init and setupTabs read views from it.
        binding = DataBindingUtil.setContentView(LauncherKdActivity.this, R.layout.activity_launcher_kd);
        checkAndInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            // Released once and dropped, so the helper is not released a second time.
            interstitialAd.release();
            interstitialAd = null;
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before checkAndInit so that init reads the new intent's show flag
        // rather than the one from the original launch.
        setIntent(intent);
        checkAndInit();
    }
}
