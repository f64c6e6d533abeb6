/*
 * Touch listener for the main menu view that returns false for each event, so it never consumes a
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MenuTouchBlocker implements View.OnTouchListener {

    public MenuTouchBlocker(MainMenuView view) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
