/*
 * Opens the reader at the tapped chapter of a novel detail page. The tapped row becomes an adapter
 * index, and the chapter's id and name are written into the activity's reading state along with
 * the previous position. The reader is then launched, and a loading animation plays if a loading
 * layout exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class NovelItemClickListener implements AdapterView.OnItemClickListener {
    public final DiscoveryNovelDetailActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is shown in reverse order
        int epos = this.activity.chapterAdapter.getCount() - position;
        var chapter = this.activity.chapterAdapter.getItem(epos - 1).chapter;
        int trueId = chapter.id;
        String name = chapter.getName();
        // Recorded before the chapter fields are overwritten, so the state still holds the old
        // position.
        this.activity.readingState.previousPosition = this.activity.readingState.getPosition();
        this.activity.readingState.chapterId = trueId;
        this.activity.readingState.chapterName = name;
        ReaderLauncher.getInstance().openReader(this.activity.bookInfo, this.activity.readingState, false);
        FrameLayout layout = this.activity.loadingLayout;
        if (layout != null) {
            layout.startAnimation(this.activity.loadingAnimation);
        }
    }

    public NovelItemClickListener(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }
}
