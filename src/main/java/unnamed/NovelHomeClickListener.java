/*
 * Click handler that closes the activity held by the given HomeHost, with NovelHomeActivity.launch
 * on the other branch.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

import core.content.novel.home.ScrollPosition;

public class NovelHomeClickListener implements View.OnClickListener {
    /**
     * Host whose activity is finished on click.
     */
    public final HomeHost host;

    public NovelHomeClickListener(HomeHost homeHost) {
        this.host = homeHost;
    }

    @Override
    public void onClick(View view) {
        ScrollPosition scrollPosition = ScrollPosition.TOP;
        if (scrollPosition == scrollPosition) {
            this.host.activity.finish();
        } else {
            NovelHomeActivity.launch(this.host.activity);
        }
    }
}
