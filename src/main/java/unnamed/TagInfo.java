/*
 * Plain data holder for a tag's name, label, item strings and start and end indices.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TagInfo {

    public String name;

    public String label;

    public List<String> items;

    public int startIndex;

    public int endIndex;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Null or empty items are dropped. The list is created on the first accepted item, so items
     * stays null until then.
     */
    public void addItem(String item) {
        if(TextUtils.isEmpty(item)){
            return;
        }
        if (items == null){
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
