/*
 * Click handler that closes the given shelf edit activity by calling finish, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

public class CloseClickListener4 implements View.OnClickListener {
    public final NovelShelfEditActivity activity;

    public CloseClickListener4(NovelShelfEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
