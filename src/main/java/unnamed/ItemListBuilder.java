/*
 * Fluent builder whose setters each return this. withItem and withItems replace the list contents
 * rather than append, and a null argument leaves the current list untouched. The list is created
 * lazily, so hasItems is false until a non-empty list or an item has been set.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class ItemListBuilder {

    public String desc;
    public List<CardItem> items;
    public String name;
    public int index;
    public int count;
    public String tag;

    public static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    public ItemListBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ItemListBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ItemListBuilder withItem(CardItem item) {
        if (item == null) {
            return this;
        }

        if (items == null) {
            items = new LinkedList<>();
        }

        // Clearing first means chained calls keep only the last item: withItem(a).withItem(b)
        // leaves just b.
        items.clear();
        items.add(item);
        return this;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public ItemListBuilder withCount(int count) {
        this.count = count;
        return this;
    }

    public ItemListBuilder withItems(List<CardItem> items) {
        if (items == null) {
            return this;
        }

        if (this.items == null) {
            this.items = new LinkedList<>();
        }

        this.items.clear();
        // The elements are copied into this builder's own LinkedList, so later changes to the
        // caller's list do not change this one; an empty argument empties the list.
        this.items.addAll(items);
        return this;
    }

    public ItemListBuilder withIndex(int index) {
        this.index = index;
        return this;
    }

    public ItemListBuilder withName(String name) {
        this.name = name;
        return this;
    }
}
