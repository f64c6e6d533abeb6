/*
 * Runs the screen where a user picks chapters of one book to download, sees their price and
 * balance in a bottom area, and then downloads them for free, buys them, or tops up through a
 * purchase dialog. onCreate reads the book id and stats page from the intent, binds the bottom
 * area (initVipViews) and the list (initViews), registers bus callbacks, and then prices the
 * adapter's current selection. Later selection changes come back through onChaptersChanged, which
 * updates the count and re-prices. updatePriceInfo and updateVipState render a price result and
 * set the submit button text. onVipSubmitClick then chooses its action purely by comparing that
 * text with string resources. The chargeStarted flag links the purchase dialog to onResume, which
 * retries the purchase when the user returns. The static needRefresh and NovelDownloadManager's
 * static fields are state shared with code beyond this class.
 */
package com.baidu.searchbox.novel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.novel.recyclerview.widget.LinearLayoutManager;
import androidx.novel.recyclerview.widget.RecyclerView;

import novel.common.lib.ui.widget.toast.TempFreeToast;
import novel.common.lib.ui.download.model.state.ChapterStatus;
import novel.common.lib.login.args.LoginArgs;
import novel.common.lib.account.AccountManager;
import novel.common.lib.pay.price.PriceInfo;
import novel.common.lib.reader.app.purchase.dialog.PurchaseDialog;

import com.baidu.searchbox.discovery.novel.wrapper.NovelBaseWrapperActivity;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.baidu.searchbox.noveladapter.loading.NovelBdShimmerViewWrapper;
import com.example.novelaarmerge.R;

import java.util.ArrayList;

import unnamed.AudioStateChecker;
import unnamed.CloseClickListener2;
import unnamed.DownloadItemInfo;
import unnamed.SelectAllClickListener;
import unnamed.LeftIconClickListener;
import unnamed.DownloadListClickListener;
import unnamed.NovelUtils;
import unnamed.NightMode;
import unnamed.DownloadFinishListener;
import unnamed.OzEventListener;
import unnamed.NzEventListener;
import unnamed.SzEventListener;
import unnamed.DownloadListActivityCallback;
import unnamed.NovelDownloadScrollListener;
import unnamed.ClickStatistics;
import unnamed.NovelAppHelper;
import unnamed.ApiRequest;
import unnamed.ExceptionLogger;
import unnamed.DownloadListAdapter;
import unnamed.ActivityLauncher;
import unnamed.LoginManager;
import unnamed.DimenUtils;
import unnamed.NovelIconLoader;
import unnamed.NovelUtility;
import unnamed.NovelBuyRequest;
import unnamed.AppContext;
import unnamed.LoginEvent;
import unnamed.NovelDownloadManager;
import unnamed.AbstractCrBase;
import unnamed.TouchListener;
import unnamed.ListItem2;
import unnamed.IntHolder;
import unnamed.DownloadListCallback;
import unnamed.BookItemBase;
import unnamed.DownloadListCallback2;
import unnamed.ExpandableItem;
import unnamed.TextPostRunnable;
import unnamed.EventBus2;
import unnamed.ScrollbarHelper;
import unnamed.SetTextRunnable;
import unnamed.DefaultValueHolder;
import unnamed.Strings;
import unnamed.SelectListenerHolder;
import unnamed.CrAdapter;
import unnamed.StatusPostRunnable;
import unnamed.NightModePostRunnable;
import unnamed.DownloadListCallback3;
import unnamed.NovelDownloadShimmerRunnable;
import unnamed.NetworkRetryListener;
import unnamed.BuyCallbackHolder;
import unnamed.PurchaseModel;

public class NovelDownloadListActivity extends NovelBaseWrapperActivity implements View.OnClickListener, PurchaseDialog.PurchaseDialogListener, SelectListenerHolder.OnSelectListener {
    /**
     * Static, so it is shared by every instance. onLoginSuccess and startActivityWithFlag set it,
     * and it is read back through isNeedRefresh.
     */
    public static boolean needRefresh;
    /**
     * Created in onCreate before any view can be clicked. onPurchaseInfoRequest reads its amount,
     * onClick fills in its coupon, and the purchase dialog receives the whole object.
     */
    public PurchaseModel.PurchaseParams purchaseParams;
    /**
     * Set when the half-buy purchase dialog opens. onResume then calls buyChapters once and clears
     * it, and updatePriceInfo also clears it after showing the charge toast.
     */
    public boolean chargeStarted;
    /**
     * Taken from the "key_ubc_page" extra and passed as the page argument of every sendBookCidStat
     * call here.
     */
    public String ubcPage;
    public NovelBdShimmerViewWrapper shimmerView;
    public NovelNetworkErrorView networkErrorView;
    public View rootView;
    public TextView closeView;
    public TextView titleView;
    public TextView selectAllText;
    public ImageView selectAllIcon;
    public View selectAllLayout;
    public View titleDivider;
    public View coverView;
    public ViewGroup headerItem;
    /**
     * Compared with the top of the next group row in updateHeaderOnScroll to decide how far the
     * sticky header is pushed up.
     */
    public float headerHeight;
    public LinearLayoutManager layoutManager;
    public ImageView headerSelectIcon;
    public TextView headerTitle;
    public ImageView headerExpandIcon;
    /**
     * Cached first visible adapter position. updateHeaderOnScroll compares it with the layout
     * manager to detect when the list has moved to a new first row.
     */
    public int firstVisiblePosition;
    public View headerDivider;
    public ScrollbarHelper scrollbarHelper;
    public View topTip;
    public TextView topTipText;
    /**
     * Last group drawn into the sticky header by updateChapterHeader.
     */
    public ExpandableItem currentGroup;
    public String bookId;
    /**
     * Pipe-joined cid string of the last price request. fetchChapterPrices skips a request whose
     * string equals this one.
     */
    public String lastCids;
    public LinearLayout vipArea;
    public RelativeLayout vipBannerLayout;
    public TextView vipBannerText;
    public TextView vipBannerButton;
    public View vipBannerNightMask;
    public TextView selectedChapterText;
    public TextView priceText;
    public TextView couponText;
    public ImageView couponArrow;
    public LinearLayout balanceContainer;
    public TextView balanceText;
    public TextView needPayText;
    public TextView submitButton;
    public TextView tipDownloadText;
    public TextView tipDeclarationText;
    /**
     * Last non-null price result. The coupon click reads its detail's coupon when opening the
     * discount dialog.
     */
    public PriceInfo priceInfo;
    public RecyclerView recyclerView;
    public DownloadListAdapter adapter;
    public PurchaseDialog purchaseDialog;
    /**
     * State of the top "select all" control. toggleSelectAll steps it, and updateSelectAllIcon
     * draws it.
     */
    public ChapterStatus selectStatus = ChapterStatus.STATUS_NO_CHECK;
    /**
     * Stats value that setMultiDownloadMode switches between "multi_download_0" and
     * "multi_download_1".
     */
    public String multiDownloadValue = "multi_download_0";
    /**
     * Ensures updateVipArea logs the banner "show" stat at most once per activity instance.
     */
    public boolean vipBannerShown = false;
    /**
     * Set by formatPrice when a free book is priced at zero. updatePriceInfo consumes it to hide
     * the need-to-pay line and then resets it.
     */
    public boolean freePrice = false;

