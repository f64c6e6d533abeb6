/*
 * Handles the add-to-shelf click in the lite reader. It logs the event and then takes one of two
 * paths. On the direct path it adds the book, asks the reader controller to show the success toast
 * or dialog, marks the activity as added, and refreshes the shelf button and menu. A local book
 * without a gid instead goes through fetchBookInfo, and AddShelfCallback handles what follows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.app.novel.reader.ReaderController;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.json.JSONObject;

public class AddToShelfClickListener implements View.OnClickListener {
    public final LiteReaderActivity activity;

    public AddToShelfClickListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShelfStatistics.logEvent(activity.bookInfo, "addshelf");

        ReaderController reqController;
        // The direct path runs when bookInfo is null, when the book is not local, or when it
        // already has a gid. Only a local book with an empty gid is fetched first.
        if (activity.bookInfo == null
                || !activity.bookInfo.isLocal
                || !TextUtils.isEmpty(activity.bookInfo.gid)) {

            activity.addToShelf();

            reqController = activity.getReaderController();
            if (reqController != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // With a null bookInfo the success event still fires, carrying an empty JSON
                    // object.
                    if (activity.bookInfo != null) {
                        jsonObject.put("gid", activity.bookInfo.gid);
                        jsonObject.put("cid", activity.bookInfo.cid);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                reqController.dispatchEvent("SHOW_ADD_TO_BOOK_SHELF_SUCCESS_TOAST_OR_DLG", jsonObject);
            }

            LiteReaderActivity.setAddedToShelf(activity, true);
            activity.refreshShelfButton();
            activity.refreshMenu();
        } else {
            reqController = activity.getReaderController();
            if (reqController != null) {
                reqController.fetchBookInfo(activity.bookInfo, new AddShelfCallback(this, reqController));
            }
        }
    }
}
