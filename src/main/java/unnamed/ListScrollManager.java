/*
 * Process-wide holder that installs touch and scroll listeners on one ListView and passes them
 * this instance. It also keeps dragging and scrolling flags and the last query text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ListView;

public class ListScrollManager {

    public static volatile ListScrollManager instance = null;

    public ListView listView;
    public boolean dragging;
    public boolean scrolling;

    public String lastQuery;

    /**
     * Double-checked locking on the volatile field yields one instance even when the first calls
     * race.
     */
    public static ListScrollManager getInstance() {
        if (instance == null) {
            synchronized (ListScrollManager.class){
                if (instance == null) {
                    instance = new ListScrollManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored value so the call can sit inside an expression.
     */
    public static boolean setScrolling(ListScrollManager manager, boolean scrolling) {
        manager.scrolling = scrolling;
        return scrolling;
    }

    /**
     * 设置ListView，忽略相同的 ListView
     *
     * @param listView ListView.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setListView(ListView listView) {
        // Null input and the list already set are ignored, so listeners are attached once for each
        // distinct list.
        if (listView == null) {
            return;
        }
        if (this.listView == listView) {
            // ignore.
            return;
        }
        this.listView = listView;
        this.listView.setOnTouchListener(new ListTouchListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * Empty text returns true and is not stored. Other text returns true only when it differs from
     * the previous text, which it then replaces: "a" followed by "a" gives true, then false.
     */
    public boolean updateQuery(String tabText) {
        if (TextUtils.isEmpty(tabText)) {
            return true;
        }

        boolean equal = tabText.equals(lastQuery);
        lastQuery = tabText;
        return !equal;
    }
}
