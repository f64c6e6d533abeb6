package unnamed;

import android.view.MotionEvent;

/**
 * Combines SlideInterceptor and SlideAware; the touch event decides whether sliding applies.
 */
public interface SlidableView extends SlideInterceptor, SlideAware {

    /**
     * is current point slide able
     */
    @Override
    boolean isSlidable(MotionEvent event);
}
