/*
 * Consumes every long click by returning true without acting; the activity argument is not kept.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class NovelDetailLongClickListener implements View.OnLongClickListener{

    public NovelDetailLongClickListener(DiscoveryNovelDetailActivity discoveryNovelDetailActivity) {
    }

    @Override
    public boolean onLongClick(View v) {

        return true;
    }
}
