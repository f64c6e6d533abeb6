/*
 * Hosts a vertically paged feed of cards. Lifecycle callbacks set up the scene, category and ad
 * request, build the pager and its adapter, and ask a DrawPresenter for data, which comes back
 * through onDataLoaded into the adapter. The scene, mode and categoryName fields are shared by the
 * presenter, adapter and ad request, and initCategory pushes category changes to each of them.
 * setDataBundle or setDrawParams should be called before onCreate, because onCreate derives scene,
 * category and ad parameters from them. The static accessors at the end let outside helpers read
 * and change fragment state through a fragment reference.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DrawFragment extends BaseFragment3 implements IDrawView {

    /**
     * Shared by every instance and left at -1 until initScreenSize runs in onViewCreated.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;

    /**
     * Selects the behaviour branch. Mode 2 never triggers presenter loads and disables load-more.
     * Mode 3 hands bundle items to loadFrom. Only mode 0 uses the draw luck scene and starts the
     * immersion tracker on resume.
     */
    public int mode = 0;
    public DPWidgetDrawParams drawParams;
    public ItemListBuilder dataBundle;
    public String scene;
    public String categoryName;
    public int sourceType;

    public AdRequest adRequest;

    public com.bytedance.sdk.dp.proguard.u.e_2 drawAdapter;
    public VerticalViewPager viewPager;
    public DPRefreshLayout refreshLayout;
    public DPErrorView errorView;
    public ProgressBar progressBar;
    public ImageView closeView;
    public DPDrawGuideView guideView;

    public boolean loading = false;

    public DrawReportPage reportHolder;

    public com.bytedance.sdk.dp.proguard.ak.a dialogHolder;

    /**
     * Last position passed to selectPage; createReporter reads the item at this position.
     */
    public int currentPosition;
    /**
     * Guards the first automatic selection of page 0; see selectPage.
     */
    public boolean firstLoad = true;
    public boolean hasPendingData = false;
    /**
     * Snapshot of the ad settings version; onResume reloads when the live version differs from it.
     */
    public int themeVersion = AdSettings.getInstance().getVersion();
    public boolean visible;

    /**
     * Set from outside once a report finishes; onShow turns the pair into a single toast.
     */
    public boolean reportPending = false;
    public boolean reportSuccess = false;

    public SceneTracker immersionReporter;

    public DrawCommentFragment backHandler;

    public FloatWidgetHolder dataHolder;
    public FloatWidget feedController;

    /**
     * Created with the instance so the same objects are passed in the resume, pause and destroy
     * calls.
     */
    public final NetworkChangeListener networkListener = new DrawNetworkChangeListener(this);
    public DataSetObserver dataObserver = new EmptyStateObserver(this);
    public final CardEventListener eventListener = new EventForwardingListener(this);

    /**
     * Category must be resolved before initAdParams, because the ad request copies categoryName;
     * scene is settled first, since both of them read it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A scene already set by setDataBundle wins over drawParams.mScene; with neither, scene
        // becomes the empty string.
        if (TextUtils.isEmpty(scene)) {
            scene = drawParams == null ? "" : drawParams.mScene;
        }
        initCategory();
        initAdParams();

        if (immersionReporter == null) {
            immersionReporter = new SceneTracker(rootView, categoryName, "immersion");
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;

        DPGlobalReceiver.a(networkListener);
        // After the first resume, page 0 is selected here, because selectPage ignores page 0 while
        // the fragment is hidden and firstLoad is still true. firstLoad is cleared first so that
        // guard passes.
        if (firstLoad) {
            firstLoad = false;
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                selectPage(0);
            }
        } else {
            // On later resumes the adapter call is skipped while a report page is open or a load
            // is running.
            if (drawAdapter != null && reportHolder == null && !loading) {
                drawAdapter.a();
            }
        }

        if (immersionReporter != null && mode == 0) {
            immersionReporter.start(scene);
        }

        // 网络可用且没有数据时再次获取数据
        if (NetworkAvailability.isAvailable(getContext())) {
            // Also needs an empty adapter, a mode other than 2, and no bundle items that onVisible
            // would show instead.
            if (drawAdapter != null && drawAdapter.getCount() <= 0 && mode != 2 && presenter != null) {
                if (dataBundle == null || !dataBundle.hasItems()) {
                    ((DrawPresenter) presenter).loadData();
                }
            }
        }

        // Example: version 5 at construction and 6 now reloads once and stores 6, so the next
        // resume does not reload again. In mode 2 the stored version is not updated either.
        if (mode != 2 && themeVersion != AdSettings.getInstance().getVersion()) {
            if (presenter != null) {
                ((DrawPresenter) presenter).loadData();
            }
            themeVersion = AdSettings.getInstance().getVersion();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;

        // Paired with the DPGlobalReceiver.a call made with the same listener object in onResume.
        DPGlobalReceiver.b(networkListener);
        if (drawAdapter != null) {
            drawAdapter.b();
        }

        if (immersionReporter != null) {
            immersionReporter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DpEventBus.getInstance().unregister(eventListener);

        if (drawAdapter != null) {
            drawAdapter.a(viewPager);
        }
        if (dialogHolder != null) {
            if (dialogHolder.isShowing()) {
                dialogHolder.dismiss();
            }
            dialogHolder.a((com.bytedance.sdk.dp.proguard.ak.a.a_2) null);
            dialogHolder = null;
        }
        DPGlobalReceiver.b(networkListener);
        if (drawAdapter != null) {
            // Matches the registerDataSetObserver call in onViewCreated.
            drawAdapter.unregisterDataSetObserver(dataObserver);
        }

        if (immersionReporter != null) {
            immersionReporter.stop();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Uses drawParams.hashCode(), the same value initAdParams stored on the ad request with
        // setParamsHash. Without drawParams that hash was 0, and nothing is released here.
        if (drawParams != null) {
            AdManager2.getInstance().release(drawParams.hashCode());
        }
    }

    @Override
    public boolean canBackPress() {
        // Returns true only when there is neither a back handler nor a report page. When a back
        // handler exists, handleBackPress is still called, but the result is false whatever it
        // returns.
        boolean canBackPress = false;
        if (backHandler != null) {
            canBackPress = backHandler.handleBackPress();
        }
        return !canBackPress && backHandler == null && reportHolder == null;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DpEventBus.getInstance().register(eventListener);
        // refreshLayout is assigned in onViewCreated, so this must run after it; load-more is off
        // in mode 2.
        refreshLayout.setLoadEnable(mode != 2);

        // Bundle items take precedence: mode 3 passes them to the presenter, mode 2 gives them to
        // the adapter unchanged, and other modes first run them through prepareItems.
        if (dataBundle != null && dataBundle.hasItems()) {
            if (mode == 3) {
                ((DrawPresenter) presenter).loadFrom(dataBundle.items);
            } else if (mode == 2) {
                drawAdapter.b(dataBundle.items);
            } else {
                drawAdapter.b(((DrawPresenter) presenter).prepareItems(dataBundle.items));
            }
        } else {
            // Without bundle items, a single preloaded card, if there is one, is wrapped in a
            // one-item list; otherwise a full load starts. Mode 2 loads nothing.
            if (mode != 2) {
                CardItem preload = DrawPreloadCache.getInstance().takePreloaded();
                if (preload != null) {
                    List<CardItem> items = new ArrayList<>();
                    items.add(preload);
                    ((DrawPresenter) presenter).loadWithPreload(items);
                } else {
                    ((DrawPresenter) presenter).loadData();
                }
            }
        }
        // Passing the current type as both the old and the new value replays the present network
        // state to the listener each time the fragment becomes visible.
        int status = NetworkAvailability.getNetworkType(getContext());
        networkListener.onNetworkChanged(status, status);
    }

    @Override
    public void onShow() {
        super.onShow();

        // The toast appears once per finished report, because reportPending is cleared after it.
        if (reportPending) {
            if (reportSuccess) {
                ToastUtils2.show(getActivity(), getResources().getString(R.string.ttdp_report_success_tip));
            } else {
                ToastUtils2.show(getActivity(), getResources().getString(R.string.ttdp_report_fail_tip));
            }
            reportPending = false;
        }
    }

    @Override
    public void onViewCreated(View root) {
        // Fills the shared static screen size before any views are looked up.
        initScreenSize();

        // Mode 0 picks the draw scene; every other mode picks the play-activity scene.
        int luckScene;
        if (mode == 0) {
            luckScene = DPLuck.SCENE_DRAW;
        } else {
            luckScene = DPLuck.SCENE_PLAY_ACTIVITY;
        }
        attachView(LuckGlobal.getView(getContext(), luckScene));

        // hasPendingData becomes true only when the float widget exists and has a view; the
        // callback is attached even when there is no view.
        if (DrawHelper.isFloatWidgetEnabled()) {
            feedController = FloatWidgetFactory.create(getContext());
            if (feedController != null) {
                if (feedController.getView() != null) {
                    hasPendingData = true;
                    attachView(feedController.getView());
                }
                feedController.setListener(new FloatWidgetCallback(this));
            }
        }

        // Built even when feedController is null.
        dataHolder = new FloatWidgetHolder(feedController);
        refreshLayout = (DPRefreshLayout) findViewById(R.id.ttdp_draw_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false); // 默认不能下拉刷新
        refreshLayout.setOnLoadListener(new LoadMoreListener(this));

        progressBar = (ProgressBar) findViewById(R.id.ttdp_draw_progress);

        closeView = (ImageView) findViewById(R.id.ttdp_draw_close);
        // The bundled close icon is applied only when the settings provide no custom one.
        if (!AdSettings.getInstance().hasCustomCloseIcon()) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.ttdp_close));
        }
        closeView.setOnClickListener(new DrawCloseListener(this));
        if (drawParams != null && drawParams.mIsHideClose) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_error_view);
        errorView.setRetryListener(new RetryClickListener(this));

        // The adapter receives all of its settings before viewPager.setAdapter. The data observer
        // is registered so that adapter changes reach EmptyStateObserver.
        drawAdapter = new com.bytedance.sdk.dp.proguard.u.e_2(getContext());
        drawAdapter.a(mode);
        drawAdapter.b(sourceType);
        drawAdapter.b(scene);
        drawAdapter.a(categoryName);
        drawAdapter.a(adRequest);
        drawAdapter.a(drawParams);
        drawAdapter.a(new DrawAdapterListener(this));
        drawAdapter.registerDataSetObserver(dataObserver);
        viewPager = (VerticalViewPager) findViewById(R.id.ttdp_draw_pager);
        viewPager.setAdapter(drawAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.a(new DrawPageChangeListener(this));
    }

    @Override
    public void onDataLoaded(boolean newData, List data) {
        // When newData is true, the host's refresh-finish listener is told; any exception it
        // throws is logged and swallowed, so the UI update below still runs.
        if (newData) {
            if (drawParams != null && drawParams.mListener != null) {
                try {
                    drawParams.mListener.onDPRefreshFinish();
                } catch (Throwable throwable) {
                    DpLogger.error("DPDrawFragment", "error occurred: IDPDrawListener.onDPRefreshFinish()", throwable);
                }
            }
        }
        // Both spinners are stopped whatever the result.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        if (newData) {
            // firstLoad is set again, so the selectPage(0) below is skipped while the fragment is
            // hidden and redone by the next onResume.
            firstLoad = true;
            if (data != null && !data.isEmpty()) {
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.a(0, false);
                }
                drawAdapter.a(data);
                if (viewPager.getCurrentItem() == 0) {
                    selectPage(viewPager.getCurrentItem());
                }
            }
        } else {
            // Otherwise the list goes through the adapter's other path, but only when it is
            // non-empty.
            if (data != null && !data.isEmpty()) {
                drawAdapter.b(data);
            }
        }

        if (drawAdapter != null) {
            // Passes true exactly when the adapter ends up with no items, including when a null or
            // empty list arrived.
            errorView.a(drawAdapter.getCount() <= 0);
        }
    }

    /**
     * Maps the bundle's index, tag and count to mode, scene and sourceType. Call it before
     * onCreate so the scene is used there, and before onViewCreated so the adapter gets these
     * values.
     */
    public void setDataBundle(@NonNull ItemListBuilder dataBundle) {
        this.dataBundle = dataBundle;
        this.mode = dataBundle.index;
        this.scene = dataBundle.tag;
        this.sourceType = dataBundle.count;
    }

    /**
     * Each call builds a new DrawReportPage through createReporter.
     */
    @Nullable
    @Override
    public android.app.Fragment getReportFragment2() {
        return createReporter().getFragment2();
    }

    @NonNull
    @Override
    public Fragment getReportFragment() {
        return createReporter().getFragment();
    }

    @Override
    public void refresh() {
        // Only reloads while the activity exists and is not finishing, and never in mode 2.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mode != 2) {
                ((DrawPresenter) presenter).loadData();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Copies the current params, ad request, mode, category and scene. Later changes reach the
     * presenter only through calls such as those in initCategory.
     */
    public DrawPresenter newPresenter() {
        DrawPresenter drawPresenter = new DrawPresenter();
        drawPresenter.setDrawParams(drawParams);
        drawPresenter.setAdRequest(adRequest);
        drawPresenter.setMode(mode);
        drawPresenter.setCategory(categoryName);
        drawPresenter.setScene(scene);
        return drawPresenter;
    }

    public void setDrawParams(@NonNull DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
    }

    /**
     * Maps the scene to a category, falling back to a fixed default when the mapping is empty,
     * then pushes the result to each holder that exists yet. In onCreate this runs before
     * initAdParams, so the ad request is filled from categoryName there instead.
     */
    public final void initCategory() {
        categoryName = SceneCategoryMapper.getCategory(scene);
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = "hotsoon_video_detail_draw";
        }
        if (adRequest != null) {
            adRequest.setCategory(categoryName);
        }
        if (presenter != null) {
            ((DrawPresenter) presenter).setCategory(categoryName);
            ((DrawPresenter) presenter).setAdRequest(adRequest);
        }
        if (drawAdapter != null) {
            drawAdapter.a(categoryName);
            drawAdapter.a(adRequest);
        }

        if (immersionReporter != null) {
            immersionReporter.setCategory(categoryName);
        }
    }

    public final void initAdParams() {
        // drawParams wins. Without it, the bundle's name and desc are used; with neither, both ids
        // are empty strings.
        String codeId = drawParams == null ? dataBundle == null ? "" : dataBundle.name : drawParams.mAdCodeId;
        String nativeCodeId = drawParams == null ? dataBundle == null ? "" : dataBundle.desc : drawParams.mNativeAdCodeId;
        int adType = 1;
        // Example: when DrawHelper.shouldUseNativeAd accepts the pair, adType becomes 4 and the
        // native id replaces codeId; otherwise adType stays 1 with the plain id.
        if (DrawHelper.shouldUseNativeAd(codeId, nativeCodeId)) {
            adType = 4;
            codeId = nativeCodeId;
        }
        // Without drawParams, both the offset and the params hash stay 0.
        int hashCode = 0;
        int offset = 0;
        if (drawParams != null) {
            offset = drawParams.mAdOffset;
            hashCode = drawParams.hashCode();
        }

        adRequest = AdRequest.create(scene);
        adRequest.setCodeId(codeId);
        adRequest.setParamsHash(hashCode);
        adRequest.setCategory(categoryName);
        // Width is the screen width converted from pixels to dp; height is derived from the ad
        // offset.
        adRequest.setWidth(AdUtils.px2dp(AdUtils.getScreenWidth(AdManager.getContext())));
        adRequest.setHeight(DrawAdViewHolder.computeHeightOffset(offset));

        IDPAdListener adListener = drawParams == null ? null : drawParams.mAdListener;
        AdManager2.getInstance().setAdListener(adType, adRequest, adListener);
        // Preload is skipped when DrawHelper disables it for the current mode; the listener setup
        // and loadAd run regardless.
        if (!DrawHelper.isAdPreloadDisabled(mode)) {
            AdManager2.getInstance().preload(adRequest, 0);
        }

        IDPAdListener defaultAdListener = drawParams == null ? null : drawParams.mAdListener;
        AdManager2.getInstance().loadAd(adType, adRequest, defaultAdListener);
    }

    public final void selectPage(int position) {
        // Page 0 is not selected while the fragment is hidden during the first load; onResume
        // clears firstLoad and calls this again.
        if (position == 0 && !visible && firstLoad) {
            return;
        }
        currentPosition = position;
        // Scans the pager's attached children for the holder stored as a view tag whose position
        // matches. That holder goes to the adapter with the loading flag, and the scan stops at
        // the first match. An AdDialog holder also clears firstLoad.
        int childCount = viewPager.getChildCount();
        Object data = drawAdapter.d(position);
        for (int i = 0; i < childCount; ++i) {
            View child = viewPager.getChildAt(i);
            if (child.getTag() instanceof BaseListViewHolder) {
                BaseListViewHolder holder = (BaseListViewHolder) child.getTag();
                if (position == holder.getPosition()) {
                    if (drawAdapter != null) {
                        drawAdapter.a(position, holder, loading);
                    }
                    if (holder instanceof AdDialog) {
                        firstLoad = false;
                    }
                    break;
                }
            }
        }

        // The item was looked up before the scan, so a DataEvent is sent for any CardItem even
        // when no child matched.
        if (data instanceof CardItem) {
            DataEvent event = DataEvent.obtain();
            event.setItem((CardItem) data);
            event.send();
        }
    }

    public final void initScreenSize() {
        // Without an activity, falls back to the screen size reported for the app context.
        if (getActivity() == null) {
            screenWidth = AdUtils.getScreenWidth(AdManager.getContext());
            screenHeight = AdUtils.getScreenHeight(AdManager.getContext());
            return;
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int widthPixels;
        int heightPixels;

        // API 17 and later read the real metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // includes window decorations (statusbar bar/menu bar)
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            widthPixels = realMetrics.widthPixels;
            heightPixels = realMetrics.heightPixels;
        } else {
            // Older versions call getRawWidth and getRawHeight by reflection, and fall back to
            // getWidth and getHeight if that throws.
            Method mGetRawH, mGetRawW;
            int realWidth, realHeight;
            try {
                mGetRawW = Display.class.getMethod("getRawWidth");
                mGetRawH = Display.class.getMethod("getRawHeight");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                realWidth = display.getWidth();
                realHeight = display.getHeight();
            }
            widthPixels = realWidth;
            heightPixels = realHeight;
        }
        screenHeight = heightPixels;
        screenWidth = widthPixels;
    }

    /**
     * verticalType 0 returns drawAdOffset unchanged. Otherwise the result is the configured draw
     * bottom offset, or 20 when that is zero or less, plus 16 when a navigation bar is shown.
     * Example: setting 0 with a visible bar gives 20 + 16 = 36; setting 30 with no bar gives 30.
     */
    public static int computeOffsetValue(int verticalType, int drawAdOffset) {
        int shortVideoAdDefaultOffset = drawAdOffset;
        if (verticalType != 0) {
            if (AdSettings.getInstance().getDrawBottomOffset() <= 0) {
                shortVideoAdDefaultOffset = 20;
            } else {
                shortVideoAdDefaultOffset = AdSettings.getInstance().getDrawBottomOffset();
            }
            if (ScreenCompat.hasNavigationBar() && !ScreenCompat.isNavigationBarHidden()) {
                shortVideoAdDefaultOffset += 16;
            }
        }
        return shortVideoAdDefaultOffset;
    }

    /**
     * The position comes from the pager's current item, while the item comes from currentPosition
     * and is attached only when it is a CardItem. viewPager must be set, so call this only after
     * onViewCreated.
     */
    public final DrawReportPage createReporter() {
        DrawReportPage reportHolder = DrawReportPage.create(getHostKind());
        reportHolder.setDrawParams(drawParams);
        reportHolder.setPosition(viewPager.getCurrentItem());
        reportHolder.setListener(new ReportCallback(this));

        if (drawAdapter != null) {
            Object data = drawAdapter.d(currentPosition);
            if (data instanceof CardItem) {
                reportHolder.setItem(categoryName, (CardItem) data);
            }
        }
        return reportHolder;
    }

    /**
     * The static accessors below read or assign fields of the given fragment; each setter returns
     * the value it assigned.
     */
    public static FloatWidgetHolder getDataHolder(DrawFragment fragment) {
        return fragment.dataHolder;
    }

    public static SceneTracker getImmersionReporter(DrawFragment fragment) {
        return fragment.immersionReporter;
    }

    public static BasePresenter getPresenter(DrawFragment fragment) {
        return fragment.presenter;
    }

    public static ProgressBar getProgressBar(DrawFragment fragment) {
        return fragment.progressBar;
    }

    public static BasePresenter presenterOf(DrawFragment fragment) {
        return fragment.presenter;
    }

    public static void updateCategory(DrawFragment fragment) {
        fragment.initCategory();
    }

    public static String getScene(DrawFragment fragment) {
        return fragment.scene;
    }

    public static String getCategoryName(DrawFragment fragment) {
        return fragment.categoryName;
    }

    public static BasePresenter accessPresenter(DrawFragment fragment) {
        return fragment.presenter;
    }

    public static DPWidgetDrawParams getDrawParams(DrawFragment fragment) {
        return fragment.drawParams;
    }

    public static DPErrorView getErrorView(DrawFragment fragment) {
        return fragment.errorView;
    }

    public static BasePresenter currentPresenter(DrawFragment fragment) {
        return fragment.presenter;
    }

    public static VerticalViewPager getViewPager(DrawFragment fragment) {
        return fragment.viewPager;
    }

    public static DPDrawGuideView getGuideView(DrawFragment fragment) {
        return fragment.guideView;
    }

    public static int setThemeVersion(DrawFragment fragment, int value) {
        return fragment.themeVersion = value;
    }

    public static void dispatchSelectPage(DrawFragment fragment, int position) {
        fragment.selectPage(position);
    }

    public static DPDrawGuideView setGuideView(DrawFragment fragment, DPDrawGuideView value) {
        return fragment.guideView = value;
    }

    public static boolean hasPendingData(DrawFragment fragment) {
        return fragment.hasPendingData;
    }

    public static View getRootView(DrawFragment fragment) {
        return fragment.rootView;
    }

    public static DrawCommentFragment getBackHandler(DrawFragment fragment) {
        return fragment.backHandler;
    }

    public static int getSourceType(DrawFragment fragment) {
        return fragment.sourceType;
    }

    public static int getMode(DrawFragment fragment) {
        return fragment.mode;
    }

    public static Fragment getHostFragment(DrawFragment fragment) {
        return fragment.hostFragment;
    }

    public static boolean setReportSuccess(DrawFragment fragment, boolean value) {
        return fragment.reportSuccess = value;
    }

    public static android.app.Fragment getHostFragment2(DrawFragment fragment) {
        return fragment.hostFragment2;
    }

    public static Fragment hostFragmentOf(DrawFragment fragment) {
        return fragment.hostFragment;
    }

    public static DrawReportPage getReportHolder(DrawFragment fragment) {
        return fragment.reportHolder;
    }

    public static DrawReportPage setReportHolder(DrawFragment fragment, DrawReportPage value) {
        return fragment.reportHolder = value;
    }

    public static com.bytedance.sdk.dp.proguard.ak.a getDialogHolder(DrawFragment fragment) {
        return fragment.dialogHolder;
    }

    public static com.bytedance.sdk.dp.proguard.ak.a setDialogHolder(DrawFragment fragment, com.bytedance.sdk.dp.proguard.ak.a value) {
        return fragment.dialogHolder = value;
    }

    public static android.app.Fragment hostFragment2Of(DrawFragment fragment) {
        return fragment.hostFragment2;
    }

    public static android.app.Fragment accessHostFragment2(DrawFragment fragment) {
        return fragment.hostFragment2;
    }

    public static DrawCommentFragment setBackHandler(DrawFragment fragment, DrawCommentFragment value) {
        return fragment.backHandler = value;
    }

    public static boolean setLoading(DrawFragment fragment, boolean value) {
        return fragment.loading = value;
    }

    public static boolean isLoading(DrawFragment fragment) {
        return fragment.loading;
    }

    public static com.bytedance.sdk.dp.proguard.u.e_2 getDrawAdapter(DrawFragment fragment) {
        return fragment.drawAdapter;
    }

    public static int getCurrentPosition(DrawFragment fragment) {
        return fragment.currentPosition;
    }

    public static boolean setReportPending(DrawFragment fragment, boolean value) {
        return fragment.reportPending = value;
    }
}
