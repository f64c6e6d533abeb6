/*
 * Fragment that lists saved history entries in a RecyclerView. Rows come in two forms: browser
 * rows show a title and URL, and general rows show a title, description and icon; the isBrowser
 * argument picks the form. onCreateView reads the arguments, inflates the list and starts an
 * asynchronous ListLoadTask2. The adapter field starts null, and setCallback, setEditMode,
 * selectAll and deleteSelected must only be called once an adapter has been set. The adapter keeps
 * multi-select state as a set of positions and deletes the selected entries from both the list and
 * BookmarkManager. Static accessors let other classes read and write the fragment's and adapter's
 * fields.
 */
package unnamed;

import com.android.droi.searchbox.R;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.android.droi.searchbox.HistoryActivity;
import com.android.droi.searchbox.provider.DataBean;
import com.beldetor.viewdemo.BrowserHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

public class HistoryFragment extends BaseFragment {

    public boolean browser = false;

    public HistoryAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null until assigned, for example through the static setAdapter; onResume checks for this.
     */
    public HistoryAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Set to true by deleteSelected when the last item is removed, and read there to decide
     * whether the host activity should leave edit mode.
     */
    public boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public String title ;
    /**
     * Forwards to the adapter, which keeps only the first listener it receives; later calls have
     * no effect.
     */
    public void setCallback(SelectionListener interstitialClickTask) {
        adapter.setListener(interstitialClickTask);
    }

    public static boolean isEmpty(HistoryFragment fragment) {
        return fragment.empty;
    }

