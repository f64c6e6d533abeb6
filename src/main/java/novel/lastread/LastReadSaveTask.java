/*
 * Finds the most recently read bookshelf book and saves a JSON summary of it. It sorts the shelf
 * with BookShelfManager.mRecentComparator and builds the JSON from the first entry. It publishes
 * the result in the shared BookShelfManager.lastReadJson and clears BookShelfManager.loading. The
 * JSON string is written to preferences only when one was built. If the list is empty, null or
 * starts with a null entry, the JSON holds only errorCode "1".
 */
package novel.lastread;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BookShelfItem;
import unnamed.BookShelfManager;
import unnamed.CommentCache;
import unnamed.PrefsUtil;

public final class LastReadSaveTask implements Runnable {

    public final Context mContext;

    public LastReadSaveTask(Context context) {
        mContext = context;
    }
	
	@Override
	public void run() {

		JSONObject jsonObject = BookShelfManager.lastReadJson;
		Context context = mContext;
		jsonObject = getLastReadFromDB(context);
		BookShelfManager.lastReadJson = jsonObject;
		// The loading flag is cleared even when the result is null, so readers of lastReadJson
		// then see null rather than a stale object.
		BookShelfManager.loading = false;
		// When the result is null, the preferences keep whatever string was saved before.
		if (jsonObject != null) {
			PrefsUtil.saveString(mContext, "com.baidu.channel.novel.lastreadbook", jsonObject.toString());
		}
    
	}

	// 返回null：最近阅读的书contentType为3，或写入JSON失败
    // errorCode 1 表示没找到书
	private JSONObject getLastReadFromDB(Context context) {
		JSONObject jsonObject = new JSONObject();
		List<BookShelfItem> bookShelfList = BookShelfManager
				.getBooks(context);
		if (bookShelfList != null && bookShelfList.size() != 0) {
			// This sorts the list returned by getBooks in place, so element 0 is whatever the
			// comparator orders first.
			Collections.sort(bookShelfList,
					BookShelfManager.mRecentComparator);
			// contentType为3的书不记录
			BookShelfItem lastReadBook = bookShelfList.get(0);
			if (lastReadBook == null || lastReadBook.contentType != 3) {
				try {
					if (lastReadBook != null) {
						jsonObject.put("errorCode", "0");
						jsonObject.put("gid", CommentCache
								.encodeId(lastReadBook.bookId));
						jsonObject.put("bookReadTime",
								lastReadBook.readTime);
						// Negative progress is clamped, so a stored value of -1.0 is saved as 0;
						// zero and positive values pass through.
						jsonObject.put(
								"viewProgress",
								lastReadBook.progress.floatValue() < 0.f ? 0
										: lastReadBook.progress.floatValue());
						jsonObject.put("bookUpdateTime",
								lastReadBook.updateTime);
						jsonObject.put("contentType",
								lastReadBook.contentType);
						jsonObject.put("title", lastReadBook.title);
					} else {
						jsonObject.put("errorCode", "1");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			} else {
				return null;
			}
		} else {
			// An empty or null shelf is reported as errorCode "1" rather than as null, so run
			// still saves it.
			try {
				jsonObject.put("errorCode", "1");
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return jsonObject;
	}
	
}
