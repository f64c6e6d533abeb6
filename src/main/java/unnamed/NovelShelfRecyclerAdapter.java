/*
 * RecyclerView adapter for the linear bookshelf, backed by the SortItem list displayItems.
 * getItemViewType reads each item's type. onCreateViewHolder maps that type to a book row, a group
 * row, an ad row or one shared header container. onBindViewHolder fills the view it is given from
 * the item at that position. The editing flag sets edit state and check box visibility on every
 * shelf item view, and listener and itemCallback are attached only when they are set. A null
 * displayItems list shows as an empty shelf.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.adapter.base.NovelViewHolder;
import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfADView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfLianmengADContainer;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearGroupItemView;

import java.util.List;

public class NovelShelfRecyclerAdapter extends ShelfBaseAdapter {

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView binds nothing.
        if (this.displayItems != null) {
            return this.displayItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // A null list or an out-of-range position falls back to type 0, which onCreateViewHolder
        // turns into a plain book row.
        if (this.displayItems == null || i < 0 || i > this.displayItems.size() - 1) {
            return 0;
        }
        return this.displayItems.get(i).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        SortItem sortItem;
        View view = holder.itemView;
        if (this.displayItems == null) {
            // With no list, the recycled view is left exactly as it was last bound.
            return;
        }
        // For an out-of-range position, sortItem stays null, and the shared block below still
        // passes that null to setData.
        if (this.displayItems == null || position < 0 || position >= this.displayItems.size()) {
            sortItem = null;
        } else {
            sortItem = this.displayItems.get(position);
        }
        if (view instanceof NovelLinearGroupItemView) {
            ((NovelLinearGroupItemView) view).refresh();
        } else if (view instanceof NovelLinearBookShelfItemView) {
            NovelLinearBookShelfItemView novelGridBookshelfItemView = (NovelLinearBookShelfItemView) view;
            novelGridBookshelfItemView.refresh();
            // Only a ShelfItem drives the check box. The adapter's listener, when set, is copied
            // onto the item so the item can report back through it.
            if (sortItem instanceof ShelfItem) {
                ShelfItem baseData = (ShelfItem) sortItem;
                if (this.listener != null) {
                    baseData.listener = this.listener;
                }
                novelGridBookshelfItemView.setCheckBoxSelected(baseData.selected);
            }
        } else if (view instanceof NovelLinearBookShelfADView) {
            NovelLinearBookShelfADView novelGridBookShelfADView = (NovelLinearBookShelfADView) view;
            // Ad rows mirror the selection only for a DownloadHelper item; with any other item,
            // the check box keeps its previous state.
            if (sortItem instanceof DownloadHelper) {
                DownloadHelper baseAdData = (DownloadHelper) sortItem;
                if (novelGridBookShelfADView != null) {
                    novelGridBookShelfADView.setCheckBoxSelected(baseAdData.selected);
                }
            }
        }
        // Every shelf item view, whatever its subtype, then receives the edit state, its data, the
        // click callback and check box visibility, and updateViews is called after these setters.
        if (view instanceof NovelBaseShelfItemView) {
            NovelBaseShelfItemView novelBaseShelfItemView = (NovelBaseShelfItemView) view;
            novelBaseShelfItemView.setInEditState(this.editing);
            novelBaseShelfItemView.setData(sortItem);
            if (this.itemCallback != null) {
                novelBaseShelfItemView.setOnClickListener(this.itemCallback);
            }
            novelBaseShelfItemView.setShowCheckBox(this.editing);
            novelBaseShelfItemView.updateViews();
            // Only the final position is marked last: with 5 items, position 4 gives 4 == 5 - 1,
            // which is true.
            novelBaseShelfItemView.setLastItem(position == getItemCount() + -1);
            // The highlight is cleared on every bind here, so a recycled view does not carry over
            // an earlier highlight.
            novelBaseShelfItemView.setHighlight(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The payload-aware version never reads payloads, so passing null makes both entry points
        // bind the same way.
        onBindViewHolder(holder, i, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Types 0 to 2 build a new row view for each holder, and any unknown type falls back to a
        // book row.
        switch (viewType) {
            case 0:
                return new NovelViewHolder(context, new NovelLinearBookShelfItemView(context));
            case 1:
                return new NovelViewHolder(context, new NovelLinearGroupItemView(context));
            case 2:
                return new NovelViewHolder(context, new NovelLinearBookShelfADView(context));
            case 3:
                ViewGroup container;
                // Type 3 creates one header container on first use and reuses it. Before each wrap
                // it goes through AudioStateChecker.removeFromParent, because an Android view can
                // have only one parent.
                if (this.headerContainer == null) {
                    this.headerContainer = new NovelLinearBookShelfLianmengADContainer(parent.getContext());
                }
                container = this.headerContainer;
                AudioStateChecker.removeFromParent((View) container);
                return new NovelViewHolder(context, container);

            default:
                return new NovelViewHolder(context, new NovelLinearBookShelfItemView(context));
        }
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so item ids cannot tell entries apart.
        return 0L;
    }
}
