/*
 * Shows one tab of saved history as a date-sectioned list, either search history or browsing
 * history, depending on the "title" argument. onCreateView reads the arguments and starts an
 * AsyncTask that queries HistoryDao off the main thread, then installs a HistoryAdapter and a
 * sticky date header decoration. The fragment's public methods forward selection, edit mode and
 * deletion to that adapter, so they depend on the load having finished. Tapping a row outside edit
 * mode reports an event through McpReportManager and opens the entry's URL.
 */
package com.android.droi.searchbox.fragment;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.viewdemo.BrowserHistoryActivity;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.provider.HistoryDao;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import unnamed.BrowserUtils;
import com.android.droi.searchbox.view.StickyItemDecoration;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;

import unnamed.SearchLog;
import unnamed.SelectionListener;

public class HistoryTabFragment extends CommonFragment {
    public RecyclerView recyclerView;
    /**
     * Set to true when the loaded list is null or empty, or when delete removes the last row;
     * nothing resets it to false.
     */
    private boolean isEmpty;
    private HistoryAdapter adapter;
    private String title;
    private boolean isBrowser = false;
    /**
     * Static, so every instance shares it: the fragment created most recently overwrites the value
     * that all adapters read when reporting clicks.
     */
    private static String mcpFlag = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // that holds "title", "isBrowser" and "mcpflag".
        title = getArguments().getString("title");
        isBrowser = getArguments().getBoolean("isBrowser", false);
        mcpFlag = getArguments().getString("mcpflag");
        View view = inflater.inflate(R.layout.fragment_history_tab, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The tab shows search history only when the title equals the search_history_record
        // string; any other title shows browsing history.
        loadHistory(TextUtils.equals(title, getString(R.string.search_history_record)));
        return view;
    }

