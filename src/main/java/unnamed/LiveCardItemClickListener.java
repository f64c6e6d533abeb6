/*
 * Listener bound to a LiveCardFragment whose two callbacks only log the item position under the
 * fragment's log tag.
 */
package unnamed;

import android.view.View;

public class LiveCardItemClickListener implements com.bytedance.sdk.dp.proguard.am.a.a_2
{
    public final LiveCardFragment owner;

    public LiveCardItemClickListener(LiveCardFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(View view, Object data, PageConfig config, int position)
    {
        AdLogger.log("DPLiveCardFragment", "onItemClick position = " + position);
    }

    @Override
    public boolean b(View view, Object data, PageConfig config, int position)
    {
        AdLogger.log("DPLiveCardFragment", "onItemLongClick position = " + position);
        // Returns false after logging, with no other effect.
        return false;
    }
}
