/*
 * For any dialog button, whatever its which, calls NovelShelfEditActivity.b and refreshes
 * ShelfDataManager.instance. It then calls i() and b_4.a() on the activity's fa, and finally ia().
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

public class ShelfEditDialogListener implements DialogInterface.OnClickListener {
    public final NovelShelfEditActivity activity;

    public ShelfEditDialogListener(NovelShelfEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NovelShelfEditActivity.b(activity);
        ShelfDataManager.instance.refresh();
        activity.fa.i();
        activity.fa.b_4.a();
        activity.ia();
    }
}
