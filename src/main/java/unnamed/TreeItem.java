/*
 * A tree node that can gather child nodes into a list and provide a title.
 */
package unnamed;

import java.util.List;

public interface TreeItem {
    public void gatherChildren(List<TreeItem> storage, List<TreeItem> parent);

    public String getTitle();
}
