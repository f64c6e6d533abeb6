/*
 * RecyclerView adapter that shows shelf items as NovelLinearBookShelfItemView rows. Each holder
 * gets a fresh row view, and binding copies the item, edit mode, selection and click listener onto
 * it before setting the position-based padding and the last-row flag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.adapter.base.NovelViewHolder;
import com.baidu.searchbox.novel.shelf.widget.linear.NovelLinearBookShelfItemView;

public class NovelLinearShelfAdapter extends ShelfAdapter {

    @Override
    public long getItemId(int position) {
        // All positions report id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return ;
        }
        View view = holder.itemView;

        // A holder whose view is another type is left unbound.
        if (view instanceof NovelLinearBookShelfItemView) {
            NovelLinearBookShelfItemView itemView = (NovelLinearBookShelfItemView) view;
            itemView.d();
            ShelfItem data = items.get(position);
            // Without a shared progress listener, the item keeps whatever listener it already had.
            if (progressListener != null) {
                data.progressListener = progressListener;
            }
            itemView.setInEditState(editMode);
            itemView.setData(data);
            if (NovelAppHelper.isDebug) {
                Log.d("AbsShelfGroupAdapter", "setdata : " + data.toString());
            }
            if (clickListener != null) {
                itemView.setOnClickListener(clickListener);
            }
            itemView.setShowCheckBox(editMode);
            itemView.setCheckBoxSelected(data.selected);
            itemView.f();

            // Only the first row gets a top padding of 30 pixels.
            int paddingTop = (position == 0) ? 30 : 0;
            itemView.setPadding(0, paddingTop, 0, 0);

            // True only at position getItemCount() - 1, e.g. position 4 of 5 items; every row gets
            // b(false).
            boolean isDividerShow = position == getItemCount() - 1;
            itemView.a(isDividerShow);
            boolean isShadowShow = false;
            itemView.b(isShadowShow);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        NovelLinearBookShelfItemView itemView = new NovelLinearBookShelfItemView(context);
        return new NovelViewHolder(context, itemView);
    }
}
