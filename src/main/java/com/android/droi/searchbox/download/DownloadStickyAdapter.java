/*
 * Drives a RecyclerView list of download rows mixed with native ad rows (item type 2), binding
 * each row's progress, status label and selection checkbox, and acting on taps. Row data lives in
 * the models list, while selectedModels and selectedIds are parallel lists holding the current
 * selection; taps in edit mode fill them, loadTabData can bulk-load them, and onDelete uses them
 * up. A DownloadPresenter attached in the constructor is told of selection changes and is detached
 * through releasePresenter. Ad rows request a native ad on each bind and remove themselves from
 * models when the ad is unusable, fails or is closed; destroyAd and resumeAd pass lifecycle events
 * to the current ad.
 */
package com.android.droi.searchbox.download;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.AdConfigHelper;
import com.android.droi.searchbox.view.AlphaImageView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.SearchLog;
import unnamed.DownloadActionListener;
import unnamed.DownloadDataManager;
import unnamed.DownloadManagerHelper;
import unnamed.DownloadPresenter;
import unnamed.FeatureFlags;
import unnamed.ImageLoader;
import unnamed.PermissionGrant;
import unnamed.PermissionHelper;
import unnamed.SearchBoxPrefs;
import unnamed.Analytics;
import unnamed.ThreadUtils;
import unnamed.ActivityUtils;

public class DownloadStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadActionListener {

    /**
     * Created lazily from the first parent seen in onCreateViewHolder and reused for later ad
     * rows.
     */
    public LayoutInflater inflater;

    /**
     * The list passed to the constructor, stored as given; removeAdItems removes entries from it
     * directly, so the caller's list changes too.
     */
    public List<DownloadModel> models;
    /**
     * Kept index-aligned with selectedIds: an entry added or removed in one list is added or
     * removed at the same index in the other, so removal by the index of an id also removes the
     * matching model.
     */
    public List<DownloadModel> selectedModels;
    public List<String> selectedIds;
    /**
     * Only the most recent ad request is held here; loadNativeAd destroys the previous one before
     * replacing it.
     */
    public NativeAd nativeAd;
    public Context context;

    /**
     * First response of the last ready ad; resumeAd forwards resume to it only when it is set.
     */
    public NativeAdsResponse nativeAdsResponse;

    public String tag = getClass().getSimpleName();


    /**
     * Stays -1 until applyTabFilter or loadTabData sets it, and is passed to the presenter with
     * each selection change.
     */
    public int currentTab = -1;
    /**
     * When true, an ACTION_UP on a row toggles its checkbox and the selection instead of opening
     * the file or controlling the download.
     */
    public boolean editMode;

    public final DownloadPresenter presenter;

    public DownloadStickyAdapter(Context context, List<DownloadModel> models) {

        selectedModels = new ArrayList<DownloadModel>();
        selectedIds = new ArrayList<String>();

        this.context = context;
        this.models = models;
        // The presenter is attached at construction, so it stays bound to this adapter until
        // releasePresenter detaches it.
        presenter = new DownloadPresenter();
        presenter.attach(this);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The model's item type is used directly as the view type, so type 2 selects the ad layout
        // in onCreateViewHolder and the ad branch in bindItem.
        return models.get(position).getItemType();
    }

    @Override
    public void applyTabFilter(int tabPosition, String selectedTabText) {
        currentTab = tabPosition;
        selectedModels.clear();
        selectedIds.clear();

        if (TextUtils.equals(selectedTabText, DownloadManagerHelper.getInstance().getContext().getResources().getString(R.string.recovery))) {
            editMode = true;
        } else {
            editMode = false;
            // Both lists were emptied above, so this check always passes and every non-ad row is
            // refreshed so its checkbox is drawn unchecked again.
            if (selectedModels.size() == 0) {
                for (DownloadModel model : models) {
                    if (model.getItemType() != 2) {
                        refreshItemByKey(model.getId(), tag);
                    }

                }
            }
        }

    }

