/*
 * Turns touch events into like taps for a DPLikeAnimLayout. onTouchEvent compares each down with
 * the previous down; a match adds a like through addLikeAt at once. Otherwise a tap that stayed
 * within the slop posts message 101 on a main-looper MessageHandler, which calls back into
 * handleMessage. Because any new down or large move removes that message, likeListener.a runs only
 * when no second tap follows within the double-tap timeout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class LikeGestureDetector implements MessageHandler.HandlerCallback {

    public final DPLikeAnimLayout likeLayout;
    public final MessageHandler handler;
    public DPLikeAnimLayout.a likeListener;
    /**
     * Slops come from ViewConfiguration in pixels; the squared copies let distance checks compare
     * squared distances without a square root.
     */
    public int doubleTapSlop;
    public int touchSlop;
    public int doubleTapSlopSquare;
    public int touchSlopSquare;
    public MotionEvent downEvent;
    public MotionEvent prevDownEvent;
    /**
     * Cleared by a move past the double-tap slop. The next down reads it before setting it again,
     * so it tells whether the previous gesture can still count toward a double tap.
     */
    public boolean isTapCandidate;
    public boolean isDownTracked = false;
    public boolean isDoubleTapConsumed;
    public float downX;
    public float downY;

    public LikeGestureDetector(Context context, DPLikeAnimLayout likeLayout) {
        this.isTapCandidate = false;
        this.isDownTracked = false;
        this.isDoubleTapConsumed = false;
        this.likeLayout = likeLayout;
        this.handler = new MessageHandler(Looper.getMainLooper(), this);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        this.doubleTapSlop = viewConfig.getScaledDoubleTapSlop();
        // Move tolerance is three times the platform touch slop; a scaled slop of 8 px gives 24 px
        // and a square of 576.
        this.touchSlop = viewConfig.getScaledTouchSlop() * 3;
        this.touchSlopSquare = this.touchSlop * this.touchSlop;
        this.doubleTapSlopSquare = this.doubleTapSlop * this.doubleTapSlop;
    }

    public void setLikeListener(DPLikeAnimLayout.a listener) {
        this.likeListener = listener;
    }

    /**
     * Places the like animation at the event's coordinates, then notifies the listener through
     * b().
     */
    public final void addLikeAt(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return;
        }
        this.likeLayout.a(motionEvent.getX(), motionEvent.getY());
        if (this.likeListener != null) {
            this.likeListener.b();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // 101 is the delayed single tap posted by onTouchEvent; both cases drop any queued 102.
        switch (message.what) {
            case 101:
                if (this.likeListener != null) {
                    this.likeListener.a();
                }
                this.handler.removeMessages(102);
                return;
            case 102:
                this.handler.removeMessages(102);
                return;
            default:
                return;
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new down cancels the pending single tap, so the first tap of a double tap is
                // never also reported as a single tap.
                if (this.handler.hasMessages(101)) {
                    this.handler.removeMessages(101);
                }
                if (this.handler.hasMessages(102)) {
                    this.handler.removeMessages(102);
                }
                if (this.downEvent != null) {
                    this.downEvent.recycle();
                }
                this.downEvent = MotionEvent.obtain(motionEvent);
                this.isDoubleTapConsumed = false;
                // This check runs before prevDownEvent is replaced because it needs the previous
                // down. That down is passed as both of the first two arguments, so the distance is
                // measured between the two downs.
                if (isDoubleTap(this.prevDownEvent, this.prevDownEvent, motionEvent)) {
                    this.isDoubleTapConsumed = true;
                    addLikeAt(this.downEvent);
                }
                if (this.prevDownEvent != null) {
                    this.prevDownEvent.recycle();
                }
                this.prevDownEvent = MotionEvent.obtain(motionEvent);
                this.isDownTracked = true;
                this.isTapCandidate = true;
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Schedules a tap only if no large move occurred and this down did not finish a
                // double tap. The delay is the timeout minus the press length: with a 300 ms
                // timeout, a 120 ms press fires 180 ms after the up.
                if (!(!this.isDownTracked || this.isDoubleTapConsumed || !isTrackedTap(this.downEvent, motionEvent))) {
                    // single tap is reported only after the double-tap timeout has passed
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(101, new Point((int) this.downX, (int) this.downY)), ((long) ViewConfiguration.getDoubleTapTimeout()) - (motionEvent.getEventTime() - this.downEvent.getEventTime()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = motionEvent.getX() - this.downX;
                float dy = motionEvent.getY() - this.downY;
                float dis = (dx * dx) + (dy * dy);
                // A horizontal offset of at least touchSlop also stops tracking. With touchSlop
                // 24, dx 24 and dy 0 give dis 576, which is not above 576, yet tracking still
                // stops.
                if (dis > ((float) this.touchSlopSquare) || Math.abs(dx) >= ((float) this.touchSlop)) {
                    this.isDownTracked = false;
                    this.handler.removeMessages(101);
                }
                if (dis > ((float) this.doubleTapSlopSquare)) {
                    this.isTapCandidate = false;
                    break;
                }
                break;
        }
        // Every event counts as consumed, even unhandled actions; getAction is unmasked, so
        // extra-finger pointer actions match no case.
        return true;
    }

    public final boolean isDoubleTap(MotionEvent currentEvent, MotionEvent prevEvent, MotionEvent lastEvent) {
        if (currentEvent != null && prevEvent != null && lastEvent != null) {
            if (!this.isTapCandidate) {
                return false;
            }
            long timeGap = lastEvent.getEventTime() - prevEvent.getEventTime();
            // Downs under 40 ms apart or beyond the double-tap timeout fail; with a 300 ms
            // timeout, gaps from 40 to 300 ms pass.
            if (timeGap > ((long) ViewConfiguration.getDoubleTapTimeout()) || timeGap < 40) {
                return false;
            }
            float dx = currentEvent.getX() - lastEvent.getX();
            float dy = currentEvent.getY() - lastEvent.getY();
            return (dx * dx) + (dy * dy) < ((float) this.doubleTapSlopSquare);
        }
        return false;
    }

    public final boolean isTrackedTap(MotionEvent downEvent, MotionEvent upEvent) {
        if (downEvent == null || upEvent == null) {
            return false;
        }
        return this.isDownTracked;
    }

    /**
     * Drops every queued message and callback, so no delayed single tap fires after this call.
     */
    public void clearPendingMessages() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