    @Override
    public void onPurchaseInfoRequest() {
        // A non-positive amount sends nothing. Otherwise a loading stat is reported and a request
        // built for that amount is executed, with its result handled by a DownloadListCallback3
        // bound to this activity and the same amount.
        int amount = this.purchaseParams.amount;
        if (amount <= 0) {
            return;
        }
        ClickStatistics.report("show", "", "loading");
        ApiRequest request = new BuyCallbackHolder(amount);
        request.callback = new DownloadListCallback3(this, amount);
        request.execute();
    }

    // Requests the prices of the given chapters unless the same chapters were requested last time.
    public final void fetchChapterPrices(ArrayList<BookItemBase> list) {
        // Parsed up front for the request. The cid string is built first, so the early returns
        // below depend on it.
        long parseLong = NovelUtility.parseLongSafe(this.bookId);
        String str;
        // Joins the chapters' cids with "|" and drops the trailing separator, so cids 11, 12 and
        // 15 become "11|12|15". A null or empty list is sent as "0" instead.
        if (list != null && list.size() != 0) {
            str = "";
            for (BookItemBase bookItemBase : list) {
                str = Strings.concat(Strings.newBuilder(str), bookItemBase.cid, "|");
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
        } else {
            str = "0";
        }
        // While this book is downloading, prices are not requested. Because of this, lastCids is
        // also left unchanged.
        if (NovelDownloadManager.isDownloading(this.bookId)) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The same selection as last time is not re-priced. For example, a second call with
        // "11|12" after "11|12" returns here.
        if (TextUtils.equals(this.lastCids, str)) {
            return;
        }
        // The loading texts are shown before lastCids is updated and the request is sent. A
        // failure can therefore leave the loading labels until another result or selection
        // arrives.
        showLoadingPrice(list);
        this.lastCids = str;
        // Same request type as buyChapters, but with 0 as the last argument. buyChapters instead
        // passes the number of chapters being bought.
        ApiRequest novelBuyRequest = new NovelBuyRequest(parseLong, str, "reader", 1, 0);
        novelBuyRequest.callback = new DownloadListCallback(this, list);
        novelBuyRequest.execute();
    }

    /**
     * Buys the selected chapters whose status is 3. Nothing happens if the activity is finishing,
     * and a toast is shown if there is no network. The purchase request is sent with the count of
     * joined cids, and its result goes to a DownloadListCallback2 bound to this activity.
     */
    public final void buyChapters() {
        if (!isFinishing()) {
            long parseLong = NovelUtility.parseLongSafe(this.bookId);
            if (!ActivityLauncher.isNetworkAvailable()) {
                TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_failed_network).show();
                return;
            }
            String str = "";
            for (BookItemBase bookItemBase : this.adapter.getSelectedChapters()) {
                // Only status 3 chapters are included. Selected chapters with any other status are
                // left out of the purchase string.
                if (bookItemBase.status == 3) {
                    str = Strings.concat(Strings.newBuilder(str), bookItemBase.cid, "|");
                }
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
            if (TextUtils.isEmpty(str)) {
                // No buyable chapter is among the selection, so the event is logged and no request
                // is made.
                ExceptionLogger.logError("NovelDownloadListActivity", "buyChapters failed cids null");
                return;
            }
            // Counts the cids by splitting on the pipe, so "5|6|9" gives a length of 3 for the
            // request.
            int length = str.split("\\|").length;
            ApiRequest novelBuyRequest = new NovelBuyRequest(parseLong, str, "reader", 1, length);
            novelBuyRequest.callback = new DownloadListCallback2(this);
            novelBuyRequest.execute();
        }
    }

    /**
     * Puts the bottom area into its loading look while a price request is in flight. The price
     * line says "free loading" unless some chapter has status 3 or 10. In that case it uses the
     * VIP or the non-VIP loading text, depending on isVipBook. A null list counts as free.
     */
    public final void showLoadingPrice(ArrayList<BookItemBase> arrayList) {
        boolean g = NovelDownloadManager.isVipBook(this.bookId);
        boolean z = true;
        if (arrayList != null) {
            for (BookItemBase next : arrayList) {
                if (next.status == 3 || next.status == 10) {
                    z = false;
                }
            }
        }
        if (this.priceText != null) {
            this.priceText.setText(z ? getResources().getString(R.string.novel_download_list_vip_coupon_free_loading) : getResources().getString(g ? R.string.novel_download_list_vip_coupon_vip_loading : R.string.novel_download_list_vip_coupon_baidu_loading));
        }
        if (this.balanceContainer != null) {
            // The balance row is made visible and reset to its default text, so an old balance is
            // not shown next to a pending price.
            this.balanceContainer.setVisibility(0);
        }
        if (this.balanceText != null) {
            this.balanceText.setText(getResources().getString(R.string.novel_download_list_vip_balance_default));
        }
        if (this.submitButton != null) {
            this.submitButton.setText(getResources().getString(R.string.novel_download_list_vip_btn_loading));
            this.submitButton.setBackgroundResource(NightMode.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
        }
    }

    /**
     * Reapplies every day or night color and drawable in this screen. onNightModeChanged calls it,
     * and onResume runs that on each resume, so the theme follows any mode change made while the
     * screen was in the background.
     */
    public final void applyTheme() {
        boolean b = NightMode.isNightMode();
        this.coverView.setBackgroundColor(AudioStateChecker.getColor(R.color.NC208));
        // The cover view, which startFreeDownload and onResume make visible during a download,
        // gets this activity's touch listener here.
        this.coverView.setOnTouchListener(new TouchListener(this));
        View view2 = this.topTip;
        int i = R.color.ff333333;
        if (!b) {
            i = R.color.novel_color_f5f5f5;
        }
        view2.setBackgroundColor(AudioStateChecker.getColor(i));
        this.topTipText.setTextColor(AudioStateChecker.getColor(R.color.GC4));
        this.headerDivider.setBackgroundColor(AudioStateChecker.getColor(R.color.GC34));
        this.headerItem.setBackgroundColor(AudioStateChecker.getColor(R.color.GC18));
        this.headerTitle.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        this.rootView.setBackgroundColor(AudioStateChecker.getColor(R.color.GC18));
        this.titleView.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        this.closeView.setTextColor(AudioStateChecker.getColor(R.color.GC3));
        this.selectAllText.setTextColor(AudioStateChecker.getColor(R.color.GC3));
        this.titleDivider.setBackgroundColor(AudioStateChecker.getColor(R.color.GC34));
        ScrollbarHelper scrollbarHelper = this.scrollbarHelper;
        // The scrollbar thumb is swapped on the helper itself rather than by building a new
        // helper, so its other settings from initViews are kept.
        Drawable d = AudioStateChecker.getDrawable(b ? R.drawable.novel_download_scrollbar_thumb_drawable_night : R.drawable.novel_download_scrollbar_thumb_drawable);
        scrollbarHelper.thumbDrawable = d;
        if (scrollbarHelper.state == 1) {
            scrollbarHelper.recyclerView.invalidate();
        }
        this.vipArea.setBackgroundColor(AudioStateChecker.getColor(R.color.NC27));
        this.vipBannerNightMask.setVisibility(b ? 0 : 8);
        this.selectedChapterText.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        this.priceText.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        this.couponText.setTextColor(AudioStateChecker.getColor(R.color.GC4));
        this.couponArrow.setBackgroundResource(b ? R.drawable.novel_pay_preview_bouns_detail_rightarrow_night : R.drawable.novel_pay_preview_bouns_detail_rightarrow_day);
        this.balanceText.setTextColor(AudioStateChecker.getColor(R.color.GC4));
        this.needPayText.setTextColor(AudioStateChecker.getColor(R.color.NC1));
        // The button background depends on the button's current text. The "no chapters" text gets
        // a grey GC60 fill by day or the default night drawable, and every other text gets the
        // normal button background. updateVipState uses the same rule.
        String charSequence = this.submitButton.getText().toString();
        String string = getResources().getString(R.string.novel_download_list_vip_btn_no_chapters);
        if (TextUtils.equals(charSequence, string)) {
            GradientDrawable gradientDrawable = (GradientDrawable) AudioStateChecker.getDrawable(R.drawable.novel_download_list_button_default_bg_day);
            gradientDrawable.setColor(AudioStateChecker.getColor(R.color.GC60));
            this.submitButton.setBackground(b ? AudioStateChecker.getDrawable(R.drawable.novel_download_list_button_default_bg_night) : gradientDrawable);
        } else {
            this.submitButton.setBackgroundResource(b ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
        }
        this.submitButton.setTextColor(AudioStateChecker.getColor(R.color.GC67));
        this.tipDownloadText.setTextColor(AudioStateChecker.getColor(R.color.GC4));
        this.tipDeclarationText.setTextColor(AudioStateChecker.getColor(R.color.NC7));
        this.vipBannerText.setTextColor(AudioStateChecker.getColor(R.color.NC172));
        this.vipBannerButton.setTextColor(AudioStateChecker.getColor(R.color.NC172));
    }

    /**
     * Must run after setContentView and after bookId is read, because it looks up views and hands
     * bookId to the adapter. The shimmer loading state is shown first, before the list exists.
     */
    public final void initViews() {
        this.shimmerView = (NovelBdShimmerViewWrapper) findViewById(R.id.novel_download_shimmer_view);
        this.shimmerView.setType(1);
        showShimmerLoading(true);
        this.networkErrorView = (NovelNetworkErrorView) findViewById(R.id.novel_download_network_error_view);
        this.coverView = findViewById(R.id.novel_download_list_cover_view);
        this.topTipText = (TextView) findViewById(R.id.novel_top_tip_tv);
        this.topTip = findViewById(R.id.novel_top_tip);
        this.headerItem = (ViewGroup) findViewById(R.id.novel_download_header_item);
        this.headerSelectIcon = (ImageView) findViewById(R.id.left_icon);
        this.headerTitle = (TextView) findViewById(R.id.title_content);
        this.headerExpandIcon = (ImageView) findViewById(R.id.right_icon);
        this.headerDivider = findViewById(R.id.novel_download_interval_cell__dividing_line);
        this.closeView = (TextView) findViewById(R.id.novel_top_title_close);
        this.selectAllIcon = (ImageView) findViewById(R.id.novel_top_title_all_select_im);
        this.selectAllLayout = findViewById(R.id.novel_top_title_all_select_ll);
        this.titleView = (TextView) findViewById(R.id.novel_top_title_title);
        this.selectAllText = (TextView) findViewById(R.id.novel_top_title_all_select_tv);
        this.titleDivider = findViewById(R.id.novel_top_title_bottom_divide);
        this.rootView = findViewById(R.id.novel_download_list_root);
        FrameLayout listLayout = (FrameLayout) findViewById(R.id.novel_top_download_list_layout);
        this.recyclerView = (RecyclerView) findViewById(R.id.novel_top_download_list_area);
        // The scrollbar uses a thumb chosen by night mode plus a track drawable, with sizes of
        // 14dp and 38dp converted to pixels for this display. A 6dp margin is set right after,
        // followed by a redraw.
        this.scrollbarHelper = new ScrollbarHelper(this.recyclerView, AudioStateChecker.getDrawable(NightMode.isNightMode() ? R.drawable.novel_download_scrollbar_thumb_drawable_night : R.drawable.novel_download_scrollbar_thumb_drawable), AudioStateChecker.getDrawable(R.drawable.novel_download_scrollbar_line_drawable), DimenUtils.dp2px(this, 14.0f), DimenUtils.dp2px(this, 38.0f));
        ScrollbarHelper scrollbarHelper = this.scrollbarHelper;
        scrollbarHelper.margin = DimenUtils.dp2px(this, 6.0f);
        scrollbarHelper.recyclerView.invalidate();
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new DownloadListAdapter(this, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setBookId(this.bookId);
        // The adapter reports back through this callback object, and the scroll listener drives
        // updateHeaderOnScroll-style updates from list motion.
        this.adapter.callback = new DownloadListActivityCallback(this);
        this.recyclerView.addOnScrollListener(new NovelDownloadScrollListener(this));
        this.closeView.setOnClickListener(new CloseClickListener2(this));
        // The null check allows a layout without the select-all row. The other views are used
        // without checks.
        if (this.selectAllLayout != null) {
            this.selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        }
        this.headerSelectIcon.setOnClickListener(new LeftIconClickListener(this));
        this.headerItem.setOnClickListener(new DownloadListClickListener(this));
        this.networkErrorView.setTextButtonClickListener(new NetworkRetryListener(this));
    }

    /**
     * Ignores taps that come within 500 ms of the previous one. Otherwise it picks an action by
     * matching the button text against string resources. The "no chapters" text shows a
     * select-chapters toast. The pay texts buy, the charge texts open the purchase dialog, the
     * continue text closes the screen, and the free text starts the download.
     */
    public final void onVipSubmitClick() {
        if (!AudioStateChecker.isFastClick(500L)) {
            if (this.submitButton != null) {
                String charSequence = this.submitButton.getText().toString();
                if (!TextUtils.isEmpty(charSequence)) {
                    // Stays as the stat value only for the charge branch. The pay and free
                    // branches overwrite it before logging.
                    String str = "charge_pay_download";
                    if (charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_no_chapters))) {
                        TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_select).showToast(false);
                    } else if (charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download)) || charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download_whole))) {
                        buyChapters();
                        str = "pay_download";
                        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, str, this.bookId, null, null);
                    } else if (charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download)) || charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download_whole))) {
                        showPurchaseDialog();
                        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, str, this.bookId, null, null);
                    } else if (charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_continue_download))) {
                        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, "getback_download", this.bookId, null, null);
                        // "Continue download" just closes the screen. The download goes on through
                        // NovelDownloadManager.
                        finish();
                    } else if (charSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_free_download))) {
                        startFreeDownload();
                        str = "free_download";
                        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, str, this.bookId, null, null);
                    }
                }
            }
        }
    }

    /**
     * Switches the button to "continue download" with the normal background and logs a "show"
     * stat. startFreeDownload and onResume use it once a download is running.
     */
    public final void showContinueDownloadButton() {
        if (this.submitButton != null) {
            String string = getResources().getString(R.string.novel_download_list_vip_btn_continue_download);
            if (!TextUtils.isEmpty(string)) {
                this.submitButton.setText(string);
                this.submitButton.setBackgroundResource(NightMode.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
                NovelUtils.sendBookCidStat("novel", "show", this.ubcPage, this.multiDownloadValue, "getback_download", this.bookId, null, null);
            }
        }
    }

    /**
     * Opens the half-buy purchase dialog so the user can top up. The dialog is created once, bound
     * to the root view, and reused. The account popup is dismissed first. Setting chargeStarted
     * makes the next onResume retry buyChapters.
     */
    public final void showPurchaseDialog() {
        if (!ActivityLauncher.isNetworkAvailable()) {
            TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        if (AccountManager.getInstance(this).isShowing()) {
            AccountManager.getInstance(this).dismiss();
        }
        if (this.purchaseDialog == null) {
            PurchaseDialog dialog = new PurchaseDialog(this, (ViewGroup) this.rootView, this);
            dialog.popupWindow.setClippingEnabled(false);
            this.purchaseDialog = dialog;
        }
        PurchaseDialog dialog = this.purchaseDialog;
        dialog.fromReader = false;
        dialog.source = "chapter_purchase";
        dialog.show(PurchaseDialog.PurchaseType.HALFBUY, this.purchaseParams);
        this.chargeStarted = true;
    }

    /**
     * Without network, only a toast is shown. Otherwise the adapter starts the download, the cover
     * view is shown, and the button becomes "continue download".
     */
    public final void startFreeDownload() {
        if (!ActivityLauncher.isNetworkAvailable()) {
            TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_failed_network).show();
        } else if (this.adapter != null) {
            DownloadListAdapter downloadListAdapter = this.adapter;
            downloadListAdapter.startDownload();
            setCoverVisibility(0);
            showContinueDownloadButton();
        }
    }

    /**
     * Handles every click that initVipViews routes to this activity, with the same 500 ms debounce
     * as onVipSubmitClick.
     */
    @Override
    public void onClick(View view) {
        int i;
        if (!AudioStateChecker.isFastClick(500L)) {
            // A coupon tap opens the dialog in discount mode, but only when a price result with
            // detail has arrived. The click stat is reported either way.
            if (view.getId() == R.id.novel_vip_price_coupon || view.getId() == R.id.novel_vip_coupon_detail_arrow) {
                if (AccountManager.getInstance(this).isShowing()) {
                    AccountManager.getInstance(this).dismiss();
                }
                if (this.purchaseDialog == null) {
                    PurchaseDialog dialog = new PurchaseDialog(this, (ViewGroup) this.rootView, this);
                    dialog.popupWindow.setClippingEnabled(false);
                    this.purchaseDialog = dialog;
                }
                if (this.priceInfo != null && this.priceInfo.detail != null) {
                    this.purchaseParams.coupon = this.priceInfo.detail.coupon;
                    this.purchaseDialog.show(PurchaseDialog.PurchaseType.DISCOUNT, this.purchaseParams);
                    this.purchaseDialog.refreshLayout();
                }
                ClickStatistics.reportCoupon("click");
                return;
            }
            // A banner tap only logs a stat here. The suffix is 1 when the book's download info
            // has vipStatus 1, and 0 otherwise, including when there is no info.
            if (view.getId() == R.id.novel_bottom_vip_banner_button || view.getId() == R.id.novel_bottom_vip_banner_layout) {
                DownloadItemInfo d = NovelDownloadManager.getDownloadInfo(this.bookId);
                if (d == null || d.vipStatus != 1) {
                    i = 0;
                } else {
                    i = 1;
                }
                NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, i != 0 ? "open_viphalf_1" : "open_viphalf_0", this.bookId, null, null);
            }
            if (view.getId() == R.id.novel_vip_submit) {
                onVipSubmitClick();
            }
            // A tap on the tip row opens the scheme from the adapter's download info. The tap is
            // ignored when there is no info or the scheme is empty.
            if (view.getId() == R.id.novel_vip_tip) {
                String str = "";
                if (this.adapter != null) {
                    DownloadListAdapter downloadListAdapter = this.adapter;
                    String str2 = str;
                    if (!TextUtils.isEmpty(downloadListAdapter.downloadInfo != null ? downloadListAdapter.downloadInfo.tipScheme : str)) {
                        DownloadListAdapter downloadListAdapter2 = this.adapter;
                        DownloadItemInfo downloadItemInfo = downloadListAdapter2.downloadInfo;
                        if (downloadItemInfo != null) {
                            str2 = downloadItemInfo.tipScheme;
                        }
                        AudioStateChecker.invokeScheme(str2);
                        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, "multidownload_explain", this.bookId, null, null);
                    }
                }
            }
        }
    }

    /**
     * If the base class reports a failed init, the activity finishes before touching any view, and
     * onDestroy then skips its cleanup. Later steps depend on this order: setupTransition comes
     * before setContentView, the extras are read before initViews passes bookId on, and
     * initVipViews runs before the first fetchChapterPrices, which writes into the price and
     * button views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!isInitSuccess()) {
            finish();
            return;
        }
        setupTransition();
        setContentView(R.layout.novel_download_list_activity);
        setImmersionEnabled(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.bookId = extras.getString("key_book_id");
                this.ubcPage = extras.getString("key_ubc_page");
            }
        }
        this.purchaseParams = new PurchaseModel.PurchaseParams();
        this.chargeStarted = false;
        initVipViews();
        initViews();
        NovelUtils.registerBusCallback(this, LoginEvent.class, new DownloadFinishListener(this));
        NovelUtils.registerBusCallback(this, IntHolder.class, new OzEventListener(this));
        NovelUtils.registerBusCallback(this, AbstractCrBase.class, new NzEventListener(this));
        NovelUtils.registerBusCallback(this, CrAdapter.class, new SzEventListener(this));
        EventBus2.INSTANCE.register(this, this);
        // The first price request and count use whatever the freshly created adapter reports as
        // selected. A null list counts as 0.
        ArrayList<BookItemBase> list = this.adapter.getSelectedChapters();
        fetchChapterPrices(list);
        updateSelectedCount(list != null ? list.size() : 0);
        // Static flag read elsewhere. onDestroy clears it again.
        NovelDownloadManager.isListShowing = true;
        NovelUtils.sendBookCidStat("novel", "show", this.ubcPage, this.multiDownloadValue, "page", this.bookId, null, null);
        ExceptionLogger.log("jdo oncreate = " + System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup happens only when onCreate got past its init check, matching what was registered
        // there.
        if (isInitSuccess()) {
            NovelUtils.unregisterBus(this);
            // Resets the download manager's shared state and listener when the list closes.
            NovelDownloadManager.reset();
            NovelDownloadManager.isListShowing = false;
            NovelDownloadManager.listener = null;
            EventBus2.INSTANCE.unregister(this, this);
        }
    }

    /**
     * Re-themes on every resume. If a purchase dialog was opened, the purchase is retried once on
     * return. While this book is downloading, the cover is shown, the selected count is zeroed,
     * the progress is shown in the price line, and the button reads "continue download". Otherwise
     * the cover is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        onNightModeChanged(NightMode.isNightMode());
        if (this.chargeStarted && this.adapter != null) {
            buyChapters();
            this.chargeStarted = false;
        }
        if (NovelDownloadManager.isDownloading(this.bookId)) {
            setCoverVisibility(0);
            updateSelectedCount(0);
            if (this.adapter != null && !isFinishing()) {
                updateProgress(NovelDownloadManager.getProgress());
            }
            showContinueDownloadButton();
        } else {
            setCoverVisibility(8);
        }
    }

    /**
     * Does nothing for a null context or an empty book id. Without network it shows the network
     * toast and returns.
     */
    public static void startActivity(Context context, String str, String from) {
        if (context != null && !TextUtils.isEmpty(str)) {
            if (!ActivityLauncher.isNetworkAvailable()) {
                TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_failed_network).show();
                return;
            }
            NovelAppHelper.getInstance();
            LoginManager.isLoggedIn();
            new DefaultValueHolder();
            NovelAppHelper.getInstance();
            new LoginArgs("login", "native", "novel_download");
        }
    }

    /**
     * needRefresh is assigned only after the network check passes. When the network is down, the
     * flag keeps its previous value.
     */
    public static void startActivityWithFlag(Context context, String str, String str2, boolean z) {
        if (!ActivityLauncher.isNetworkAvailable()) {
            TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        startActivity(context, str, str2);
        needRefresh = z;
    }

    /**
     * Gets the button text for the given chapters and price from NovelDownloadManager.
     * showChargeShowLog runs before setText because it compares the new text with the current one
     * and logs only on a change. An empty text leaves the button as it is.
     */
    public void updateVipState(ArrayList<BookItemBase> list, PriceInfo priceInfo) {
        if (this.submitButton != null) {
            String a = NovelDownloadManager.getButtonText(getApplicationContext(), list, getBookIdValue(), priceInfo);
            showChargeShowLog(a);
            if (!TextUtils.isEmpty(a)) {
                this.submitButton.setText(a);
                if (TextUtils.equals(a, getResources().getString(R.string.novel_download_list_vip_btn_no_chapters))) {
                    GradientDrawable gradientDrawable = (GradientDrawable) AudioStateChecker.getDrawable(R.drawable.novel_download_list_button_default_bg_day);
                    gradientDrawable.setColor(AudioStateChecker.getColor(R.color.GC60));
                    this.submitButton.setBackground(NightMode.isNightMode() ? AudioStateChecker.getDrawable(R.drawable.novel_download_list_button_default_bg_night) : gradientDrawable);
                } else {
                    this.submitButton.setBackgroundResource(NightMode.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
                }
            }
        }
    }

    /**
     * Shows the balance row even when priceInfo is null. A null result then returns and leaves the
     * previous price and priceInfo in place.
     */
    public final void updatePriceInfo(PriceInfo priceInfo) {
        if (isFinishing()) {
            return;
        }
        LinearLayout linearLayout = this.balanceContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
        if (priceInfo == null) {
            return;
        }
        this.priceInfo = priceInfo;
        if (this.priceText != null && priceInfo.detail != null) {
            // The coupon text and arrow are visible only when the detail carries a coupon.
            // formatPrice may hide them again for a free book.
            this.couponText.setVisibility(this.priceInfo.detail.coupon == null ? 8 : 0);
            this.couponArrow.setVisibility(this.priceInfo.detail.coupon == null ? 8 : 0);
            String formatPrice = formatPrice(priceInfo.detail.price);
            this.priceText.setText(formatPrice);
            // The need-to-pay line appears when the available amount is below the price. It shows
            // price minus balance, so a price of 120 with a balance of 50 shows 70.
            if (this.needPayText != null && priceInfo.available < priceInfo.detail.price) {
                String string = String.format(getString(R.string.novel_download_list_vip_pay_diff), Integer.valueOf(priceInfo.detail.price - priceInfo.balance));
                this.needPayText.setVisibility(0);
                this.needPayText.setText(string);
                if (this.chargeStarted) {
                    TempFreeToast.makeText(AppContext.getContext(), R.string.novel_download_list_toast_charge).showToast(false);
                    this.chargeStarted = false;
                }
                // formatPrice set freePrice for a free book, so the need-to-pay line is hidden
                // here and the flag is reset.
                if (this.freePrice) {
                    this.needPayText.setVisibility(8);
                    this.freePrice = false;
                }
            } else if (this.needPayText != null) {
                this.needPayText.setVisibility(8);
            }
        } else {
            // No detail: the default price text is shown and the coupon and need-to-pay views are
            // hidden.
            if (this.priceText != null) {
                this.priceText.setText(getResources().getString(R.string.novel_download_list_vip_price_default));
            }
            this.needPayText.setVisibility(8);
            this.couponText.setVisibility(8);
            this.couponArrow.setVisibility(8);
        }
        if (this.balanceText != null) {
            String format = String.format(getString(R.string.novel_download_list_vip_balance), Integer.valueOf(priceInfo.balance));
            this.balanceText.setText(format);
        }
    }

    /**
     * Static forwarders that let helper classes call private-style members of this activity.
     */
    public static void callStartFreeDownload(NovelDownloadListActivity activity) {
        activity.startFreeDownload();
    }

    public static void callUpdatePriceInfo(NovelDownloadListActivity activity, PriceInfo priceInfo) {
        activity.updatePriceInfo(priceInfo);
    }

    public static String getBookId(NovelDownloadListActivity activity) {
        return activity.bookId;
    }

    public static String getTagName() {
        return "NovelDownloadListActivity";
    }

    @Override
    public void onPurchaseDialogDismissed() {
    }

    /**
     * Only with network: marks the shared refresh flag and reloads the adapter if it asks for it.
     */
    @Override
    public void onLoginSuccess() {
        if (ActivityLauncher.isNetworkAvailable()) {
            needRefresh = true;
            if (this.adapter != null && this.adapter.needReload()) {
                this.adapter.reload();
            }
        }
    }

    /**
     * Stores the new state and redraws the select-all icon right away.
     */
    public void setSelectStatus(ChapterStatus chapterStatus) {
        this.selectStatus = chapterStatus;
        updateSelectAllIcon();
    }

    /**
     * Each update is posted to a view's message queue, so the runnables run on the UI thread. The
     * banner text is updated only when the text is non-empty.
     */
    public void updateTexts(String str, final boolean z) {
        if (this.vipBannerLayout != null) {
            this.balanceContainer.post(new TextPostRunnable(this, str));
        }
        if (this.vipBannerText != null && !TextUtils.isEmpty(str)) {
            this.vipBannerText.post(new SetTextRunnable(this, str));
        }
        if (this.vipBannerButton != null) {
            this.vipBannerButton.post(new StatusPostRunnable(this, z));
        }
    }

    /**
     * Draws a group into the sticky header: the select icon comes from the group's status and the
     * arrow from whether it is expanded. The title shows the 0-based indices of the first and last
     * chapter as 1-based numbers. Indices 0 and 49 give a range of 1 to 50, and equal indices give
     * a single chapter title. A null group changes nothing.
     */
    public void updateChapterHeader(ExpandableItem expandableItem) {
        if (expandableItem != null) {
            this.currentGroup = expandableItem;

            if (expandableItem.selectStatus == ChapterStatus.STATUS_YES_CHECK) {
                this.headerSelectIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_all_select));
            } else if (expandableItem.selectStatus == ChapterStatus.STATUS_NO_CHECK) {
                this.headerSelectIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_not_select));
            } else if (expandableItem.selectStatus == ChapterStatus.STATUS_PART_CHECK) {
                this.headerSelectIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_part_select));
            } else if (expandableItem.selectStatus == ChapterStatus.STATUS_DOWNLOADED) {
                this.headerSelectIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_all_downloaded));
            } else if (expandableItem.selectStatus == ChapterStatus.STATUS_CANT_NOT_CHECK) {
                this.headerSelectIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_cant_not_select));
            }
            this.headerExpandIcon.setImageDrawable(AudioStateChecker.getDrawable(expandableItem.expanded ? R.drawable.novel_download_chapter_list_open : R.drawable.novel_download_chapter_list_close));
            ArrayList<BookItemBase> arrayList = expandableItem.chapters;
            if (arrayList != null && arrayList.size() > 0) {
                BookItemBase bookItemBase = arrayList.get(0);
                BookItemBase bookItemBase2 = arrayList.get(arrayList.size() - 1);
                if (bookItemBase != null && bookItemBase2 != null) {
                    int i = bookItemBase.index;
                    int i2 = bookItemBase2.index;
                    String string = i == i2 ? String.format(getResources().getString(R.string.novel_download_list_chapter_cell_title), Integer.valueOf(i + 1)) : String.format(getResources().getString(R.string.novel_download_list_interval_cell_duration), Integer.valueOf(i + 1), Integer.valueOf(i2 + 1));
                    this.headerTitle.setText(string);
                }
            }
        }
    }

    /**
     * Runs the base handling first and then reapplies this screen's colors.
     */
    @Override
    public void onNightModeChanged(boolean z) {
        super.onNightModeChanged(z);
        applyTheme();
    }

    /**
     * Steps the select-all state: DOWNLOADED is ignored, YES becomes NO ("delete_all"), and any
     * other state becomes YES ("select_all"). When the state was PART, the adapter has no
     * selectable chapters, and the download info has selectAllDisabled, the result is NO instead
     * of YES. The adapter is then updated, the icon redrawn, and the list selection refreshed.
     */
    public void toggleSelectAll(boolean report, boolean downloadAll) {
        String ubc_msg_value;
        if (this.selectStatus != ChapterStatus.STATUS_DOWNLOADED && !isFinishing()) {
            ubc_msg_value = "select_all";
            if (this.selectStatus == ChapterStatus.STATUS_PART_CHECK) {
                this.selectStatus = ChapterStatus.STATUS_YES_CHECK;
                if (this.adapter != null && !this.adapter.hasSelectableChapters()) {
                    DownloadItemInfo d = NovelDownloadManager.getDownloadInfo(this.bookId);
                    if (d != null && d.selectAllDisabled) {
                        this.selectStatus = ChapterStatus.STATUS_NO_CHECK;
                        ubc_msg_value = "delete_all";
                    }
                }
            } else if (this.selectStatus != ChapterStatus.STATUS_YES_CHECK) {
                this.selectStatus = ChapterStatus.STATUS_YES_CHECK;
            } else {
                this.selectStatus = ChapterStatus.STATUS_NO_CHECK;
                ubc_msg_value = "delete_all";
            }
            if (report) {
                NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, ubc_msg_value, this.bookId, null, null);
            }
            if (this.adapter != null) {
                this.adapter.setAllSelectStatus(this.selectStatus, downloadAll);
            }
            updateSelectAllIcon();
            if (this.adapter != null && !isFinishing()) {
                this.adapter.refreshSelection();
            }
        }
    }

    /**
     * Toggles the VIP area. The first time it is shown, a stat is logged with suffix 1 or 0 from
     * isVip.
     */
    public void updateVipArea(boolean show, boolean isVip) {
        if (this.vipArea != null) {
            this.vipArea.setVisibility(show ? 0 : 8);
        }
        if (show && !this.vipBannerShown) {
            NovelUtils.sendBookCidStat("novel", "show", this.ubcPage, this.multiDownloadValue, isVip ? "open_viphalf_1" : "open_viphalf_0", this.bookId, null, null);
            this.vipBannerShown = true;
        }
    }

    /**
     * Draws the top select-all icon for the current selectStatus. All five states have their own
     * drawable.
     */
    public void updateSelectAllIcon() {
        if (this.selectAllIcon != null) {
            if (this.selectStatus == ChapterStatus.STATUS_DOWNLOADED) {
                this.selectAllIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_all_downloaded));
            } else if (this.selectStatus == ChapterStatus.STATUS_CANT_NOT_CHECK) {
                this.selectAllIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_cant_not_select));
            } else if (this.selectStatus == ChapterStatus.STATUS_YES_CHECK) {
                this.selectAllIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_all_select));
            } else if (this.selectStatus == ChapterStatus.STATUS_NO_CHECK) {
                this.selectAllIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_not_select));
            } else if (this.selectStatus == ChapterStatus.STATUS_PART_CHECK) {
                this.selectAllIcon.setBackground(AudioStateChecker.getDrawable(R.drawable.novel_download_chapters_part_select));
            }
        }
    }

    /**
     * Called with the new selection. It updates the count and then re-prices, and the re-pricing
     * is skipped if the cids are unchanged or a download is running.
     */
    public void onChaptersChanged(final ArrayList<BookItemBase> arrayList) {
        updateSelectedCount(arrayList != null ? arrayList.size() : 0);
        fetchChapterPrices(arrayList);
    }

    public String getBookIdValue() {
        return this.bookId;
    }

    public String getUbcPage() {
        return this.ubcPage;
    }

    /**
     * Binds the bottom price area and registers this activity as the click listener for the banner
     * button and layout, the coupon text and arrow, the submit button, and the tip row, all of
     * which onClick handles. The VIP area starts hidden until updateVipArea shows it.
     */
    public final void initVipViews() {
        this.vipArea = (LinearLayout) findViewById(R.id.novel_bottom_vip_area);
        this.vipArea.setVisibility(8);
        this.vipBannerLayout = (RelativeLayout) findViewById(R.id.novel_bottom_vip_banner_layout);
        ImageView imageView = (ImageView) findViewById(R.id.novel_bottom_vip_banner_icon);
        this.vipBannerText = (TextView) findViewById(R.id.novel_bottom_vip_banner_text);
        this.vipBannerButton = (TextView) findViewById(R.id.novel_bottom_vip_banner_button);
        this.vipBannerButton.setOnClickListener(this);
        this.vipBannerLayout.setOnClickListener(this);
        this.vipBannerNightMask = findViewById(R.id.novel_bottom_vip_banner_night_mask);
        this.selectedChapterText = (TextView) findViewById(R.id.novel_vip_selected_chapter);
        this.priceText = (TextView) findViewById(R.id.novel_vip_price);
        this.couponText = (TextView) findViewById(R.id.novel_vip_price_coupon);
        this.couponText.setOnClickListener(this);
        this.couponArrow = (ImageView) findViewById(R.id.novel_vip_coupon_detail_arrow);
        this.couponArrow.setOnClickListener(this);
        this.balanceContainer = (LinearLayout) findViewById(R.id.novel_vip_balance_container);
        this.balanceText = (TextView) findViewById(R.id.novel_vip_balance);
        this.needPayText = (TextView) findViewById(R.id.novel_vip_need_pay);
        this.submitButton = (TextView) findViewById(R.id.novel_vip_submit);
        this.submitButton.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.novel_vip_tip)).setOnClickListener(this);
        this.tipDownloadText = (TextView) findViewById(R.id.novel_vip_tip_download);
        this.tipDeclarationText = (TextView) findViewById(R.id.novel_vip_tip_declaration);
        NovelIconLoader novelIconLoader = new NovelIconLoader();
        Resources resources = getResources();
        // Loads the banner background into the banner layout by name.
        novelIconLoader.loadShelfIcon(this, resources, this.vipBannerLayout, "novel_download_chapters_vip_bg");
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void onItemCountChanged(int i) {
    }

    /**
     * true gives "multi_download_1" and false gives "multi_download_0". Later stats use the new
     * value.
     */
    public void setMultiDownloadMode(boolean z) {
        String str = "multi_download_1";
        if (!z) {
            str = "multi_download_0";
        }
        this.multiDownloadValue = str;
    }

    public void onDataEmpty() {
    }

    /**
     * Hands the shimmer change to the main thread, so this can be called from any thread.
     */
    public void showShimmerLoading(boolean z) {
        NovelUtils.runOnMainThread(new NovelDownloadShimmerRunnable(this, z));
    }

    /**
     * Passes slide-in-from-bottom, hold, hold, and slide-out-to-bottom animations, so the screen
     * rises from and falls back to the bottom edge.
     */
    public final void setupTransition() {
        int slideIn = R.anim.novel_styles_slide_in_from_bottom;
        int hold = R.anim.novel_styles_hold;
        setPendingTransition(slideIn, hold, hold, R.anim.novel_styles_slide_out_to_bottom);
    }

    /**
     * An empty tip hides the tip bar. A non-empty tip shows the bar with the text and hides the
     * title divider instead.
     */
    public void updateTopTip(String str) {
        View view2;
        if (TextUtils.isEmpty(str)) {
            view2 = this.topTip;
        } else {
            this.topTip.setVisibility(0);
            this.topTipText.setText(str);
            view2 = this.titleDivider;
        }
        view2.setVisibility(8);
    }

    /**
     * Posts the night-mode change to the main thread.
     */
    public void postNightMode(boolean z) {
        NovelUtils.runOnMainThread(new NightModePostRunnable(this, z));
    }

    /**
     * Logs a "show" stat only when the new button text differs from the current one. The free text
     * logs free_download, the pay text logs pay_download, and the charge text logs
     * charge_pay_download. Any other text, including the "whole" variants, logs nothing.
     */
    public final void showChargeShowLog(String str) {
        String ubc_msg_value;
        if (!TextUtils.isEmpty(str) && !str.equals(this.submitButton.getText().toString())) {
            String str2 = "free_download";
            if (str.equals(getResources().getString(R.string.novel_download_list_vip_btn_free_download))) {
                ubc_msg_value = str2;
            } else {
                str2 = "pay_download";
                if (str.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download))) {
                    ubc_msg_value = str2;
                } else {
                    if (str.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download))) {
                        str2 = "charge_pay_download";
                        NovelUtils.sendBookCidStat("novel", "show", this.ubcPage, this.multiDownloadValue, str2, this.bookId, null, null);
                    }
                    return;
                }
            }
            NovelUtils.sendBookCidStat("novel", "show", this.ubcPage, this.multiDownloadValue, ubc_msg_value, this.bookId, null, null);
        }
    }

    @Override
    public void onStatusChanged(int i) {
    }

    /**
     * Builds the price line and resets freePrice on every call. If any selected chapter has status
     * 3 or 10, the VIP or non-VIP price template is used with the given amount. Otherwise a free
     * book is shown as 0, with the coupon views hidden and freePrice set. Anything else uses the
     * plain template, so 30 is formatted into it as 30.
     */
    public final String formatPrice(int i) {
        this.freePrice = false;
        boolean g = NovelDownloadManager.isVipBook(this.bookId);
        DownloadListAdapter downloadListAdapter = this.adapter;
        if (downloadListAdapter != null && downloadListAdapter.getSelectedChapters() != null) {
            for (BookItemBase bookItemBase : this.adapter.getSelectedChapters()) {
                if (bookItemBase.status == 3 || bookItemBase.status == 10) {
                    if (g) {
                        return String.format(getString(R.string.novel_download_list_vip_coupon_vip_price), Integer.valueOf(i));
                    }
                    return String.format(getString(R.string.novel_download_list_vip_coupon_baidu_price), Integer.valueOf(i));
                }
            }
        }
        if (NovelDownloadManager.isFreeBook(this.bookId)) {
            this.couponText.setVisibility(8);
            this.couponArrow.setVisibility(8);
            this.freePrice = true;
            return String.format(getString(R.string.novel_download_list_vip_price), Integer.valueOf(0));
        }
        return String.format(getString(R.string.novel_download_list_vip_price), Integer.valueOf(i));
    }

    /**
     * Logs the VIP selection click with suffix 1 only when the download info exists and has
     * vipStatus 1.
     */
    public void reportSelectVip() {
        DownloadItemInfo d = NovelDownloadManager.getDownloadInfo(this.bookId);
        int i = d != null && d.vipStatus == 1 ? 1 : 0;
        NovelUtils.sendBookCidStat("novel", "click", this.ubcPage, this.multiDownloadValue, i != 0 ? "select_vip_1" : "select_vip_0", this.bookId, null, null);
    }

    @Override
    public void onPointerCaptureChanged(boolean z) {
    }

    /**
     * Takes a View visibility constant such as 0 (visible) or 8 (gone). The call is skipped before
     * the cover is bound.
     */
    public void setCoverVisibility(int i) {
        View view = this.coverView;
        if (view != null) {
            view.setVisibility(i);
        }
    }

    // Keeps the sticky group header in place and in sync with the first visible group while scrolling.
    public void updateHeaderOnScroll() {
        if (isFinishing()) {
            return;
        }
        // If the row after the first visible one is a group and its top is above headerHeight, the
        // header is moved up by the overlap. With headerHeight 120 and a top of 80, y becomes -40,
        // so the next group pushes the header out.
        ListItem2 nextItem = this.adapter.getItemAt(this.firstVisiblePosition + 1);
        if (nextItem instanceof ExpandableItem) {
            ExpandableItem nextGroup = (ExpandableItem) nextItem;
            if (nextGroup == null) {
                return;
            }
            View d = this.layoutManager.findViewByPosition(this.firstVisiblePosition + 1);
            if (d != null) {
                if (!(this.headerHeight <= ((float) d.getTop()))) {
                    if (this.headerHeight > ((float) d.getTop())) {
                        this.headerItem.setY(-(this.headerHeight - ((float) d.getTop())));
                    }
                } else {
                    this.headerItem.setY(0.0f);
                }
            }
        } else {
            this.headerItem.setY(0.0f);
        }
        // When the first visible row changes, the cached position is updated and the header snaps
        // back to y 0.
        if (this.firstVisiblePosition != this.layoutManager.findFirstVisibleItemPosition()) {
            this.firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
            this.headerItem.setY(0.0f);
        }
        ViewGroup viewGroup = this.headerItem;
        int i = 8;
        // At position 0 the list's own top row is showing, so the sticky header is hidden and the
        // method stops.
        viewGroup.setVisibility(this.firstVisiblePosition == 0 ? 8 : 0);
        int i2 = this.firstVisiblePosition;
        if (i2 == 0) {
            return;
        }
        ListItem2 f2 = this.adapter.getItemAt(i2);
        // A collapsed group at the top hides the header. An expanded one keeps it visible and goes
        // on to redraw it.
        if (f2 != null && f2 instanceof ExpandableItem) {
            ExpandableItem expandableItem = (ExpandableItem) f2;
            this.headerItem.setVisibility(expandableItem.expanded ? 0 : i);
            if (!expandableItem.expanded) {
                return;
            }
        }
        // The header shows either the group at the top or, for a chapter row, that chapter's
        // parent group. Other item types, or a chapter without a parent, leave the header as it
        // is.
        ListItem2 f3 = this.adapter.getItemAt(this.firstVisiblePosition);
        ExpandableItem header;
        if (f3 instanceof ExpandableItem) {
            header = (ExpandableItem) f3;
        } else {
            if (!(f3 instanceof BookItemBase)) {
                return;
            }
            header = ((BookItemBase) f3).parent;
            if (header == null) {
                return;
            }
        }
        updateChapterHeader(header);
    }

    /**
     * Writes the number of selected chapters into the bottom area. onResume passes 0 while a
     * download is running.
     */
    public final void updateSelectedCount(int i) {
        if (this.selectedChapterText != null) {
            String str = String.format(getString(R.string.novel_download_list_vip_chapters_select), Integer.valueOf(i));
            this.selectedChapterText.setText(str);
        }
    }

    /**
     * Only values from 1 to 100 are shown. The progress text with a "%" appended, for example 45%,
     * replaces the price, and the coupon and balance views are hidden. 0 or values above 100
     * change nothing.
     */
    public void updateProgress(int i) {
        if (i > 0 && i <= 100) {
            String str = String.format(getString(R.string.novel_download_list_process), Integer.valueOf(i)) + "%";
            this.priceText.setText(str);
            this.couponText.setVisibility(8);
            this.couponArrow.setVisibility(8);
            this.balanceContainer.setVisibility(8);
        }
    }
}
