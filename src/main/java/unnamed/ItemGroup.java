/*
 * Holds a parent shape group content and a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {

  public final ShapeGroupContent parent;

  public final List<Item> items = new ArrayList<Item>();

  public ItemGroup(final ShapeGroupContent parent, final ItemFactory itemsFactory) {
    this.parent = parent;
  }

}
