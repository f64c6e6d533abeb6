/*
 * Lists saved news bookmarks in a RecyclerView and lets the user select and delete them. Loading
 * runs as a FavoriteNewsLoadTask2 on the serial executor. The adapter field is assigned only
 * through the static setAdapter accessor, so edit actions do nothing until then. Edit mode is kept
 * in two places, the activity's editMode and the adapter's selectable flag, and setEditMode sets
 * both. The adapter reports each selection change back through SelectionListener, and in edit mode
 * the cancel label becomes the delete action. Deletion removes rows from the in-memory list and
 * from BookmarkManager in the same loop.
 */
package com.beldetor.viewdemo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.provider.DataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import unnamed.BookmarkManager;
import unnamed.FavoriteCheckBoxListener;
import unnamed.FavoriteItemClickListener;
import unnamed.FavoriteNewsLoadTask2;
import com.bumptech.glide.Glide;
import unnamed.ReverseIntegerComparator;
import unnamed.SelectionListener;

public class BrowserFavoriteNewsActivity extends BrowserBaseActivity  implements View.OnClickListener, SelectionListener {
    private TextView editToggle, cancelText, deleteView;
    private AppCompatCheckBox selectAllBox;
    private RecyclerView recyclerView;
    /**
     * Set only in setEditMode. It decides whether a tap on the cancel label deletes the selection
     * or closes the screen.
     */
    private boolean editMode;
    private FavoriteNewsAdapter adapter;

    public static TextView getEditToggle(BrowserFavoriteNewsActivity activity) {
        return activity.editToggle;
    }

    public static RecyclerView getRecyclerView(BrowserFavoriteNewsActivity activity) {
        return activity.recyclerView;
    }

    public static FavoriteNewsAdapter getAdapter(BrowserFavoriteNewsActivity activity) {
        return activity.adapter;
    }