    /**
     * Ad rows start a fresh native ad request on every bind and wire the close icon to remove all
     * ad rows; download rows show name, icon, progress, checkbox and a status-specific label.
     */
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, DownloadModel model, int position) {
        if (getItemViewType(position) == 2) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            loadNativeAd(holder.itemView.getContext(), adViewHolder);

            adViewHolder.getCloseButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAdItems();
                }
            });

        } else {
            ItemViewHolder itemHold = (ItemViewHolder) holder;
            itemHold.getTitleView().setText(model.getFileName());

            byte downloadStatus = model.getDownloadStatus();

            // For example 512 of 1024 bytes gives 50; a zero total gives 0.
            int progress = calcProgress(model.getDownloadedSize(), model.getTotalSize());
            itemHold.getProgressBar().setProgress(progress);
            itemHold.getIconView().setImageResource(DownloadUtil.getFileIconRes(model.getFileName()));
            // If a selection exists but this id is not in it, the checkbox is cleared.
            if (selectedModels.size() == 0) {
                itemHold.getCheckBox().setChecked(false);
            } else if (selectedIds.contains(model.getId())) {
                itemHold.getCheckBox().setChecked(true);
            } else {
                itemHold.getCheckBox().setChecked(false);
            }
            itemHold.getCheckBox().setVisibility(FeatureFlags.SHOW_CHECKBOX ? View.VISIBLE : View.GONE);
            // Completed rows hide both the action label and the progress bar and show only the
            // total size.
            itemHold.getActionButton().setVisibility(downloadStatus == 9 ? View.GONE : View.VISIBLE);
            itemHold.getProgressBar().setVisibility(downloadStatus == 9 ? View.GONE : View.VISIBLE);
            // status 9 is a completed download
            switch (downloadStatus) {
                // Status 8 is labelled with the pause text, 4 with the resume text in paused
                // colours, and 7 with the retry text; the touch handler later reads this label to
                // choose the action, so label and action must stay in step.
                case 8:
                    bindStatusText(itemHold, model, R.string.download_pause);
                    break;
                case 4:

                    itemHold.getActionButton().setTextColor(holder.itemView.getContext().getResources().getColor(R.color.download_item_paused_text_color));
                    itemHold.getActionButton().setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.pause_bg));
                    itemHold.getActionButton().setText(R.string.download_resume);
                    itemHold.getProgressText().setText(DownloadUtil.formatSize(model.getDownloadedSize()) + "/" + DownloadUtil.formatSize(model.getTotalSize()));
                    break;
                case 9:
                    itemHold.getProgressText().setText(DownloadUtil.formatSize(model.getTotalSize()));
                    break;
                case 7:
                    bindStatusText(itemHold, model, R.string.download_retry);
                    break;

            }
        }


    }

    @Override
    public void loadTabData(int position, boolean editmode) {
        currentTab = position;
        if (editmode) {
            if (position == 0) {
                selectedModels = DownloadDataManager.getInstance().getCompletedModels();
                selectedIds = DownloadDataManager.getInstance().getCompletedIds();
            } else {
                selectedModels = DownloadDataManager.getInstance().getDownloadingModels();
                selectedIds = DownloadDataManager.getInstance().getDownloadingIds();
            }
        } else {
            selectedIds.clear();
            selectedModels.clear();
        }

        // An empty selection refreshes every row, ad rows included, though refreshItemByKey never
        // finds an index for an ad row.
        if (selectedModels.size() == 0) {
            for (DownloadModel model : models) {

                refreshItemByKey(model.getId(), tag);
            }

        }
        // Selected rows are refreshed one by one so their checkboxes are drawn checked.
        for (DownloadModel selectedModel : selectedModels) {
            refreshItemByKey(selectedModel.getId(), tag);

        }
    }

    @Override
    public void onEditStateChanged(boolean editMode, int selectionCount, int totalCount) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, models.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached once; the same inflater serves every later ad row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        SearchLog.v("download", ">>>>>>bindViewHolder viewType = " + viewType);
        if (viewType == 2) {
            return new AdViewHolder(inflater.inflate(R.layout.item_download_ad, parent, false));

        } else {
            // Download rows use a DownloadItem view built in code rather than an inflated layout.
            DownloadItem itemLayout = new DownloadItem(parent.getContext());
            return new ItemViewHolder(itemLayout);
        }

    }

    @Override
    public void onDelete() {
        editMode = false;
        for (DownloadModel model : selectedModels) {
            try {
                // The path is a plain concatenation, so getSaveDir must end with a separator for
                // this to name the file.
                String fullPath = model.getSaveDir() + model.getFileName();
                File tmpFile = new File(fullPath);
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                SearchLog.v("onDelete ok filePath:" + fullPath);
            } catch (Exception e) {
                SearchLog.e("onDelete err:" + e.toString());
            }

            DownloadDataManager.getInstance().delete(model);

            DownloadManagerHelper.getInstance().removeTask(model.getFileName());

        }

        // Both parallel lists are cleared together so they stay aligned.
        selectedModels.clear();

        selectedIds.clear();

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView progressText;
        public final TextView actionButton;
        public final NumberProgressBar progressBar;
        public final ImageView iconView;
        public final AppCompatCheckBox checkBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_file_name);
            this.progressText = itemView.findViewById(R.id.tv_size);
            this.actionButton = itemView.findViewById(R.id.tv_action);
            this.progressBar = itemView.findViewById(R.id.np_download);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.checkBox = itemView.findViewById(R.id.cb_item);
            itemView.setOnClickListener(this);
            // All row handling happens on ACTION_UP in this touch listener; it always returns
            // false so the event is not consumed.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }

                    // Rows can move or be removed, for example when ad rows are dropped, so an
                    // unbound or out-of-range position is ignored.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= models.size()) {
                        return false;
                    }
                    DownloadModel downloadModel = models.get(position);

                    byte downloadStatus = downloadModel.getDownloadStatus();

                    if (!editMode) {
                        // A completed download is reported and then opened only once the
                        // read-storage permission is granted, with the given rationale text shown
                        // to the user.
                        if (downloadStatus == 9) {

                            SearchLog.e("McpReportUtils", ">>>>>>>>>>DownloadStatus.completed= " + position);
                            McpReportManager.newSearchBoxReport(context,
                                    "discover_commen_502_downloadfinish",
                                    downloadModel.getFileName(),
                                    "", "discover_commen_502_downloadfinish_" + (position + 1));

                            PermissionHelper.with((FragmentActivity) ActivityUtils.getActivity(itemView.getContext()))
                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                    .rationale("打开文件需要使用存储权限")
                                    .onGranted(permissionGrant -> openDownloadedFile(itemView, downloadModel, permissionGrant));

                        } else {
                            SearchLog.e("McpReportUtils", ">>>>>>>>>>DownloadStatus.downloading= " + position);
                            McpReportManager.newSearchBoxReport(context,
                                    "discover_commen_502_downloading",
                                    downloadModel.getFileName(),
                                    "", "discover_commen_502_downloading_" + (position + 1));

                            // performClick only triggers the empty onClick, then the label set in
                            // bindItem decides the action: the pause label and the retry label
                            // both restart through startDownload, and the resume label continues
                            // through resumeDownload from the stored downloaded and total sizes.
                            itemView.performClick();
                            //根据按钮文字状态切换操作
                            String actionText = String.valueOf(ItemViewHolder.this.actionButton.getText());
                            if (TextUtils.equals(actionText, view.getResources().getString(R.string.download_pause))) {
                                DownloadManagerHelper.getInstance().startDownload(downloadModel.getUrl(), downloadModel.getFileName(), downloadModel.getExtraInfo(),null);

                            } else if (TextUtils.equals(actionText, view.getResources().getString(R.string.download_resume))) {
                                    DownloadManagerHelper.getInstance().resumeDownload(downloadModel.getFileName(), downloadModel.getUrl(),
                                            downloadModel.getDownloadedSize(), downloadModel.getTotalSize(), downloadModel.getExtraInfo());
                            } else if (TextUtils.equals(actionText, view.getResources().getString(R.string.download_retry))) {
                                DownloadManagerHelper.getInstance().startDownload(downloadModel.getUrl(), downloadModel.getFileName(), downloadModel.getExtraInfo(),null);
                            }

                        }
                    } else {
                        // Clicking the checkbox flips its state, and the new state then decides
                        // whether this row joins or leaves the selection.
                        ItemViewHolder.this.checkBox.performClick();
                        //记录选中item
                        if (ItemViewHolder.this.checkBox.isChecked()) {
                            selectedModels.add(downloadModel);
                            selectedIds.add(downloadModel.getId());
                        } else {

                            // The id's index is used for both lists, relying on their alignment;
                            // an id not in the selection leaves both lists unchanged.
                            int index = selectedIds.indexOf(downloadModel.getId());
                            if (index != -1) {

                                selectedModels.remove(index);
                                selectedIds.remove(index);
                            }
                        }

                        // The presenter receives the new checked state, the current tab and the
                        // selection size after the change.
                        presenter.onSelectionChanged(checkBox.isChecked(), currentTab, selectedIds.size());
                    }
                    return false;
                }


            });
        }


        @Override
        public void onClick(View view) {

        }

        public TextView getTitleView() {
            return titleView;
        }

        public NumberProgressBar getProgressBar() {
            return progressBar;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public AppCompatCheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getActionButton() {
            return actionButton;
        }

        public TextView getProgressText() {
            return progressText;
        }
    }


    /**
     * Opens the file at save directory plus file name, passing the url along, only when the
     * permission result reports granted; otherwise it does nothing.
     */
    public static void openDownloadedFile(View view, DownloadModel model, PermissionGrant grant) {
        if (grant.isGranted()) {
            DownloadUtil.openFile(view.getContext(), model.getSaveDir() + model.getFileName(), model.getUrl());
        }
    }

    /**
     * Shared by the pause and retry states: sets the label, the downloaded/total size text, and
     * the resumed-style colour and background.
     */
    public final void bindStatusText(@NonNull ItemViewHolder itemViewHolder, DownloadModel model, int tipId) {
        itemViewHolder.getActionButton().setText(tipId);
        itemViewHolder.getProgressText().setText(DownloadUtil.formatSize(model.getDownloadedSize()) + "/" + DownloadUtil.formatSize(model.getTotalSize()));
        itemViewHolder.getActionButton().setTextColor(itemViewHolder.itemView.getContext().getResources().getColor(R.color.download_item_resumed_text_color));
        itemViewHolder.getActionButton().setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.resume_bg));
    }

    /**
     * Returns a whole percentage: the ratio is rounded to two decimals with BigDecimal mode 4
     * (ROUND_HALF_UP) and scaled by 100, so 1 of 3 gives 0.33 and then 33; a zero total returns 0
     * to avoid dividing by zero.
     */
    public int calcProgress(long downloadSize, long totalSize) {
        if (totalSize == 0L) {
            return 0;
        }
        double progress = (double) downloadSize * 1.0d / ((double) totalSize);

        BigDecimal b = new BigDecimal(progress);
        return (int) (b.setScale(2, 4).doubleValue() * 100.0d);

    }


    /**
     * Holds the views of the ad row layout; the container, close icon and label are looked up
     * under their ad-specific ids.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView adLabel;
        public TextView descView;
        public ImageView coverImage;
        public View adContainer;
        public AlphaImageView closeButton;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            this.coverImage = itemView.findViewById(R.id.iv_ad_cover);
            this.titleView = itemView.findViewById(R.id.tv_ad_title);
            this.descView = itemView.findViewById(R.id.tv_ad_desc);
            this.adContainer = itemView.findViewById(R.id.ad_container3);
            this.closeButton = itemView.findViewById(R.id.ad_close3);
            this.adLabel = itemView.findViewById(R.id.ad_label3);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getAdLabel() {
            return adLabel;
        }

        public TextView getDescView() {
            return descView;
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        public View getAdContainer() {
            return adContainer;
        }

        public AlphaImageView getCloseButton() {
            return closeButton;
        }

    }


    /**
     * Builds a request for one native ad with a 5 second timeout, reports the request, releases
     * any previous ad and starts a new one; the listener then fills this holder, or hides it and
     * removes every ad row when nothing usable arrives.
     */
    public final void loadNativeAd(Context context, AdViewHolder adViewHolder) {

        String tag = this.tag;
        String appId = AppConstants.APP_ID;
        String id = AppConstants.SLOT_ID;
        SearchLog.v(tag, ">>d>>>>native>>>>>>appid = " + appId + ">>id = " + id);
        final AdRequestConfig adRequestConfig = new AdRequestConfig.Builder().slotId(id)
                .widthDp(context.getResources().getDimensionPixelOffset(R.dimen.ad_native_ad_width))
                .heightDp(context.getResources().getDimensionPixelOffset(R.dimen.ad_native_ad_height_85dp))
                .widthPX(context.getResources().getDimensionPixelOffset(R.dimen.ad_native_ad_width))
                .heightPX(context.getResources().getDimensionPixelOffset(R.dimen.ad_native_ad_height_85dp))
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(false)
                .requestCount(1)
                .requestTimeOutMillis(5000L)
                .showConfirmDownloadNoWifi(SearchBoxPrefs.getBoolean(context, "search_box_gdt_network_type", false))
                .build();

        Map<String, Object> params = new HashMap<>();
        params.put("AdsType", "Download_Native_Ad_Request");
        Analytics.report(context, params);
        // The previous ad is destroyed before the field is overwritten, so at most one request is
        // held.
        destroyAd();
        nativeAd = new NativeAd(context, adRequestConfig);
        nativeAd.setListener(new NativeAdsListener() {
            @Override
            public void onAdReady(List<NativeAdsResponse> arrayList) {
                SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdReady : arrayList = " + arrayList);
                if (arrayList != null && arrayList.size() > 0) {
                    SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdReady : s = " + arrayList);
                    // Only the first response is used even when several are returned.
                    nativeAdsResponse = arrayList.get(0);
                    SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isExpressAd() = " + nativeAdsResponse.isExpressAd());
                    // Only self-rendered, non-video ads are filled in here; express ads and video
                    // ads hide the container and remove all ad rows.
                    if (!nativeAdsResponse.isExpressAd()) {
                        SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isVideoType() = " + nativeAdsResponse.getSelfRenderAdMediaType());
                        // media type 2 is a video ad
                        if (nativeAdsResponse.getSelfRenderAdMediaType() != 2) {
                            String title = nativeAdsResponse.getTitle();
                            String appName = nativeAdsResponse.getAppName();
                            // Kuaishou ads with a non-empty app name show that name as the title;
                            // every other case shows the ad title.
                            if (nativeAdsResponse.getAdSource() == AdSource.KUAISHOU && !TextUtils.isEmpty(appName)) {
                                adViewHolder.getTitleView().setText(appName);
                            } else {
                                adViewHolder.getTitleView().setText(title);
                            }

                            int interactionType = nativeAdsResponse.getInteractionType();
                            // Interaction type 2 fills the row only when developer info should be
                            // shown; then the label becomes clickable text, which needs
                            // LinkMovementMethod for its links to respond, and the description
                            // shows the developer name. Type 2 without developer info keeps just
                            // the title.
                            if (interactionType == 2 && AdConfigHelper.shouldShowDeveloperInfo(nativeAdsResponse)) {
                                adViewHolder.getAdLabel().setVisibility(View.VISIBLE);
                                CharSequence labelString = AdConfigHelper.buildDownloadText(context, nativeAdsResponse, R.color.download_item_resumed_text_color_light);
                                adViewHolder.getAdLabel().setText(labelString);
                                adViewHolder.getAdLabel().setMovementMethod(LinkMovementMethod.getInstance());

                                adViewHolder.getDescView().setText(nativeAdsResponse.getDeveloperName());

                                ImageLoader.load(DownloadStickyAdapter.this.context.getApplicationContext(), nativeAdsResponse.getLogoUrl(), adViewHolder.getCoverImage());

                                // Registering the whole row as clickable lets the ad SDK handle
                                // taps on it.
                                nativeAdsResponse.registerNativeClickableView((ViewGroup) adViewHolder.itemView, DownloadStickyAdapter.this.context, adViewHolder.itemView);
                            } else if (interactionType != 2) {
                                SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdReady : title = " + nativeAdsResponse.getTitle());
                                adViewHolder.getDescView().setText(nativeAdsResponse.getDesc());

                                ImageLoader.load(DownloadStickyAdapter.this.context.getApplicationContext(), nativeAdsResponse.getLogoUrl(), adViewHolder.getCoverImage());

                                nativeAdsResponse.registerNativeClickableView((ViewGroup) adViewHolder.itemView, DownloadStickyAdapter.this.context, adViewHolder.itemView);
                            }
                        } else {
                            adViewHolder.getAdContainer().setVisibility(View.GONE);
                            removeAdItems();
                        }
                    } else {
                        adViewHolder.getAdContainer().setVisibility(View.GONE);
                        removeAdItems();
                    }
                    // The action listener is set on the response even when the row was just
                    // removed above.
                    nativeAdsResponse.setNativeActionListener(new NativeAdsResponse.NativeActionListener() {
                        @Override
                        public void onAdShow() {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdShow  = ");
                            // The container is made visible only when the SDK reports the ad as
                            // shown.
                            adViewHolder.getAdContainer().setVisibility(View.VISIBLE);

                            Map<String, Object> params = new HashMap<>();
                            params.put("AdsType", "Download_Native_Ad_Show");
                            Analytics.report(context, params);
                        }

                        @Override
                        public void onAdClick(String s) {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdClick  = ");
                            Map<String, Object> params = new HashMap<>();
                            params.put("AdsType", "Download_Native_Ad_Click");
                            Analytics.report(context, params);
                        }

                        @Override
                        public void onAdClose(String s) {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdClose  s = " + s);
                            adViewHolder.getAdContainer().setVisibility(View.GONE);
                            // Closing the ad hides its container and removes every ad row from the
                            // list.
                            removeAdItems();
                        }

                        @Override
                        public void onError(String s) {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onError  s = " + s);

                        }

                        @Override
                        public void onExpressRenderFail(String s) {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onExpressRenderFail  s = " + s);

                        }

                        @Override
                        public void onExpressRenderSuccess(View view, float v, float v1) {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onExpressRenderSuccess  = ");

                        }

                        @Override
                        public void onExpressRenderTimeout() {
                            SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onExpressRenderTimeout  = ");

                        }

                        @Override
                        public void onDislikeDialogShow() {
                        }

                        @Override
                        public void onDownloadConfirmDialogDismissed() {

                        }
                    });
                } else {
                    adViewHolder.getAdContainer().setVisibility(View.GONE);
                    removeAdItems();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // A failed request is reported and the ad rows are removed, just as when no
                // response arrives.
                SearchLog.v(DownloadStickyAdapter.this.tag, ">>d>>>>native>>>>>>>>>onAdFailed : s = " + s);

                Map<String, Object> params = new HashMap<>();
                params.put("AdsType", "Download_Native_Ad_Failed");
                Analytics.report(context, params);
                adViewHolder.getAdContainer().setVisibility(View.GONE);
                removeAdItems();
            }
        });
    }

    /**
     * Finds the position of the download row whose id equals key and redraws it with o as the
     * change payload; ad rows are skipped, and an empty key or unknown id redraws nothing.
     */
    public void refreshItemByKey(String key, Object o) {
        int index = -1;
        if (!TextUtils.isEmpty(key)) {
            for (DownloadModel downloadModel : models) {
                if (downloadModel.getItemType() != 2) {
                    if (key.equals(downloadModel.getId())) {
                        // indexOf returns the first list entry equal to this model, and when
                        // several rows share the id the last match found wins.
                        index = models.indexOf(downloadModel);

                    }

                }
            }
        }
        if (index != -1) {
            notifyItemChanged(index, o);
        }


    }


    /**
     * Releases the current ad if one exists; the field keeps its reference afterwards.
     */
    public void destroyAd() {
        SearchLog.v(tag, ">>d>>>>native>>>>>>>>> DownloadStickyAdapter onDestroyAd = ");

        if (nativeAd != null) {
            nativeAd.onDestroy();
        }


    }

    /**
     * Forwards a resume event only when both an ad and its response exist.
     */
    public void resumeAd() {

        SearchLog.v(tag, ">>d>>>>native>>>>>>>>> onResumeAd resume= ");
        if (nativeAd != null && nativeAdsResponse != null) {
            SearchLog.v(tag, ">>d>>>>native>>>>>>>>> getGDTSelfRenderAdResponse resume= ");
            nativeAdsResponse.onResume();
        }


    }

    public void releasePresenter() {
        //presenter解绑
        presenter.detach(this);
    }

    public final void removeAdItems() {
        if (models != null && models.size() > 0) {
            // After a removal the index is stepped back so the entry that shifted into this slot
            // is checked too; the whole list is redrawn after each ad row removed.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getItemType() == 2) {
                    models.remove(i--);
                    notifyDataSetChanged();
                }
            }

        }
    }

}
