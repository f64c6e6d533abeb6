/*
 * A push-to-talk voice panel: pressing it starts recognition through a VoiceController, and
 * lifting or cancelling the touch stops it. Recognizer events come back as messages to
 * VoiceHandler, which updates the listening flag and the level, or forwards results and errors to
 * the VoiceCallback. While the ripple is active, onDraw paints a circle sized by the input level
 * and keeps redrawing. A connectivity and screen-on receiver is registered while the view is
 * visible, and moveLayoutWithAnimator slides another layout by a running offset. ensureRecognizer
 * must run before a press can start listening.
 */
package com.android.droi.searchbox.view;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.droi.searchbox.R;

import java.lang.ref.WeakReference;

import unnamed.BottomVoiceListener;
import unnamed.SystemInfo;
import unnamed.NetworkVoiceReceiver;
import unnamed.ParentTouchMonitor;
import unnamed.RecognizerListener;
import unnamed.ScreenUtils;
import unnamed.SearchLog;
import unnamed.VoiceController;
import unnamed.VoiceVisibilityListener;

public class BottomVoice extends RelativeLayout {

	public ImageView        micIcon     ;
	public TextView         hintText    ;
	public ParentTouchMonitor touchMonitor;
	/**
	 * Set when a session starts and cleared by message 6. It stops a second DOWN from starting
	 * another session and lets UP stop only a live one.
	 */
	public boolean listening;
	/**
	 * Running total of the shifts applied by moveLayoutWithAnimator.
	 */
	public int offset;
	public Paint ripplePaint;
	public boolean rippleActive;
	/**
	 * Latest input level from setLevel; onDraw reads it to size the ripple.
	 */
	public int level;

	/**
	 * Kept as a field so that the same instance added to the ParentTouchMonitor on attach can be
	 * removed on detach.
	 */
	public ParentTouchMonitor.TouchMonitorCallback viewListener = new BottomVoiceListener(this);

	/**
	 * Holds the view weakly so that queued messages do not keep a detached view reachable;
	 * messages that arrive after the view is collected are ignored.
	 */
	static class VoiceHandler extends Handler {
		public WeakReference<BottomVoice> voiceRef;

		public VoiceHandler(BottomVoice view) {
			voiceRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			BottomVoice view = voiceRef.get();
			if(view != null) {
				Log.d("yyy",msg.toString());
				switch(msg.what) {
					case 3:
						view.listening = true;
						break;
					// An Integer payload is the input level; a String is passed on as the
					// recognition result, also when it is a number.
					case 4:
						if(msg.obj instanceof Integer) {
							view.setLevel((Integer) msg.obj);
						} else {
							view.notifyResult((String) msg.obj);
						}
						break;
					// Message 6 ends the session. A null or empty reason shows a toast chosen by
					// the RECORD_AUDIO permission: the no-permission text if it is not granted,
					// the general failure text if it is. Any other reason goes to notifyError.
					case 6:
						view.listening = false;
						String reason = (String) msg.obj;
						if(TextUtils.isEmpty(reason)) {
							boolean hasPermission =
									ContextCompat.checkSelfPermission(view.getContext(),
											Manifest.permission.RECORD_AUDIO) ==
											PackageManager.PERMISSION_GRANTED;
							SearchLog.showResourceToast(view.getContext(),
									hasPermission ?
											R.string.msg_voice_general_failure :
											R.string.msg_voice_no_permission
							);
						} else {
							view.notifyError(reason);
						}
						break;
					default:
						break;
				}
			}
		}
	}

	public VoiceController recognizer;

	/**
	 * Receives results and errors; while it is null, both are dropped.
	 */
	public VoiceCallback voiceCallback;

	public interface VoiceCallback {
		void onResult(String result);
		void onError(String error);
	}


	/**
	 * Zeroes the running offset without moving anything, so the next moveLayoutWithAnimator
	 * computes from 0.
	 */
	public void resetOffset() {
		offset = 0;
	}

	public void setOnVoiceCallback(VoiceCallback voiceCallback) {
		this.voiceCallback = voiceCallback;
	}

	public BottomVoice(Context context) {
		super(context);
		initPaint(context);

	}