    /**
     * The only assignment of adapter. setEditMode returns early and onClick dereferences it, so it
     * must be set before the user can act.
     */
    public static void setAdapter(BrowserFavoriteNewsActivity activity, FavoriteNewsAdapter adapter) {
        activity.adapter = adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_favorite_news);
        initViews();
    }

    private void initViews() {
        selectAllBox = findViewById(R.id.selectAll);
        cancelText = findViewById(R.id.cancel_text);
        editToggle = findViewById(R.id.edit);
        recyclerView = findViewById(R.id.recyclerView);
        deleteView = findViewById(R.id.deleteView);
        deleteView.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        editToggle.setOnClickListener(this);

        loadData();
    }

    private void loadData() {
        FavoriteNewsLoadTask2 task = new FavoriteNewsLoadTask2(this);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Swaps the toolbar between browse and edit states, then passes the flag to the adapter, which
     * clears any previous selection.
     */
    private void setEditMode(boolean editEnabled) {
        if (adapter == null) {
            return;
        }
        this.editMode = editEnabled;
        if (editEnabled) {
            cancelText.setText(R.string.cancel);
            deleteView.setVisibility(View.VISIBLE);
            selectAllBox.setVisibility(View.VISIBLE);
            editToggle.setText(R.string.finish);
            selectAllBox.setChecked(false);
            cancelText.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing useful unless the drawable already has bounds, so
            // they are set to the intrinsic size first.
            Drawable drawablea = getDrawable(R.drawable.icon_add_folder_dialog_close);
            drawablea.setBounds(0, 0, drawablea.getIntrinsicWidth(), drawablea.getIntrinsicHeight());
            cancelText.setCompoundDrawables(drawablea, null, null, null);
            cancelText.setText("");
            deleteView.setVisibility(View.GONE);
            selectAllBox.setVisibility(View.GONE);
            editToggle.setText(R.string.edit);
        }
        // setListener keeps only the first callback it is given, so calling it on every toggle
        // registers this activity once.
        adapter.setListener(this);
        adapter.setSelectable(editEnabled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_text:
                // deleteSelected does not notify the listener, so the label and its colour are
                // reset here by hand.
                if (editMode) {
                    cancelText.setText(getString(R.string.cancel));
                    cancelText.setTextColor(Color.parseColor("#CCCCCC"));
                    adapter.deleteSelected();
                } else {
                    finish();
                }
                break;
            case R.id.edit:
                setEditMode(!editMode);
                break;
            case R.id.selectAll:
                adapter.selectAll(selectAllBox.isChecked());
                break;
            case R.id.deleteView:
                // performClick toggles the checkbox and fires its click listener, which runs the
                // selectAll case with the new checked state.
                selectAllBox.performClick();
                break;
        }
    }

    @Override
    public void onSelectionChanged(boolean areAllSelected, int selectCount) {
        if (selectCount > 0) {
            // For example, three selected rows turn the label into the cancel string followed by
            // "(3)", drawn in the highlight colour.
            cancelText.setText(getString(R.string.cancel).concat("(").concat(String.valueOf(selectCount)).concat(")"));
            cancelText.setTextColor(Color.parseColor("#F43430"));
        } else {
            cancelText.setText(getString(R.string.cancel));
            cancelText.setTextColor(Color.parseColor("#CCCCCC"));
        }
        selectAllBox.setChecked(areAllSelected);
    }

    /**
     * Binds DataBean rows and tracks the selection by row position. Selection is allowed only
     * while selectable is true.
     */
    public class FavoriteNewsAdapter extends RecyclerView.Adapter {
        private ArrayList<DataBean> items;
        private boolean selectable;
        public SelectionListener listener;

        /**
         * Holds adapter positions, not items. Positions shift after a removal, so the set is
         * cleared after each delete and on every mode switch.
         */
        public HashSet<Integer> selectedPositions = new HashSet<>();

        public final BrowserFavoriteNewsActivity activity = BrowserFavoriteNewsActivity.this;

        public static boolean isEditMode(FavoriteNewsAdapter adapter) {
            return adapter.selectable;
        }

        public FavoriteNewsAdapter(ArrayList<DataBean> dataList) {
            this.items = dataList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item_detail, viewGroup, false);
            return new FavoriteNewsViewHolder(root);
        }

        /**
         * Only the first callback sticks. Later calls with a different listener are ignored.
         */
        public void setListener(SelectionListener callback) {
            if (listener == null) {
                listener = callback;
            }
        }

        /**
         * With four items, checking adds positions 0 to 3 and reports (true, 4). HashSet drops
         * positions that were already there. Unchecking empties the set and reports (false, 0).
         */
        public void selectAll(boolean checked) {
            if (checked) {
                for (int i = 0; i < items.size(); i++) {
                    selectedPositions.add(i);
                }
            } else {
                selectedPositions.clear();
            }
            if (listener != null) {
                listener.onSelectionChanged(checked, selectedPositions.size());
            }
            notifyDataSetChanged();
        }

        public void setSelectable(boolean enabled) {
            selectedPositions.clear();
            this.selectable = enabled;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            FavoriteNewsViewHolder holder = (FavoriteNewsViewHolder) viewHolder;
            final DataBean bean = items.get(i);
            holder.titleView.setText(bean.getTitle());
            // Rows are recycled, so both branches set the height, the bottom margin, the icon
            // visibility and the second text line. Otherwise a row would keep the layout of the
            // bean it showed before. Beans without an icon show their URL, and the others show
            // their description.
            if (TextUtils.isEmpty(bean.getIcon())) {
                holder.itemView.getLayoutParams().height = activityContext.getResources().getDimensionPixelSize(R.dimen.listSingleItemNoIconHeight);
                ((ViewGroup.MarginLayoutParams) holder.titleView.getLayoutParams()).bottomMargin = activityContext.getResources().getDimensionPixelSize(R.dimen.listSingleItemNoIconBottomMargin);
                holder.iconView.setVisibility(View.GONE);
                holder.urlView.setText(bean.getUrl());
            } else {
                holder.itemView.getLayoutParams().height = activityContext.getResources().getDimensionPixelSize(R.dimen.listSingleItemNormalHeight);
                ((ViewGroup.MarginLayoutParams) holder.titleView.getLayoutParams()).bottomMargin = activityContext.getResources().getDimensionPixelSize(R.dimen.listSingleItemNormalBottomMargin);
                holder.urlView.setText(bean.getDescription());
                loadIcon(bean.getIcon(), holder.iconView);
            }
            holder.timeView.setText(formatTime(bean.getTime()));
            holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

            // When not selectable the checkbox is hidden, so its stale checked state is never
            // visible.
            if (selectable) {
                holder.checkBox.setChecked(selectedPositions.contains(i));
            }
            // Both listeners capture the position and bean from this bind call, so they are
            // re-created on each rebind.
            holder.checkBox.setOnClickListener(new FavoriteCheckBoxListener(this, holder, i));
            holder.itemView.setOnClickListener(new FavoriteItemClickListener(this, holder, bean));
        }

        private String formatTime(long time) {
            // Keeps only the two-digit month and day, in the default locale and time zone. The
            // year and time of day are dropped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            return simpleDateFormat.format(new Date(time));
        }

        /**
         * Makes the view visible again in case a recycled row hid it for a bean without an icon.
         */
        public void loadIcon(String path, ImageView view) {
            view.setVisibility(View.VISIBLE);
            Glide.with(activityContext)
                    .load(path)
                    .into(view);
        }

        /**
         * With nothing selected it returns before touching the list or the bookmark store.
         */
        public void deleteSelected() {
            if (selectedPositions.size() == 0) {
                return;
            }
            // Copies the set into a list so it can be sorted.
            ArrayList<Integer> removedItems = new ArrayList<>(selectedPositions);
            // Remove from the highest position down so the remaining indices stay valid.
            Collections.sort(removedItems, new ReverseIntegerComparator(this));
            DataBean historyItem;
            for (int i = 0; i < removedItems.size(); i++) {
                // intValue selects List.remove(int index) rather than remove(Object). For selected
                // positions {1, 3}, index 3 goes first and then 1. Removing 1 first would move the
                // old item 4 into index 3.
                historyItem = items.remove(removedItems.get(i).intValue());
                BookmarkManager.getInstance(activityContext.getApplicationContext()).removeBookmark(historyItem);
            }
            // With the list emptied there is nothing left to edit, so the edit toggle and the
            // selection controls are hidden.
            if (items.size() == 0) {
                editToggle.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
            selectedPositions.clear();
        }
    }

    public class FavoriteNewsViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;
        public TextView timeView, titleView, urlView;
        public ImageView iconView;

        public FavoriteNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            checkBox = itemView.findViewById(R.id.history_item_checkBox);
            timeView = itemView.findViewById(R.id.history_item_time);
            titleView = itemView.findViewById(R.id.history_item_title);
            iconView = itemView.findViewById(R.id.history_item_favorite);
            urlView = itemView.findViewById(R.id.history_item_url);
            // The time line is always shown in this screen, whatever its layout default is.
            timeView.setVisibility(View.VISIBLE);
        }
    }
}
