/*
 * A bottom-aligned, full-width dialog activity that runs voice recognition through VoiceController
 * and returns the recognized text. RecognizerListener posts messages to VoiceMessageHandler, which
 * is the only place isListening changes. Message 3 marks listening and shows the animated
 * VoiceLayout, message 4 updates the volume or the status text, and message 6 ends listening and
 * either shows a retry prompt or sets the result and finishes. A tap starts or stops listening, a
 * long press starts the mode that passes true to startListening, and a new intent carrying "isUp"
 * stops it.
 */
package com.beldetor.viewdemo;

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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.droi.searchbox.view.DrawableCenterTextView;
import com.android.droi.searchbox.voice.VoiceLayout;

import java.lang.ref.WeakReference;

import unnamed.ScreenUtils;
import unnamed.SystemInfo;
import unnamed.RecognizerListener;
import unnamed.VoiceController;

public class BrowserVoiceDialogActivity extends BrowserBaseActivity implements View.OnClickListener, View.OnLongClickListener {

    public TextView titleView;
    public ImageView closeButton;
    public VoiceController recognizer;
    public DrawableCenterTextView actionButton;
    /**
     * Set only by handler message 3 and cleared by message 6, so it follows the recognizer's
     * messages rather than the start and stop calls.
     */
    public boolean isListening;
    public VoiceLayout voiceLayout;
    public FrameLayout voiceContainer;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Created when the object is constructed, before onCreate, so initRecognizer can hand it to
     * RecognizerListener.
     */
    public Handler mHandler = new VoiceMessageHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_voice);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Widens the window to the display's full width so the bottom-gravity dialog spans the
        // screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recognizer != null) {
            // Cancels any running recognition when the dialog is destroyed.
            recognizer.cancel();
            recognizer = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the dialog animations on every finish, including those from the handler and the
        // close button.
        overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isUp = intent.getBooleanExtra("isUp", false);
        // Stops only when "isUp" is true and a listening session has begun; the button returns to
        // the normal icon.
        if (isUp && isListening) {
            actionButton.setBackgroundResource(R.drawable.ic_voice);
            // 如果正在聆听，停止识别
            recognizer.stopListening();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_dialog_close:
                // Close cancels recognition and finishes without setResult, so the caller gets the
                // default cancelled result.
                if (recognizer != null)
                    recognizer.cancel();
                finish();
                break;
            case R.id.voice_dialog_start:
                // Stopping does not clear isListening; message 6 does that when the recognizer
                // answers.
                if (isListening) {
                    if (recognizer != null)
                        recognizer.stopListening();
                    actionButton.setText(R.string.voice_search);
                } else {
                    // 非聆听状态，开始录音
                    if (SystemInfo.isNetworkUsable(getApplicationContext())) {
                        recognizer.startListening(false);
                        titleView.setText(R.string.listening_tip);
                        actionButton.setText(R.string.voice_search_cancel);
                        if (voiceLayout != null) {
                            voiceLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        titleView.setText(R.string.voice_no_network);
                        if (voiceLayout != null) {
                            voiceLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // 已经在聆听时不作任何操作
        if (!isListening) {
            if (SystemInfo.isNetworkUsable(getApplicationContext())) {
                // Passes true here, where the tap path passes false; the button then reads as
                // "complete".
                recognizer.startListening(true);
                titleView.setText(R.string.listening_tip);
                actionButton.setText(R.string.voice_search_complete);
                if (voiceLayout != null) {
                    voiceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                titleView.setText(R.string.voice_no_network);
                if (voiceLayout != null) {
                    voiceLayout.setVisibility(View.GONE);
                }
                // Without a network the button goes back to its idle text and icon.
                actionButton.setText(R.string.voice_search);
                actionButton.setBackgroundResource(R.drawable.ic_voice);
            }
        }
        return false;
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.voice_dialog_status);
        voiceContainer = (FrameLayout) findViewById(R.id.voice_dialog_animation_container);
        closeButton = (ImageView) findViewById(R.id.voice_dialog_close);
        actionButton = (DrawableCenterTextView) findViewById(R.id.voice_dialog_start);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        actionButton.setOnLongClickListener(this);
        // Must run after the views are found, because initRecognizer may use actionButton and
        // titleView.
        initRecognizer();
    }

    public final void initRecognizer() {
        RecognizerListener listener = new RecognizerListener(mHandler);
        // Prevents a second VoiceController if initRecognizer runs again.
        if (recognizer == null) {
            recognizer = new VoiceController(this, listener);
            // 从Intent获取传递的参数
            boolean isLong = getIntent().getBooleanExtra("isLong", false);
            if (isLong) {
                actionButton.setBackgroundResource(R.drawable.ic_voice_long);
                // The programmatic long click goes through onLongClick, so the long mode starts
                // with the same network check and button text.
                actionButton.performLongClick();
            } else {
                if (SystemInfo.isNetworkUsable(getApplicationContext())) {
                    // Unlike the tap path, this start leaves the button text unchanged.
                    recognizer.startListening(isLong);
                } else {
                    titleView.setText(R.string.voice_no_network);
                }
            }
        }
    }

    public final void addVoiceLayout() {
        // The layout is built once, on the first message 3; later calls only restart its
        // animation.
        if (voiceLayout == null) {
            voiceLayout = new VoiceLayout(this);
            // 设置layout
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 12 dp margins above and below an 80 dp transparent strip.
            layoutParams.bottomMargin = ScreenUtils.dp2px(this, 12.0F);
            layoutParams.topMargin = ScreenUtils.dp2px(this, 12.0F);
            voiceLayout.setBackgroundColor(Color.parseColor("#00000000"));
            layoutParams.height = ScreenUtils.dp2px(this, 80.0F);
            voiceLayout.init();
            voiceContainer.addView(voiceLayout, layoutParams);
        }
        voiceLayout.start();
    }

    static class VoiceMessageHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a finished activity; a message that
         * arrives after the activity is cleared is dropped.
         */
        public WeakReference<BrowserVoiceDialogActivity> activityRef;

        public VoiceMessageHandler(BrowserVoiceDialogActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            BrowserVoiceDialogActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            Log.d("yyy", msg.toString());
            switch (msg.what) {
                case 3:
                    activity.isListening = true;
                    activity.addVoiceLayout();
                    break;
                case 4:
                    if (msg.obj instanceof Integer){
                        // An Integer sets the volume, and text, numbers included, is shown as the
                        // title.
                        activity.voiceLayout.updateVolume((Integer)msg.obj);
                    } else {
                        activity.titleView.setText((String)msg.obj);
                    }
                    break;
                case 6:
                    // 有响应就说明现在已经不是正在聆听状态
                    activity.isListening = false;
                    String result = (String) msg.obj;
                    // 如果结果为空，更新主界面提示文字和中间按钮文字
                    if (TextUtils.isEmpty(result)) {
                        activity.titleView.setText(R.string.voice_did_not_hear);
                        activity.actionButton.setText(R.string.voice_search);
                    } else {
                        activity.titleView.setText(result);
                        // 发送识别结果
                        Intent data = new Intent();
                        data.putExtra("search_result", result);
                        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK; the text
                        // travels in the "search_result" extra.
                        activity.setResult(1, data);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
