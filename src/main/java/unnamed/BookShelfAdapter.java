/*
 * Feeds the displayItems list into a RecyclerView grid. Each entry's getType picks a view type,
 * and onCreateViewHolder builds a book cell, a group cell or the one shared header container for
 * that type. onBindViewHolder then pushes the entry, edit mode, click callback and checkbox state
 * into whichever view the holder carries. displayItems, editing, listener, itemCallback and
 * headerContainer are inherited fields read on every bind, so a change to them appears only after
 * a rebind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.adapter.base.NovelViewHolder;
import com.baidu.searchbox.novel.shelf.widget.base.AbsNovelBookShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.grid.NovelGridBookShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.grid.NovelGridGroupItemView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfLianmengADContainer;

public class BookShelfAdapter extends ShelfBaseAdapter {

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to type 0, the plain book cell,
        // instead of throwing.
        if (displayItems != null) {
            if (position >= 0 && position <= displayItems.size() - 1) {
                return displayItems.get(position).getType();
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return displayItems != null ? displayItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        NovelViewHolder holder;
        // Types 0 and 1 get a fresh view per holder, and type 3 reuses a single header view. Any
        // other type, including 2, falls back to a book cell.
        switch (viewType) {
            case 0:
                NovelGridBookShelfItemView shelfItemView = new NovelGridBookShelfItemView(
                        context);
                holder = new NovelViewHolder(context, shelfItemView);
                break;
            case 1:
                NovelGridGroupItemView groupView = new NovelGridGroupItemView(context);
                holder = new NovelViewHolder(context, groupView);
                break;
            case 3:
                // The header view is created once and kept in headerContainer. It must be detached
                // from any earlier parent before a new holder adopts it, because a View can have
                // only one parent.
                if (headerContainer == null) {
                    headerContainer = new NovelLinearBookShelfLianmengADContainer(
                            parent.getContext());
                }
                AudioStateChecker.removeFromParent((View) headerContainer);
                holder = new NovelViewHolder(context, headerContainer);
                break;
            default:
                NovelGridBookShelfItemView shelfItemView2 = new NovelGridBookShelfItemView(
                        context);
                holder = new NovelViewHolder(context, shelfItemView2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        android.view.View itemView = holder.itemView;
        if (displayItems == null) {
            return;
        }
        SortItem item = null;
        // item stays null for an out-of-range position, and setData below then receives null.
        if (displayItems != null &&
                position >= 0 &&
                position < displayItems.size()) {
            item = displayItems.get(position);
        }
        if (itemView instanceof NovelGridGroupItemView) {
            NovelGridGroupItemView groupView = (NovelGridGroupItemView) itemView;
            groupView.refreshGroup();
        } else  {
            if (itemView instanceof NovelGridBookShelfItemView) {
                AbsNovelBookShelfItemView itemView2 = (NovelGridBookShelfItemView) itemView;
                itemView2.refreshItem();
                if (item != null && item instanceof ShelfItem) {
                    ShelfItem shelfItem = (ShelfItem) item;
                    // A listener is copied onto the item only when it is non-null, so an item
                    // keeps the last listener it was given.
                    if (listener != null) shelfItem.checkListener = listener;
                    itemView2.setCheckBoxSelected(shelfItem.checked);
                }
            }
        }
        if (itemView instanceof NovelBaseShelfItemView) {
            NovelBaseShelfItemView itemView3 = (NovelBaseShelfItemView) itemView;
            itemView3.setInEditState(editing);
            itemView3.setData(item);
            if (itemCallback != null) itemView3.setOnClickListener(itemCallback);
            itemView3.setShowCheckBox(editing);
            itemView3.updateState();
            // Rows are counted for three columns, rounding up. For 7 items, 7/3 = 2 plus 1 for the
            // remainder gives 3 rows, so positions 0 to 5 are not in the last row and position 6
            // (6/3 = 2, not below 2) is.
            int rowCount = getItemCount() / 3 + (getItemCount() % 3 > 0 ? 1 : 0);
            if (position / 3 < rowCount - 1) {
                itemView3.setLastRow(false);
            } else {
                itemView3.setLastRow(true);
            }
        }
    }

    @Override
    public void refreshShelfState(boolean reload) {

    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
