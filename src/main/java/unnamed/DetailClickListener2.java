/*
 * On every click, passes its activity and the intent from that activity's getIntent() to the
 * static DiscoveryNovelDetailActivity.a.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class DetailClickListener2 implements View.OnClickListener {

    public final DiscoveryNovelDetailActivity activity;

    public DetailClickListener2(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DiscoveryNovelDetailActivity.a(activity, activity.getIntent());
    }
}