    /**
     * Only month and day are kept, so entries from the same day of different years format the same
     * and share a section when adjacent. The format uses the default locale and time zone.
     */
    private String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(timestamp));
    }

    @SuppressLint("StaticFieldLeak")
    private void loadHistory(boolean isSearch) {
        // The serial executor runs this query after any tasks queued before it, not in parallel
        // with them.
        new AsyncTask<Void, Void, ArrayList<DataBean>[]>() {
            @Override
            protected ArrayList<DataBean>[] doInBackground(Void... voids) {
                ArrayList<DataBean>[] res = null;
                try {
                    // The DAO returns two lists: index 0 holds browsing history and index 1 holds
                    // search history, as chosen in onPostExecute. If it throws, res stays null and
                    // the view is never populated.
                    res = HistoryDao.getInstance(getContext()).queryHistory(-1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return res;
            }

            @Override
            protected void onPostExecute(ArrayList<DataBean>[] dataBeans) {
                if (dataBeans == null) {
                    // With no result, no adapter is created, so adapter stays null and the
                    // forwarding methods below have nothing to act on.
                    return;
                }
                ArrayList<DataBean> list;
                if (isSearch) {
                    list = dataBeans[1];
                } else {
                    list = dataBeans[0];
                }
                if (list == null || list.size() == 0) {
                    isEmpty = true;
                }
                adapter = new HistoryAdapter(list, isSearch);
                recyclerView.addItemDecoration(new StickyItemDecoration(recyclerView.getContext(), new StickyItemDecoration.SectionCallback() {
                    @Override
                    public boolean isSectionHeader(int position) {
                        // A header starts at the first row and wherever a row's MM-dd differs from
                        // the row above. For example, rows dated 03-05, 03-05, 03-04 get headers
                        // at positions 0 and 2.
                        if (position == 0) return true;
                        else if (position > list.size() - 1) return false;
                        return !TextUtils.equals(formatDate(list.get(position).getTime()), formatDate(list.get(position - 1).getTime()));
                    }

                    @Override
                    public String getSectionTitle(int position) {
                        // Positions past the end of the list get an empty title instead of an
                        // index error.
                        if (position > list.size() - 1) {
                            return "";
                        }
                        return formatDate(list.get(position).getTime());
                    }
                }));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Returns null until the background load has finished with a non-null result.
     */
    public HistoryAdapter getAdapter() {
        return adapter;
    }

    public static String getMcpFlag(){
        return mcpFlag;
    }

    /**
     * This method and the three below call the adapter directly, so they must run only after
     * loadHistory has set it.
     */
    public void selectAll(boolean allSelected) {
        adapter.selectAll(allSelected);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        adapter.setSelectionListener(selectionListener);
    }

    public void enterEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
    }

    public void delete() {
        adapter.delete();
    }

    class HistoryAdapter extends RecyclerView.Adapter {
        private ArrayList<DataBean> dataList;
        private boolean showCheckBox;
        private boolean allSelected;
        private boolean isSearch;
        private SelectionListener selectionListener;
        private HashSet<Integer> selectedPositions = new HashSet<>();

        public HistoryAdapter(ArrayList<DataBean> dataList, boolean isSearch) {
            this.dataList = dataList;
            this.isSearch = isSearch;
        }

        /**
         * Positions in selectedPositions are the bind-time adapter indices recorded by the
         * checkbox listener and selectAll.
         */
        public void delete() {
            if (selectedPositions.size() == 0) return;
            allSelected = false;
            ArrayList<Integer> iList = new ArrayList<>(selectedPositions);
            // Remove from the highest index down so the remaining indices stay valid
            Collections.sort(iList, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    // Positions are small non-negative indices, so the subtraction cannot
                    // overflow; it sorts them in descending order. For example, a selection of {1,
                    // 4} removes index 4 first, then index 1.
                    return o2 - o1;
                }
            });
            for (int i = 0; i < iList.size(); i++) {
                DataBean bean = dataList.remove((int) iList.get(i));
                // Each removed entry is also deleted from the database, so removal from the list
                // and from storage stay in step.
                HistoryDao.getInstance(getContext()).deleteHistory(bean, -1);
            }
            if (dataList.size() == 0) {
                isEmpty = true;
            }
            FragmentActivity activity = getActivity();
            // Once the list is empty inside BrowserHistoryActivity, the activity leaves edit mode,
            // which is expected to call back into setEditMode and refresh the rows. Otherwise the
            // rows are redrawn and the selection cleared here.
            if (isEmpty && activity instanceof BrowserHistoryActivity) {
                BrowserHistoryActivity at = (BrowserHistoryActivity) activity;
                at.setEditMode(false);
            } else {
                notifyDataSetChanged();
                selectedPositions.clear();
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout depends on the tab: search rows use item_local_history_tab and
            // browsing rows use item_local_history_his. HistoryViewHolder looks up the matching
            // view IDs.
            View view = LayoutInflater.from(parent.getContext()).inflate(isSearch ? R.layout.item_local_history_tab : R.layout.item_local_history_his, parent, false);
            return new HistoryViewHolder(view, isSearch);
        }

        void loadIcon(String url, ImageView to) {
            Glide.with(to.getContext()).load(url).into(to);
        }

        public void selectAll(boolean allSelected) {
            this.allSelected = allSelected;
            if (allSelected) {
                // Selecting all adds every current index 0..size-1, so the selection count equals
                // the list size.
                for (int i = 0; i < dataList.size(); i++) {
                    selectedPositions.add(i);
                }
            } else {
                selectedPositions.clear();
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(allSelected, selectedPositions.size());
            }
            notifyDataSetChanged();
        }

        public void setSelectionListener(SelectionListener selectionListener) {
            // Only the first listener is kept; later calls are ignored.
            if (this.selectionListener == null) {
                this.selectionListener = selectionListener;
            }
        }

        public void setEditMode(boolean editMode) {
            // Entering or leaving edit mode always starts with an empty selection, so stale ticks
            // never carry across.
            allSelected = false;
            selectedPositions.clear();
            showCheckBox = editMode;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            DataBean dataBean = dataList.get(position);
            // Search rows show the title and URL. Browsing rows show the title, the content text
            // and an icon loaded by Glide.
            if (isSearch) {
                viewHolder.titleView.setText(dataBean.getTitle());
                viewHolder.contentView.setText(dataBean.getUrl());
            } else {
                viewHolder.titleView.setText(dataBean.getTitle());
                viewHolder.contentView.setText(dataBean.getContent());
                loadIcon(dataBean.getIcon(), viewHolder.iconView);
            }
            viewHolder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            if (showCheckBox) {
                // A rebind shows the individual ticks stored in selectedPositions.
                viewHolder.checkBox.setChecked(selectedPositions.contains(position));
            }
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox has already toggled when this runs, so its new state decides
                    // whether the bound position is added or removed. The listener is told whether
                    // every row is now selected.
                    if (viewHolder.checkBox.isChecked()) {
                        selectedPositions.add(position);
                    } else {
                        selectedPositions.remove(position);
                    }
                    if (selectionListener != null) {
                        int selectedSize = selectedPositions.size();
                        selectionListener.onSelectionChanged(dataList.size() == selectedSize, selectedSize);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode, a tap on the row acts like a tap on its checkbox, through
                    // performClick in the else branch.
                    if (!showCheckBox) {
                        SearchLog.v("McpReportUtils", ">>>>>>>>>>history_tab_click mcpFlag = " + mcpFlag);
                        SearchLog.v("McpReportUtils", ">>>>>>>>>>history_tab_click mIsSearch = " + isSearch);
                        if (isSearch) {
                            String searchEventTitle;
                            // The event name depends on the shared static mcpFlag. "menu" selects
                            // the menu_* names; any other value, including null, selects the
                            // discover_common_503_* names.
                            if ("menu".equals(mcpFlag)) {
                                searchEventTitle = "menu_history_search";
                            } else {
                                searchEventTitle = "discover_common_503_search";
                            }
                            SearchLog.v("McpReportUtils", ">>>>>>>>>>history_tab_click event_title = " + searchEventTitle + ">>>event_pos = " + (500 + position + 1));
                            // The reported position is offset by 500 and is 1-based. For example,
                            // row 0 with mcpFlag "menu" reports "menu_history_search_501".
                            McpReportManager.newSearchBoxReport(HistoryTabFragment.this.getContext(), searchEventTitle, dataBean.getTitle(), "", searchEventTitle + "_" + (500 + position + 1));
                        } else {
                            String readEventTitle;
                            if ("menu".equals(mcpFlag)) {
                                readEventTitle = "menu_history_read";
                            } else {
                                readEventTitle = "discover_common_503_read";
                            }
                            SearchLog.v("McpReportUtils", ">>>>>>>>>>history_tab_click event_title = " + readEventTitle + ">>>event_pos = " + (500 + position + 1));
                            McpReportManager.newSearchBoxReport(HistoryTabFragment.this.getContext(), readEventTitle, dataBean.getTitle(), "", readEventTitle + "_" + (500 + position + 1));
                        }
                        BrowserUtils.openNewsPage(view.getContext(), dataBean.getUrl(), false, -1, 1, null, dataBean, isBrowser);
                        // Newest entries first
                        Collections.sort(dataList, new Comparator<DataBean>() {
                            @Override
                            public int compare(DataBean t0, DataBean t1) {
                                // Returning the sign of the long difference avoids casting it to
                                // int; a larger time sorts earlier.
                                long diff = t1.getTime() - t0.getTime();
                                if (diff > 0) {
                                    return 1;
                                } else if (diff < 0) {
                                    return -1;
                                }
                                return 0;
                            }
                        });
                    } else {
                        viewHolder.checkBox.performClick();
                    }
                }
            });
        }
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private AppCompatCheckBox checkBox;
        private boolean isSearch;
        private ImageView iconView;

        public HistoryViewHolder(@NonNull View itemView, boolean isSearch) {
            super(itemView);
            this.isSearch = isSearch;
            bindViews(itemView);
        }

        /**
         * The checkbox ID is shared by both layouts, but the title and content IDs differ.
         * iconView exists only for browsing rows, which are the only rows that load an icon.
         */
        private void bindViews(View root) {
            checkBox = root.findViewById(R.id.check_box);
            if (isSearch) {
                titleView = root.findViewById(R.id.title_view);
                contentView = root.findViewById(R.id.content_view);
            } else {
                titleView = root.findViewById(R.id.title);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                // setMarginEnd takes pixels, so this end gap is 30 px, not 30 dp, on every screen.
                lp.setMarginEnd(30);
                iconView = root.findViewById(R.id.icon);
                contentView = root.findViewById(R.id.content);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is still null if the resume happens before the background load has finished.
        // Otherwise the rebind picks up any reordering done by the row click handler.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
