/*
 * Draws twelve capsule-shaped spokes around the centre of the bounds, each more opaque than the
 * last, and turns them in 30-degree jumps. start registers this drawable as the animator's update
 * listener. Each update stores a snapped angle in rotation and invalidates, and draw applies that
 * angle. stop removes the listeners and cancels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private static final int START_RGB = 30;
    /**
     * 360 / 12 = 30 degrees between neighbouring spokes.
     */
    private static final int ROTATE_ANGLE = 360 / 12;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path path = new Path();
    public ValueAnimator animator;

    public LoadingSpinnerDrawable() {
        // Counts linearly from 30 to 3600 over 10 seconds, about 360 degrees per second, and
        // restarts forever.
        animator = ValueAnimator.ofInt(START_RGB, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Width 100 gives radius 5: circles centred at x 95 and x 75, joined by a 10-high
        // rectangle, form one spoke at the right middle.
        int radius = Math.max(1, width / 20);

        // The path is rebuilt only when the bounds change size.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            path.addRect(width - radius * 5, height / 2 - radius,
                    width - radius, height / 2 + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5, height / 2, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);

        for (int i = 0; i < 12; ++i) {
            // The first spoke gets alpha 85, and each following spoke adds 17.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(ROTATE_ANGLE, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division snaps the value to a multiple of 30, e.g. 95 becomes 90, so the spokes
        // always land on the same twelve positions and the spinner steps instead of gliding.
        rotation = (value / START_RGB) * START_RGB;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not running, and stop removes it, so
            // a start/stop cycle does not register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