	public BottomVoice(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	/**
	 * These static forwarders give other classes access to this view's fields and methods; each
	 * setter returns the value it stored.
	 */
	public static void ensureRecognizer(BottomVoice voice) {
		voice.ensureRecognizer();
	}

	public static VoiceController getRecognizer(BottomVoice voice) {
		return voice.recognizer;
	}

	public static VoiceController setRecognizer(BottomVoice voice, VoiceController recognizer) {
		voice.recognizer = recognizer;
		return recognizer;
	}

	public static int getOffset(BottomVoice voice) {
		return voice.offset;
	}

	public static int setOffset(BottomVoice voice, int offset) {
		voice.offset = offset;
		return offset;
	}

	public static boolean setListening(BottomVoice voice, boolean listening) {
		voice.listening = listening;
		return listening;
	}

	public static void moveLayoutWithAnimator(BottomVoice voice, boolean isShowKeyboard, View keyboardLayout, int offset) {
		voice.moveLayoutWithAnimator(isShowKeyboard, keyboardLayout, offset);
	}

	public static void updateMicIcon(BottomVoice voice, boolean isAudible) {
		voice.updateMicIcon(isAudible);
	}

	public static void setLevel(BottomVoice voice, int level) {
		voice.setLevel(level);
	}

	public static void notifyResult(BottomVoice voice, String result) {
		voice.notifyResult(result);
	}

	public static void notifyError(BottomVoice voice, String error) {
		voice.notifyError(error);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The parent is cast to View, so this view must sit under a View parent; the monitor
		// reports the parent's touches to viewListener.
		touchMonitor = new ParentTouchMonitor((View) getParent());
		touchMonitor.addCallback(viewListener);
		// The child views are looked up here, so onTouchEvent and updateMicIcon depend on the view
		// having been attached.
		micIcon = findViewById(R.id.mic_icon);
		hintText = findViewById(R.id.mic_text);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(touchMonitor != null) {
			touchMonitor.removeCallback(viewListener);
		}
		// onVisibilityChanged may already have unregistered the receiver, in which case
		// unregisterReceiver throws; the catch keeps detach from failing.
		if(connectivityReceiver != null) {
			try {
				getContext().unregisterReceiver(connectivityReceiver);
			} catch(Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * Creates the controller only once and wires its listener to a VoiceHandler made here. A
	 * Handler built without a Looper binds to the calling thread's Looper, so this must run on a
	 * thread that has one, such as the main thread.
	 */
	public final void ensureRecognizer() {
		if(recognizer == null) {
			Handler handler = new VoiceHandler(this);
			RecognizerListener listener = new RecognizerListener(handler);
			recognizer = new VoiceController(getContext(), listener);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(rippleActive) {
			// The radius is dpToPx of min(level + 100, 130) / 2. For example, level 0 gives 50 dp,
			// level 10 gives 55 dp, and any level of 30 or more is capped at 65 dp.
			canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, ScreenUtils.dpToPx(getContext(), Math.min(level + 100, 130) / 2.0f), ripplePaint);
			// Schedules another draw after 10 ms, so while rippleActive stays true the circle
			// follows level changes even though setLevel never invalidates.
			postInvalidateDelayed(10);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//This will consume all touch events on this view
		if(event.getAction() == MotionEvent.ACTION_CANCEL ||
				event.getAction() == MotionEvent.ACTION_UP) {
			// Stops only a live session; listening is set on DOWN, by handler messages and the
			// static setter.
			if(recognizer != null && listening) {
				recognizer.stopListening();
			}
			stopPressFeedback();
			micIcon.setImageResource(SystemInfo.isNetworkUsable(getContext()) ?
					R.drawable.ic_unpressed_light_off :
					R.drawable.ic_unpressed_light_off);
			// The hint reads press_and_hold when the network is usable and network_hot_limit when
			// it is not.
			hintText.setText(SystemInfo.isNetworkUsable(getContext()) ?
					R.string.press_and_hold :
					R.string.network_hot_limit);
			hintText.setTextColor(getResources().
					getColor(R.color.colorVoiceText));
			setPressed(false);
		} else if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(!listening) {
				// Starts only when the network is usable and ensureRecognizer has run; otherwise
				// an error toast is shown and nothing else changes.
				if(SystemInfo.isNetworkUsable(getContext()) && recognizer != null) {
					recognizer.startListening(true);
					// The flag is set right away rather than on message 3, so a quick release
					// still stops the session.
					listening = true;
					micIcon.setImageResource(2131624096);
					hintText.setText(R.string.speaking_now);
					hintText.setTextColor(getResources().
							getColor(R.color.colorSpeaking));
					setPressed(true);
					startPressFeedback();
				} else {
					SearchLog.showResourceToast(getContext(), R.string.voice_search_error);
				}
			}
		}
		return true;
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if(visibility == VISIBLE) {
			// The receiver and filter are built once and reused; each VISIBLE registers for
			// connectivity changes and screen-on broadcasts.
			if(connectivityReceiver == null) {
				receiverFilter = new IntentFilter();
				receiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				receiverFilter.addAction(Intent.ACTION_SCREEN_ON);
				connectivityReceiver = new NetworkVoiceReceiver(BottomVoice.this);
			}
			getContext().registerReceiver(connectivityReceiver, receiverFilter);
		} else {
			if(connectivityReceiver != null) {
				try {
					// Any other visibility unregisters the receiver. The catch covers the case
					// where it was not registered, for example when the view is hidden twice in a
					// row.
					getContext().unregisterReceiver(connectivityReceiver);
				} catch(Exception exception) {
					exception.printStackTrace();
				}

			}
		}
	}

	public final void notifyResult(String result) {
		if(voiceCallback != null) {
			voiceCallback.onResult(result);
		}
	}

	public final void notifyError(String error) {
		if(voiceCallback != null) {
			voiceCallback.onError(error);
		}
	}

	/**
	 * Only stores the value; the redraw loop in onDraw picks it up.
	 */
	public final void setLevel(final int level) {
		this.level = level;
		Log.e("BottomVoice", String.valueOf(level));
	}

	public final void startPressFeedback() {
	}

	public final void stopPressFeedback() {
	}

	public final void initPaint(final Context context) {
		// A ViewGroup skips onDraw by default; clearing this flag lets the ripple be drawn.
		setWillNotDraw(false);
		ripplePaint = new Paint();
		ripplePaint.setAntiAlias(true);
		ripplePaint.setColor(Color.parseColor("#C7ECFF"));
		ripplePaint.setStyle(Paint.Style.FILL);
	}

	//包含一个广播接收器
	public BroadcastReceiver connectivityReceiver;
	public IntentFilter receiverFilter;

	public final void updateMicIcon(final boolean isAudible) {
		if (micIcon != null && hintText != null) {
			// isAudible chooses the hint: press_and_hold when true, network_hot_limit when false.
			// Before attach, the method does nothing.
			if (isAudible) {
				micIcon.setImageResource(R.drawable.ic_unpressed_light_off);
				hintText.setText(R.string.press_and_hold);

			} else {
				micIcon.setImageResource(R.drawable.ic_unpressed_light_off);
				hintText.setText(R.string.network_hot_limit);
			}
		}
	}

	/**
	 * Animates translationY to -(this.offset + offset) over 100 ms and adds offset to the total.
	 * Showing also fades in from 0, while hiding fades out only when the new total is zero. For
	 * example, starting from 0: show 300 moves 0 to -300 and fades in; hide -100 moves -300 to
	 * -200 with no fade; hide -200 moves -200 to 0 and fades out.
	 */
	public final void moveLayoutWithAnimator(final boolean isShowKeyboard, View keyboardLayout,
									   int offset) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator Y;
		ObjectAnimator alpha;
		if (isShowKeyboard) {
			Y = ObjectAnimator.ofFloat(keyboardLayout, View.TRANSLATION_Y, this.offset, -(this.offset + offset));
			alpha = ObjectAnimator.ofFloat(keyboardLayout, View.ALPHA, 0f, 1f);

		} else {
			Y = ObjectAnimator.ofFloat(keyboardLayout, View.TRANSLATION_Y, -this.offset, -(this.offset + offset));
			if ((this.offset + offset) == 0) {
				alpha = ObjectAnimator.ofFloat(keyboardLayout, View.ALPHA, 1f, 0f);
			} else {
				alpha = null;
			}
		}

		// The total is updated before start, so a call made while this animation runs computes
		// from the new total.
		this.offset += offset;

		if (alpha == null) {
			animatorSet.play(Y);
		}else {
			animatorSet.playTogether(Y,alpha);
		}

		animatorSet.setDuration(100);

		animatorSet.addListener(new VoiceVisibilityListener(BottomVoice.this, isShowKeyboard));

		animatorSet.start();
	}

}
