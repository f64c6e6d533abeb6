/*
 * Holds the id, source and extra of the current book list request together with its loaded items,
 * both as a list and in a map keyed by string. load stores the three values and starts a
 * BookListRequest whose ListResultCallback gets this object; reload repeats it with the stored
 * values. checkBook clears both collections and sets the launcher's type to 0 only for a non-empty
 * id that differs from the stored one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.novel.sdk.common.book.model.list.BookItem;

public class BookShelfState {

    public String id;

    public String source;

    public String extra;

    public int count = 3;

    public int page = 1;

    public List<BookItem> items = new ArrayList<>();

    public Map<String, BookItem> itemMap = new HashMap<>();

    public void load(String id, String source, String extra) {
        this.id = id;
        this.source = source;
        this.extra = extra;
        BaseRequest request = new BookListRequest(source, id, extra);
        request.listener = new ListResultCallback(this);
        request.start();
    }

    public void checkBook(String newId) {
        if (!TextUtils.isEmpty(newId)) {
            if (!newId.equals(this.id)) {
                Map<String, BookItem> map = this.itemMap;
                if (map != null) {
                    map.clear();
                }
                List<BookItem> list = this.items;
                if (list != null) {
                    list.clear();
                }
                NovelDetailLauncher.getInstance().type = 0;
            }
        }
    }

    public void reload() {
        load(id, source, extra);
    }
}
