/*
 * Runs a scroll-style page animation on top of ScrollAnimationBase. setStartEnd seeds the current
 * position and an edge from width, height and the sign of speed. advanceAnimation moves along one
 * axis each frame and terminates once travel passes a limit. computeDirection compares the edge to
 * a scroll offset to choose the next, previous or current page, and setStartEnd and
 * advanceAnimation treat a null direction as horizontal.
 */
package unnamed;

import reader.engine.view.core.enums.PageEnums;
import reader.engine.view.widget.animation.scroll.ScrollAnimationBase;

public abstract class AbstractScrollAnimation extends ScrollAnimationBase {



    public AbstractScrollAnimation(TaskQueueListener listener) {
        super(listener);
    }

    @Override
    public void advanceAnimation(long anotherFrameTimeMS) {
        // The base class runs first; the position update below applies only while mode reports
        // animated.
        super.advanceAnimation(anotherFrameTimeMS);
        if (!mode.animated) {
            return;
        }
        if (direction != null && !direction.isHorizontal) {
            // Position is linear in the time factor: with startY 0, speed -400 and a factor of
            // 0.5, currentY becomes -200.
            currentY = timeFactor(anotherFrameTimeMS) * speed + startY;
            // In forward-scrolling mode the limit is a full height; otherwise it is the gap from
            // start to edgeY, so with startY 100 and edgeY 0 the animation ends after moving more
            // than 100.
            if (Math.abs(startY - currentY) <= (mode == ScrollAnimationBase.Mode.AnimatedScrollingForward ? height : Math.abs(edgeY - startY))) {
                return;
            }
        } else {
            currentX = timeFactor(anotherFrameTimeMS) * speed + startX;
            if (Math.abs(startX - currentX) <= (mode == ScrollAnimationBase.Mode.AnimatedScrollingForward ? width : Math.abs(edgeX - startX))) {
                return;
            }
        }
        // Reached once the travel limit is exceeded on either axis.
        terminate();
    }

    @Override
    public PageEnums.PageIndex computeDirection(int scrollValue, int scrollValueY) {
        if (direction == null) {
            return PageEnums.PageIndex.current;
        }
        // Only rightToLeft and up compare against the edge; any other direction, or an offset
        // equal to the edge, yields current.
        if (direction == PageEnums.Direction.rightToLeft) {
            if (edgeX > scrollValue) {
                return PageEnums.PageIndex.next;
            }
            if (edgeX < scrollValue) {
                return PageEnums.PageIndex.previous;
            }
        } else if (direction == PageEnums.Direction.up) {
            if (edgeY > scrollValueY) {
                return PageEnums.PageIndex.next;
            }
            if (edgeY < scrollValueY) {
                return PageEnums.PageIndex.previous;
            }
        }
        return PageEnums.PageIndex.current;
    }

    @Override
    public void setStartEnd(Integer start, Integer end) {
        if (direction == null || direction.isHorizontal) {
            if (start == null) {
                // Defaults sit 3 pixels in from the starting side: width 1080 with negative speed
                // gives start 1077 and edgeX 1080.
                start = speed < 0 ? width - 3 : 3;
            }
            if (end == null) {
                end = 0;
            }
            edgeX = speed < 0 ? width : 0;
            edgeY = 0;
            // In both branches start lands in currentX and end in currentY, so the vertical Y
            // default comes from end.
            currentX = start;
            currentY = end;
            return;
        }
        if (start == null) {
            start = 0;
        }
        if (end == null) {
            end = speed < 0 ? height - 3 : 3;
        }
        edgeX = 0;
        edgeY = speed < 0 ? height : 0;
        currentX = start;
        currentY = end;
    }
}
