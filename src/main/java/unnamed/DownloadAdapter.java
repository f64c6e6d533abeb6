/*
 * RecyclerView adapter over DownloadModel rows; a row whose getDisplay() equals AD is shown as a
 * native ad. The adapter registers itself on its own StateDispatcher, which calls the
 * StateListener callbacks onMessage, onFlagChanged and onRefresh. Those callbacks fill and clear
 * selectedItems and selectedIds, which set the checkboxes; onRefresh also deletes the selected
 * downloads. Ad rows create a NativeAd request on every bind, and the adapter keeps only the
 * latest one. The static accessors let other classes read and set the adapter's fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadItem;
import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.download.DownloadUtil;
import com.android.droi.searchbox.view.AlphaImageView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<DownloadAdapter.PlaceholderHolder>, StateListener {

    /**
     * Backs every position; getItemCount, getItemViewType and binding all index this list, so it
     * must not be null.
     */
    public List<DownloadModel> items;

    public String tag = DownloadAdapter.class.getSimpleName();

    public Context context;
    /**
     * Set by onMessage when the message is the select-all string, and cleared by onRefresh and by
     * any other message.
     */
    public boolean selectAll;
    /**
     * selectedItems decides whether any box can be checked, while selectedIds decides which ones;
     * onFlagChanged replaces both with lists from DownloadDao.
     */
    public List<DownloadModel> selectedItems = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Created once from the first parent passed to either create method, then reused.
     */
    public LayoutInflater inflater;
    /**
     * Stays -1 until onMessage or onFlagChanged stores the type it receives.
     */
    public int filterType = -1;

    class PlaceholderHolder extends RecyclerView.ViewHolder {

        public PlaceholderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Every position reports NO_ID.
        return RecyclerView.NO_ID;
    }

    /**
     * Caches the views of the ad_creative layout for an ad row.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextView titleText;

        public TextView descText;

        public View closeButton;

        public AlphaImageView actionButton;

        public ImageView getImage() {
            return image;
        }

        public AlphaImageView getActionButton() {
            return actionButton;
        }

        public View getCloseButton() {
            return closeButton;
        }

        public TextView getDesc() {
            return descText;
        }

        public TextView getTitle() {
            return titleText;
        }

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ad_image);
            titleText = itemView.findViewById(R.id.ad_title);
            descText = itemView.findViewById(R.id.ad_description);
            closeButton = itemView.findViewById(R.id.ad_creative_close);
            actionButton = itemView.findViewById(R.id.ad_action);
        }
    }

    /**
     * Row holder built on a DownloadItem view. It stores the position it was last bound to, for
     * code outside the binder.
     */
    class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public NumberProgressBar getProgressBar() {
            return progressBar;
        }

        public final NumberProgressBar progressBar;

        public final ImageView icon;

        public ImageView getIcon() {
            return icon;
        }

        public AppCompatCheckBox getCheckBox() {
            return checkBox;
        }

        public final AppCompatCheckBox checkBox;

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getSizeText() {
            return sizeText;
        }

        public final TextView statusText;
        public final TextView sizeText;

        public int getItemPosition() {
            return position;
        }

        public int position;

        public TextView getTitle() {
            return title;
        }

        public final TextView title;

        public void setPosition(int position) {
            this.position = position;
        }

        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            sizeText = itemView.findViewById(R.id.size);
            statusText = itemView.findViewById(R.id.status);
            progressBar = itemView.findViewById(R.id.download_progress);
            icon = itemView.findViewById(R.id.icon);
            checkBox = itemView.findViewById(R.id.downloaded_checkbox);
            // The click listener does nothing. Touches go to a DownloadTouchListener, which gets
            // this holder, the adapter and the row view.
            itemView.setOnClickListener(this);
            itemView.setOnTouchListener(new DownloadTouchListener(this, DownloadAdapter.this, itemView));
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * One dispatcher per adapter. The constructor registers the adapter on it, and unregister()
     * removes it.
     */
    public final StateDispatcher eventBus;

    /**
     * View type for ad rows; it is compared with getDisplay(), so model display values must use
     * the same number.
     */
    private static final int AD = 2;

    public DownloadAdapter(Context context, List<DownloadModel> items) {
        this.context = context;
        this.items = items;
        eventBus = new StateDispatcher();
        eventBus.register(this);
    }

    public static String getTag(DownloadAdapter adapter) {
        return adapter.tag;
    }

    public static NativeAdsResponse getAdResponse(DownloadAdapter adapter) {
        return adapter.adResponse;
    }

    public static boolean isSelectAll(DownloadAdapter adapter) {
        return adapter.selectAll;
    }

    public static int getFilterType(DownloadAdapter adapter) {
        return adapter.filterType;
    }

    public static StateDispatcher getEventBus(DownloadAdapter adapter) {
        return adapter.eventBus;
    }

    public static Context getContext(DownloadAdapter adapter) {
        return adapter.context;
    }

    public static void removeAds(DownloadAdapter adapter) {
        adapter.removeAdItems();
    }

    /**
     * Returns the response it stored, so a caller can assign and use it in one expression.
     */
    public static NativeAdsResponse setAdResponse(DownloadAdapter adapter, NativeAdsResponse response) {
        adapter.adResponse = response;
        return response;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's display value is narrowed to int and used directly as the view type.
        return (int) items.get(position).getDisplay();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        // Both bind overloads go to bindItem; the payload overload ignores its payloads, so a
        // refreshItem call rebinds the whole row.
        bindItem(paramViewHolder, items.get(paramInt), paramInt);
    }

    @Override
    public void bindPlaceholder(PlaceholderHolder paramVH, int paramInt) {

    }

    @Override
    public PlaceholderHolder createHolder(ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.h5_placeholder_on_list, parent, false);
        return new PlaceholderHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        SearchLog.adsLog("download", ">>>>>>bindViewHolder viewType = " + viewType);
        // Only AD gets the ad layout; every other view type gets a download row.
        if (viewType == AD) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_creative, parent, false));
        } else {
            return new DownloadViewHolder(new DownloadItem(parent.getContext()));
        }
    }

    @Override
    public void onStateChanged(boolean state, int first, int second) {

    }

    /**
     * For each selected model: delete its file, delete its database record and cancel its task by
     * filename. The path is getPath() joined directly to getFilename(), with no separator added. A
     * file error is logged and does not stop the record delete or task cancel.
     */
    @Override
    public void onRefresh() {

        selectAll = false;
        for (DownloadModel model : selectedItems) {
            try {
                String path = model.getPath() + model.getFilename();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                SearchLog.v("onDelete ok filePath:" + path);
            } catch (Exception e) {
                SearchLog.e("onDelete err:" + e.toString());
            }
            DownloadDao.getInstance().deleteModel(model);
            DownloadTaskManager.getInstance().cancelTask(model.getFilename());
        }

        selectedItems.clear();
        selectedIds.clear();
    }

    /**
     * Scans items in full and skips ad rows. If several rows share the task id, the last match
     * wins, and indexOf returns that row's first occurrence. An empty or null taskId, or no match,
     * notifies nothing. The payload reaches the payload overload of onBindViewHolder.
     */
    public void refreshItem(String taskId, Object payload) {
        int pos = -1;
        if (!TextUtils.isEmpty(taskId)) {
            for (DownloadModel model : items) {
                if (model.getDisplay() != AD) {
                    if (taskId.equals(model.getTaskId())) {
                        pos = items.indexOf(model);
                    }
                }
            }
        }
        if (pos != -1) {
            this.notifyItemChanged(pos, payload);
        }
    }

    /**
     * The message is compared with the select_all string taken from DownloadTaskManager's context.
     */
    @Override
    public void onMessage(int type, String message) {
        filterType = type;
        // Both selections are cleared first, so the empty check below passes and every non-ad row
        // is rebound with tag as the payload.
        selectedItems.clear();
        selectedIds.clear();
        if (TextUtils.equals(message, DownloadTaskManager.getInstance().getContext().getResources().getString(R.string.select_all))) {
            selectAll = true;
        } else {
            selectAll = false;
            if (selectedItems.size() == 0) {
                for (DownloadModel model : items) {
                    if (model.getDisplay() != AD) {
                        refreshItem(model.getTaskId(), tag);
                    }
                }
            }
        }
    }

    @Override
    public void onFlagChanged(int type, boolean isEdit) {
        filterType = type;
        if (isEdit) {
            // Type 0 loads the finished downloads; any other type loads the unfinished ones.
            // Leaving edit mode empties both lists.
            if (type == 0) {
                selectedItems = DownloadDao.getInstance().getFinishedModels();
                selectedIds = DownloadDao.getInstance().getFinishedIds();
            } else {
                selectedItems = DownloadDao.getInstance().getUnfinishedModels();
                selectedIds = DownloadDao.getInstance().getUnfinishedIds();
            }
        } else {
            selectedIds.clear();
            selectedItems.clear();
        }

        // With nothing selected, every row is refreshed (refreshItem skips ad rows); the selected
        // rows are then refreshed as well.
        if (selectedItems.size() == 0) {
            for (DownloadModel model : items) {
                refreshItem(model.getTaskId(), tag);
            }
        }
        for (DownloadModel model : selectedItems) {
            refreshItem(model.getTaskId(), tag);
        }
    }

    /**
     * Stored through setAdResponse. resumeAd resumes it only while nativeAd exists.
     */
    public NativeAdsResponse adResponse;
    public NativeAd nativeAd;

    /**
     * Releases the current ad but leaves the field set, so a later resumeAd still finds it
     * non-null.
     */
    public void destroyAd() {
        SearchLog.adsLog(tag, ">>d>>>>native>>>>>>>>> DownloadStickyAdapter onDestroyAd = ");
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
    }

    public void resumeAd() {
        SearchLog.adsLog(tag, ">>d>>>>native>>>>>>>>> onResumeAd resume= ");
        if (nativeAd == null) {
            return;
        }

        if (adResponse != null) {
            SearchLog.adsLog(tag, ">>d>>>>native>>>>>>>>> getGDTSelfRenderAdResponse resume= ");
            adResponse.onResume();
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * After a removal, i is stepped back so the element that moved into slot i is also checked.
     * For example, with [A, AD, AD, B], i = 1 removes the first AD, then the loop checks slot 1
     * again and removes the second. The adapter is notified after each removal.
     */
    public final void removeAdItems() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getDisplay() == AD) {
                    items.remove(i--);
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, items.get(position), position);
    }

    public final void bindItem(@NonNull RecyclerView.ViewHolder paramViewHolder, DownloadModel item, int paramInt) {
        // Ad rows start a fresh ad request on every bind, and the action button gets a new
        // ViewClickListener each time.
        if (getItemViewType(paramInt) == AD) {
            //ad
            AdViewHolder holder = (AdViewHolder) paramViewHolder;
            requestNativeAd(holder.itemView.getContext(), holder);
            holder.getActionButton().setOnClickListener(new ViewClickListener(this));
        } else {
            DownloadViewHolder holder = (DownloadViewHolder) paramViewHolder;
            holder.getTitle().setText(item.getFilename());
            holder.setPosition(paramInt);
            byte status = item.getStatus();
            // Progress is a whole percent from bytes so far over total; see calculateProgress.
            holder.getProgressBar().setProgress(calculateProgress(item.getSoFar(), item.getTotal()));
            holder.getIcon().setImageResource(DownloadUtil.getFileIconRes(item.getFilename()));
            // With an empty selection every checkbox is cleared. Otherwise a box is checked only
            // when the row's id is in selectedIds.
            if (selectedItems.size() == 0) {
                holder.getCheckBox().setChecked(false);
            } else {
                holder.getCheckBox().setChecked(selectedIds.contains(item.getTaskId()));
            }

            // Both views are made visible again on each bind because status 9 hides them, and a
            // recycled holder would otherwise keep them hidden.
            holder.getStatusText().setVisibility(View.VISIBLE);
            holder.getProgressBar().setVisibility(View.VISIBLE);
            // Only these status values set the status and size text. Any other value leaves the
            // views with whatever they showed before.
            switch (status) {
                case 4: {
                    // Status 4 uses the completed colour, background and string and shows
                    // downloaded over total size.
                    holder.getStatusText().setTextColor(paramViewHolder.itemView.getContext().getResources().getColor(R.color.download_status_completed_color));
                    holder.getStatusText().setBackground(paramViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.download_status_completed_bg));
                    holder.getStatusText().setText(R.string.nd_flyme_url_download_completed);
                    holder.getSizeText().setText(DownloadUtil.formatSize(item.getSoFar()) + "/" + DownloadUtil.formatSize(item.getTotal()));
                    break;
                }
                case 3: {
                    // Statuses 3, 7 and 8 share the running style and differ only in the string
                    // resource id passed.
                    bindStatusText(holder, item, 2131820861);
                    break;
                }
                case 7: {
                    bindStatusText(holder, item, 2131820860);
                    break;
                }
                case 8: {
                    bindStatusText(holder, item, 2131820859);
                    break;
                }
                case 9: {
                    // Status 9 hides the status text but keeps its space, removes the progress bar
                    // from the layout and shows the total size alone.
                    holder.getStatusText().setVisibility(View.INVISIBLE);
                    holder.getProgressBar().setVisibility(View.GONE);
                    holder.getSizeText().setText(DownloadUtil.formatSize(item.getTotal()));
                    break;
                }
            }
        }
    }

    public final void bindStatusText(@NonNull DownloadViewHolder paramViewHolder, DownloadModel item, int string) {
        paramViewHolder.getStatusText().setText(string);
        paramViewHolder.getSizeText().setText(DownloadUtil.formatSize(item.getSoFar()) + "/" + DownloadUtil.formatSize(item.getTotal()));
        paramViewHolder.getStatusText().setTextColor(paramViewHolder.itemView.getContext().getResources().getColor(R.color.download_status_result_progress_color));
        paramViewHolder.getStatusText().setBackground(paramViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.download_status_running_bg));
    }

    /**
     * A total of 0 returns 0 before dividing; otherwise the division would yield an infinite or
     * NaN double, which the BigDecimal constructor rejects. The ratio is rounded half-up to two
     * decimals and scaled to a percent. For example, 3 of 4 bytes gives 0.75 and so 75.
     */
    public int calculateProgress(long currentBytes, long totalBytes) {
        if (totalBytes == 0) {
            return 0;
        }
        BigDecimal decimal = new BigDecimal((double) currentBytes * 1.0 / totalBytes).setScale(2, BigDecimal.ROUND_HALF_UP);
        return (int) (decimal.doubleValue() * 100);
    }


    public final void requestNativeAd(Context context, AdViewHolder holder) {

        SearchLog.adsLog(tag, ">>d>>>>native>>>>>>appid = " + AdConfig.appId + ">>id = " + AdConfig.downloadSlotId);
        // The dp and px fields both get the same pixel offsets of dp_300 and dp_200. The request
        // asks for one ad with a 5-second timeout. The no-Wi-Fi download confirmation follows a
        // saved preference that defaults to false.
        AdRequestConfig adRequestConfig = new AdRequestConfig.Builder().slotId(AdConfig.downloadSlotId)
                .widthDp(context.getResources().getDimensionPixelOffset(R.dimen.dp_300))
                .heightDp(context.getResources().getDimensionPixelOffset(R.dimen.dp_200))
                .widthPX(context.getResources().getDimensionPixelOffset(R.dimen.dp_300))
                .heightPX(context.getResources().getDimensionPixelOffset(R.dimen.dp_200))
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .requestCount(1)
                .requestTimeOutMillis(5 * 1000L)
                .showConfirmDownloadNoWifi(SearchBoxPrefs.getBoolean(context, "search_box_gdt_network_type", false))
                .build();

        // The request event is tracked before the ad object is created.
        Map<String, Object> value = new HashMap<>();
        value.put("AdsType", "Download_Native_Ad_Request");
        Analytics.track(context, value);

        // The previous ad is destroyed before the field is replaced, so only the latest request
        // stays referenced. NativeAdListener3 gets the adapter, this holder and the context.
        destroyAd();
        nativeAd = new NativeAd(context, adRequestConfig);
        nativeAd.setListener(new NativeAdListener3(this, holder, context));
    }

}
