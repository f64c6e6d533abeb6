/*
 * Forwards each click to HvAdManager's static listener, read at click time, and does nothing when
 * it is null.
 */
package unnamed;

import android.view.View;

public class FeedClickListener implements View.OnClickListener {

    public FeedClickListener(HvAdManager owner){
    }

    @Override
    public void onClick(View v) {
        HvAdListener adListener = HvAdManager.listener;
        if (adListener != null) {
            adListener.onFeedClick();
        }
    }
}
