/*
 * Plain holder for a total count and a list of BulletItem entries.
 */
package unnamed;

import java.util.List;

public class ItemList {

    public int total;
    public List<BulletItem> items;

}
