/*
 * Shows a bottom-anchored, full-width voice input panel. A VoiceController reports progress
 * through a RecognizerListener, which posts messages to mHandler. Message 3 starts the animation,
 * message 4 updates volume or status text, and message 6 delivers the final text. The listening
 * flag is set by the handler and read by the click and long-click handlers to choose between
 * starting and stopping. The "isLong" launch extra selects press-and-hold mode, and a later intent
 * with "isUp" stops a session in progress. A non-empty recognition result is returned to the
 * caller and closes the activity.
 */
package com.android.droi.searchbox;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.droi.searchbox.view.DrawableCenterTextView;
import com.android.droi.searchbox.voice.VoiceLayout;

import java.lang.ref.WeakReference;

import unnamed.ScreenUtils;
import unnamed.SystemInfo;
import unnamed.RecognizerListener;
import unnamed.VoiceController;

public class VoiceDialogActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener
{

    public TextView statusText;

    public FrameLayout container;

    public ImageView closeButton;

    public DrawableCenterTextView actionButton;

    public VoiceController voiceController;

    public boolean listening;

    public VoiceLayout voiceLayout;

    public RelativeLayout.LayoutParams layoutParams;

    public final int resultCode = 0x222;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_voice);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the window to the full display width, and the gravity set above keeps it at
        // the bottom.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        // Views must be bound before this runs, because initViews creates the controller and may
        // start listening at once.
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A missing "isUp" extra counts as false. A release only acts while a session is active,
        // and then restores the idle icon.
        boolean isRlease = intent.getBooleanExtra("isUp", false);
        if (isRlease && listening)
        {
            actionButton.setBackgroundResource(R.drawable.prs_icon_no);
            voiceController.stopListening();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels any session still running so the controller stops before the activity goes away.
        if (voiceController != null)
        {
            voiceController.cancel();
            voiceController = null;
        }
    }

    public final void initViews()
    {
        statusText = (TextView) findViewById(R.id.voice_dialog_status);
        container = (FrameLayout) findViewById(R.id.voice_dialog_animation_container);
        closeButton = (ImageView) findViewById(R.id.voice_dialog_close);
        actionButton = findViewById(R.id.voice_dialog_start);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        actionButton.setOnLongClickListener(this);
        initVoiceController();
    }

    /**
     * Built when the activity object is constructed, before onCreate, so the handler already
     * exists when initVoiceController passes it to the listener.
     */
    public Handler mHandler = new VoiceDialogHandler(this);

    /**
     * Static and holding only a WeakReference, so queued messages do not keep a finished activity
     * alive. Messages that arrive after the activity has been collected are ignored.
     */
    static class VoiceDialogHandler extends Handler
    {

        public WeakReference<VoiceDialogActivity> activityRef;

        public VoiceDialogHandler(VoiceDialogActivity activity)
        {
            this.activityRef = new WeakReference<VoiceDialogActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            VoiceDialogActivity activity =  activityRef.get();
            if (activity != null)
            {
                Log.d("yyy",msg.toString());
                switch (msg.what)
                {
                    case 3:
                        activity.listening = true;
                        activity.addVoiceLayout();
                        break;
                    case 4:
                        VoiceLayout voiceLayout = activity.voiceLayout;
                        if (msg.obj instanceof Integer)
                        {
                            // An Integer payload is a volume level. Text, numbers included, is
                            // shown as the status line instead.
                            int volume = (Integer) msg.obj;
                            voiceLayout.updateVolume(volume);
                        }else
                        {
                            activity.statusText.setText((String) msg.obj);
                        }
                        break;
                    // An empty or null result shows the failure text and resets the button label,
                    // leaving the panel open for another try. Non-empty text is returned under
                    // "search_result" with result code 546, and the activity finishes.
                    case 6:
                        activity.listening = false;
                        String recognizedStr = (String) msg.obj;
                        if (TextUtils.isEmpty(recognizedStr))
                        {
                            activity.statusText.setText(R.string.dialog_recognize_failed_text);
                            activity.actionButton.setText(R.string.dialog_record_text);
                        }else
                        {
                            activity.statusText.setText(recognizedStr);
                            Intent intent = new Intent();
                            intent.putExtra(VOICE_DIALOG_RESULT, recognizedStr);
                            activity.setResult(VOICE_DIALOG_RESULT_CODE, intent);
                            activity.finish();
                        }
                        break;
                }
            }
        }
    }

    public final void initVoiceController()
    {
        RecognizerListener listener = new RecognizerListener(mHandler);
        if (voiceController == null)
        {
            voiceController = new VoiceController(this, listener);
            // In long mode the pressed icon is shown and performLongClick runs onLongClick, which
            // starts a long session if the network is usable. Otherwise a normal session starts
            // right away, because isLongListening is false on that branch.
            boolean isLongListening = getIntent().getBooleanExtra("isLong", false);
            if (isLongListening)
            {
                actionButton.setBackgroundResource(R.drawable.prs_icon);
            actionButton.performLongClick();
            }else
            {
                if (SystemInfo.isNetworkUsable(getApplicationContext()))
                {
                    voiceController.startListening(isLongListening);
                }else
                {
                    // With no network no session is started, so listening stays false and the
                    // start button can be tapped to retry.
                    statusText.setText(R.string.voice_unusable_network_text);
                }
            }
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish so the closing transition uses these two animations.
        overridePendingTransition(R.anim.voice_dialog_anim_out, R.anim.voice_dialog_anim_in);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.voice_dialog_close:
                if (voiceController != null)
                {
                    voiceController.cancel();
                }
                finish();
                break;
            case R.id.voice_dialog_start:
                // Acts as a toggle. While listening it stops the session and restores the record
                // label, and otherwise it starts a normal-mode session if the network is usable.
                if (listening)
                {
                    if (voiceController != null)
                    {
                        voiceController.stopListening();
                    }
                    actionButton.setText(R.string.dialog_record_text);
                }else
                {
                    if (SystemInfo.isNetworkUsable(getApplicationContext()))
                    {
                        voiceController.startListening(false);
                        statusText.setText(R.string.dialog_recognizing_text);
                        actionButton.setText(R.string.dialog_stop_text);
                        if (voiceLayout != null)
                        {
                            voiceLayout.setVisibility(View.VISIBLE);
                        }
                    }else
                    {
                        statusText.setText(R.string.voice_unusable_network_text);
                        if (voiceLayout != null)
                        {
                            voiceLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v)
    {
        // Only starts a session when none is active. Passing true selects press-and-hold mode,
        // which a later "isUp" intent ends.
        if (!listening)
        {
            if (SystemInfo.isNetworkUsable(getApplicationContext()))
            {
                voiceController.startListening(true);
                statusText.setText(R.string.dialog_recognizing_text);
                actionButton.setText(R.string.dialog_recognized_text);
                if (voiceLayout != null)
                {
                    voiceLayout.setVisibility(View.VISIBLE);
                }
            }else
            {
                statusText.setText(R.string.voice_unusable_network_text);
                if (voiceLayout != null)
                {
                    voiceLayout.setVisibility(View.GONE);
                }
                actionButton.setText(R.string.dialog_record_text);
                actionButton.setBackgroundResource(R.drawable.prs_icon_no);
            }
        }
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // to onClick on release.
        return false;
    }

    /**
     * Builds the animation view only on the first call: full width, 80dp high, with 12dp top and
     * bottom margins, added to the container. Every call, including later ones from message 3,
     * restarts it with start().
     */
    public final void addVoiceLayout()
    {
        if (voiceLayout == null)
        {
            voiceLayout = new VoiceLayout(this);
            layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = ScreenUtils.dp2px(this, 12.0F);
            layoutParams.topMargin = ScreenUtils.dp2px(this, 12.0F);
            voiceLayout.setBackgroundColor(Color.parseColor("#00000000"));
            layoutParams.height = ScreenUtils.dp2px(this, 80.0F);
            voiceLayout.init();
            container.addView(voiceLayout, layoutParams);
        }
        voiceLayout.start();
    }

    /**
     * The caller reads the recognized text under this key when the activity returns result code
     * 546.
     */
    private static final String VOICE_DIALOG_RESULT = "search_result";
    private static final int VOICE_DIALOG_RESULT_CODE = 546;

}