    public static HistoryAdapter getAdapter(HistoryFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(HistoryFragment fragment) {
        return fragment.recyclerView;
    }

    public static boolean isBrowser(HistoryFragment fragment) {
        return fragment.browser;
    }

    /**
     * Like setAdapter below, assigns the field and returns the same value so the call can be used
     * inside an expression.
     */
    public static boolean setEmpty(HistoryFragment fragment, boolean empty) {
        fragment.empty = empty;
        return empty;
    }

    public static HistoryAdapter setAdapter(HistoryFragment fragment, HistoryAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    public static String formatDate(HistoryFragment fragment, long time) {
        return fragment.formatDateMd(time);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null and should carry a title; isBrowser defaults to false
        // when absent.
        title = getArguments().getString("title");
        browser = getArguments().getBoolean("isBrowser", false);
        View rootView = inflater.inflate(R.layout.activity_history, container, false);
        recyclerView = rootView.findViewById(R.id.history_list);
        // The flag passed to the load task is true only when the title equals the recent-accessed
        // string resource.
        loadHistory(TextUtils.equals(title,getString(R.string.recent_accessed)));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the fragment resumes; skipped while no adapter has been set.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final void loadHistory(boolean flag) {
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so two loads from this
        // fragment never overlap.
        new ListLoadTask2(this,flag)
                .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void setEditMode(boolean editMode) {
        adapter.setMultiSelect(editMode);
    }

    public void selectAll(boolean flag) {
        adapter.selectAll(flag);
    }

    public void deleteSelected() {
        adapter.deleteSelected();
    }

    /**
     * The ids looked up depend on browser; iconView stays null for browser rows, and only the
     * checkbox is shared by both layouts.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public AppCompatCheckBox checkBox;
        public ImageView iconView;
        public boolean browser;

        public ItemViewHolder(@NonNull View itemView, boolean isBrowser) {
            super(itemView);
            browser = isBrowser;
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            checkBox = itemView.findViewById(R.id.delete_check);
            if (!browser) {
                titleView = itemView.findViewById(R.id.item_title);
                ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).setMarginEnd(30);
                iconView = itemView.findViewById(R.id.type_icon);
                subtitleView = itemView.findViewById(R.id.item_subtitle);
            } else {
                titleView = itemView.findViewById(R.id.browser_item_title);
                subtitleView = itemView.findViewById(R.id.browser_item_subtitle);
            }
        }
    }

    /**
     * Binds DataBean items to rows. selected stores item positions, not items, so it only holds
     * while the list keeps its order; setMultiSelect and selectAll(false) clear it.
     */
    public class HistoryAdapter extends RecyclerView.Adapter {

        public ArrayList<DataBean> items;
        /**
         * Picks the row layout and the bound fields, and is passed to each ItemViewHolder so the
         * looked-up views match the layout.
         */
        public boolean browser = false;

        public boolean multiSelect;
        public boolean allSelected;

        public SelectionListener listener;

        public HashSet<Integer> selected = new HashSet<>();

        public HistoryAdapter(ArrayList<DataBean> bookmarks, boolean isBrowser) {
            items = bookmarks;
            browser = isBrowser;
        }

        public static HashSet getSelected(HistoryAdapter adapter) {
            return adapter.selected;
        }

        public static SelectionListener getListener(HistoryAdapter adapter) {
            return adapter.listener;
        }

        public static ArrayList getItems(HistoryAdapter adapter) {
            return adapter.items;
        }

        public static boolean isMultiSelect(HistoryAdapter adapter) {
            return adapter.multiSelect;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            DataBean dataBean = items.get(position);
            if (browser) {
                viewHolder.titleView.setText(dataBean.getTitle());
                viewHolder.subtitleView.setText(dataBean.getUrl());
            } else {
                viewHolder.titleView.setText(dataBean.getTitle());
                viewHolder.subtitleView.setText(dataBean.getDescription());
                // Only general rows have an icon view, so the image is loaded only in this branch.
                loadImage(dataBean.getIcon(),viewHolder.iconView);
            }
            // Set check states
            viewHolder.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            if (multiSelect) {
                // Each checkbox shows whether its own index is in selected.
                viewHolder.checkBox.setChecked(selected.contains(position));
            }
            // Set listeners
            viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this,viewHolder,position));
            // New click listeners are built on every bind because a recycled holder must capture
            // its current position and item.
            viewHolder.itemView.setOnClickListener(new HistoryItemClickListener(this,viewHolder, dataBean));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int res_id;
            if (browser) {
                res_id = R.layout.layout_browser_item;
            }else {
                res_id = R.layout.layout_history_item;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(res_id, parent, false);
            return new ItemViewHolder(view, browser);
        }

        /**
         * A listener that is already set is never replaced, even by a different one.
         */
        public void setListener(SelectionListener interstitialClickTask) {
            if (listener == null)
                listener = interstitialClickTask;
        }

        /**
         * true adds every index from 0 to size minus 1 to selected, and false clears the set. The
         * listener receives the flag and the new count, for example (true, 5) for five items, and
         * then all rows rebind so their checkboxes update.
         */
        public void selectAll(boolean flag) {
            allSelected = flag;
            if(allSelected){
                for (int i = 0; i < items.size(); i++){
                    selected.add(i);
                }
            } else{
                selected.clear();
            }
            if(listener != null)
                listener.onSelectionChanged(allSelected,selected.size());
            notifyDataSetChanged();
        }

        public void deleteSelected() {
            // With nothing selected the method returns at once and the listener is not told.
            if (selected.size() == 0)
                return;
            allSelected = false;
            ArrayList<Integer> sorted = new ArrayList<>(selected);
            // Items are removed by index one at a time, and each removal shifts later items down.
            // The order DescendingIntComparator gives therefore decides which entries are removed.
            Collections.sort(sorted, new DescendingIntComparator(this));
            for (int i = 0; i < sorted.size(); i++) {
                // The int value selects the remove(int index) overload; passing the Integer itself
                // would call remove(Object) instead.
                DataBean remove = items.remove(sorted.get(i).intValue());
                // Each removed entry is passed to BookmarkManager.updateHistory with -1.
                BookmarkManager manager = BookmarkManager.getInstance(getContext());
                manager.updateHistory(remove,-1);
            }
            // empty is the fragment's field, and this adapter only ever sets it to true.
            if (items.size() == 0) {
                empty = true;
            }
            FragmentActivity activity = getActivity();
            // When the list is now empty and the host is one of the two history activities, that
            // activity is told to leave edit mode. In every other case the rows are rebound here
            // and the selection is cleared.
            if(isEmpty() && activity instanceof HistoryActivity)
                ((HistoryActivity) activity).setEditMode(false);
            else if(isEmpty() && activity instanceof BrowserHistoryActivity)
                ((BrowserHistoryActivity) activity).setEditMode(false);
            else {
                notifyDataSetChanged();
                selected.clear();
            }
        }

        /**
         * Switching mode always drops the selection and rebinds all rows, so the checkboxes show
         * or hide.
         */
        public void setMultiSelect(boolean flag) {
            allSelected = false;
            selected.clear();
            multiSelect = flag;
            notifyDataSetChanged();
        }

        public void loadImage(String url, ImageView imageView){
            // Glide loads the URL asynchronously, with the request tied to the image view's
            // context.
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call and formats the time as month-day in the default
     * time zone, for example 03-07; the static formatDate delegates here.
     */
    public final String formatDateMd(long time) {
        return new SimpleDateFormat("MM-dd").format(new Date(time));
    }
}
