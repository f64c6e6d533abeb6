/*
 * On each click, passes the activity and the intent it currently holds to
 * DiscoveryNovelPersonalActivity's static a.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelPersonalActivity;

public class NovelPersonalClickListener implements View.OnClickListener {


    public final DiscoveryNovelPersonalActivity activity;

    public NovelPersonalClickListener(DiscoveryNovelPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getIntent is read at click time, so an intent set on the activity later is the one
        // passed.
        DiscoveryNovelPersonalActivity.a(activity, activity.getIntent());
    }
}
