/*
 * Mutable holder for a menu entry's title, subtitle, list of item strings and count. It has plain
 * getters and setters and does no checks.
 */
package unnamed;

import java.util.List;

public class ReaderMenuItem {
    public int count;
    /**
     * Stored and returned as given, not copied, so callers share this list with whoever set it.
     */
    public List<String> items;
    public String subtitle;
    public String title;

    public List<String> getItems() {
        return this.items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }
}
