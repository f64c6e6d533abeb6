// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.widget;

import android.os.SystemClock;
import android.view.View;

public class ClickGuard {
    /** Drops a click that comes within 500 ms of the last one it handled. */
    public static abstract class GuardedOnClickListener implements View.OnClickListener {
        private long last;

        @Override
        public final void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (last != 0 && now - last < 500) return;
            last = now;
            onClicked();
        }

        public abstract boolean onClicked();
    }
}
