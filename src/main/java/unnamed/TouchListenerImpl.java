/*
 * Shows the fragment's search cursor on each touch-down and leaves the rest to the EditText.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the search page's box shows its cursor again (a search hides it); the touch goes on
 * to the box.
 */
public class TouchListenerImpl implements View.OnTouchListener {
    public final SearchFragment fragment;

    public TouchListenerImpl(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.searchEditText.setCursorVisible(true);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles focus, cursor
        // placement and the keyboard itself.
        return false;
    }
}
