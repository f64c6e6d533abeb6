/*
 * Shows a detail page for one game passed in by the launching intent. On creation it styles the
 * window and download button, binds views, then sends a game-detail request and only after that
 * request succeeds asks for a list of other games. Each response is stored in a field and applied
 * on the UI thread. The page then renders icon, name, size, play count, rating, expandable intro,
 * screenshots and tags. A floating download view is attached, and its progress callbacks for this
 * game's appId rewrite the two action buttons' labels.
 */
package com.pelnefen.sandbox.download.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnefen.sandbox.download.LetoDownloader;
import com.pelnefen.sandbox.download.LetoGameDownloadActivity;
import com.pelnefen.sandbox.download.OutsideDownloadListener;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.adapters.GameDetailOtherGameAdapter;
import com.pelnefen.sandbox.download.adapters.GameImageAdapter;
import com.pelnefen.sandbox.download.beans.GameDetail;
import com.pelnefen.sandbox.download.beans.OtherGame;
import com.pelnefen.sandbox.download.dialog.GameTagsDialog;
import com.pelnefen.sandbox.download.utils.TextEllipsizeUtils;
import com.pelnefen.sandbox.download.view.CustomRecyclerView;
import com.pelnefen.sandbox.download.view.DownloadFloatView;
import com.pelnefen.sandbox.download.view.GameDownloadProgessButton;
import com.pelnefen.sandbox.download.view.ScrollBottomView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.mgc.leto.game.base.LetoCore;
import com.mgc.leto.game.base.LetoScene;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.http.OkHttpCallbackDecode;
import com.mgc.leto.game.base.http.SdkApi;
import com.mgc.leto.game.base.listener.IGlideLoadListener;
import com.mgc.leto.game.base.main.BaseActivity;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.BaseAppUtil;
import com.mgc.leto.game.base.utils.DensityUtil;
import com.mgc.leto.game.base.utils.GlideUtil;
import com.mgc.leto.game.base.utils.OkHttpUtil;
import com.mgc.leto.game.base.view.BaseDownloadFloat;
import com.mgc.leto.game.base.view.recycleview.HorizontalDividerItemDecoration;
import com.mgc.leto.game.base.widget.ClickGuard;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LetoApkGameDetailActivity extends BaseActivity {
    public CustomRecyclerView imagesRecycler;
    public GameImageAdapter imageAdapter;
    /**
     * Screenshot URLs; replaced by the list from the latest detail response in bindGameDetail.
     */
    private List<String> picUrls = new ArrayList<>();
    public LinearLayout descLayout;
    public LinearLayout imagesLayout;
    public LinearLayout gameListLayout;
    public GameDownloadProgessButton downloadButton;
    public GameDownloadProgessButton openButton;
    public ImageView returnView;
    public ImageView gameIconView;
    public TextView gameNameView;
    public TextView playNumView;
    public TextView gameSizeView;
    public TextView gameGradeView;
    public TextView introView;
    public RecyclerView gameListRecycler;
    public GameDetailOtherGameAdapter otherGameAdapter;
    /**
     * List handed to the other-games adapter; loadOtherGames clears and refills this same instance
     * instead of assigning a new one.
     */
    private ArrayList<OtherGame> otherGames = new ArrayList<>();
    public ScrollBottomView scrollView;
    public BaseDownloadFloat downloadFloat;
    public GameModel gameModel;
    public String appId;
    /**
     * Set to true on the first intro tap and never reset, so the intro expands only once.
     */
    private boolean expanded = false;
    /**
     * Latest detail response; written by the network callback before bindGameDetail runs on the UI
     * thread.
     */
    public GameDetail gameDetail;
    public LinearLayout tagViewLayout;
    public LinearLayout tagLayout;
    public ImageView showTagsView;
    public GameTagsDialog tagsDialog;
    private static final String TAG = "LetoApkGameDetailActivity";

    /**
     * Pool that obtainTagView takes tag views from before inflating new ones.
     */
    private List<TextView> tagViewCache = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the status bar is made transparent and content is laid out behind it;
        // on KitKat only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置Activity全屏显示且状态栏使用深色图标
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //设置透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.leto_activity_game_detail);
        // The launching intent must carry a GameModel under "GAME_MODE"; without it the getAppId
        // call below throws.
        gameModel = ((GameModel) getIntent().getSerializableExtra("GAME_MODE"));
        appId = gameModel.getAppId();
        downloadButton = (GameDownloadProgessButton) findViewById(R.id.leto_download);
        downloadButton.setTextSize(16);
        downloadButton.setTextBold();
        // Initial label, which updateDownloadProgress restores when progress reaches 100.
        downloadButton.setText("开始游戏");
        // With a custom style the button text scales from the base size by 18/16; e.g. a base of
        // 16 gives 18.
        if (LetoDownloader.getStyle() != null) {
            // 按钮文字大小
            downloadButton.setTextSize((int) (LetoDownloader.getStyle().letoInitTextSize * 18 / 16));
            // 标题颜色
            downloadButton.setTextColor(LetoDownloader.getStyle().letoInitTextColor);
            // 标题颜色
            downloadButton.setTextColor(LetoDownloader.getStyle().letoInitTextColor);
            // 进度条颜色
            Drawable drawable = getResources().getDrawable(R.drawable.leto_game_detail_process_button_big_progressbar_style);
            // SRC_IN replaces the drawable's colors with the style's progress color while keeping
            // its shape.
            drawable.setColorFilter(new PorterDuffColorFilter(LetoDownloader.getStyle().letoDownloadProgressColor, PorterDuff.Mode.SRC_IN));
            downloadButton.setProgressDrawable(drawable);
        } else {
           // Without a style, the progress drawable keeps its own colors.
           downloadButton.setProgressDrawable(getResources().getDrawable(R.drawable.leto_game_detail_process_button_big_progressbar_style));
        }
        scrollView = (ScrollBottomView) findViewById(R.id.sv_content);
        gameIconView = (ImageView) findViewById(R.id.leto_game_icon);
        gameNameView = (TextView) findViewById(R.id.leto_game_name);
        playNumView = (TextView) findViewById(R.id.leto_play_num);
        gameSizeView = (TextView) findViewById(R.id.leto_game_size);
        gameGradeView = (TextView) findViewById(R.id.leto_game_grade);
        openButton = (GameDownloadProgessButton) findViewById(R.id.leto_open_btn);
        introView = (TextView) findViewById(R.id.leto_expandable_text);
        imagesRecycler = (CustomRecyclerView) findViewById(R.id.leto_game_imgs);
        gameListRecycler = (RecyclerView) findViewById(R.id.leto_gamelist);
        descLayout = (LinearLayout) findViewById(R.id.leto_ll_desc);
        imagesLayout = (LinearLayout) findViewById(R.id.leto_ll_images);
        gameListLayout = (LinearLayout) findViewById(R.id.leto_ll_game_list);
        showTagsView = (ImageView) findViewById(R.id.leto_show_tags);
        tagViewLayout = (LinearLayout) findViewById(R.id.leto_ll_tag_view);
        tagLayout = (LinearLayout) findViewById(R.id.leto_fl_tag);
        if (LetoDownloader.getStyle() != null) {
            // 介绍标题文字大小
            introView.setTextSize((int) (LetoDownloader.getStyle().letoInitTextSize * 14 / 16));
            // 标题颜色
            introView.setTextColor(LetoDownloader.getStyle().letoTextColor);
        }
        // Tints the section-title background image with the style's initial text color.
        if (LetoDownloader.getStyle() != null) {
            // 介绍标题颜色
            PorterDuffColorFilter titleColorFilter = new PorterDuffColorFilter(LetoDownloader.getStyle().letoInitTextColor, PorterDuff.Mode.SRC_IN);
            ImageView letoTextView = (ImageView) findViewById(R.id.article_title_bg);
            letoTextView.setColorFilter(titleColorFilter);
        }
        // Runs after the 14/16 size set above and overrides it; with a base of 16 the intro text
        // ends at 13.
        if (LetoDownloader.getStyle() != null) {
            // 介绍内容文字大小
            introView.setTextSize((int) (LetoDownloader.getStyle().letoInitTextSize * 13 / 16));
        }
        returnView= (ImageView) findViewById(R.id.iv_return);
        // The guarded listener is given the back-arrow tap; returning true after finish() signals
        // it was handled.
        returnView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // Both action buttons open the same download activity with the same arguments, including
        // the current time in milliseconds as a string.
        downloadButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                LetoGameDownloadActivity.start(LetoApkGameDetailActivity.this, "", gameModel, LetoScene.DEFAULT,String.valueOf(System.currentTimeMillis()), 0);
                return true;
            }
        });
        openButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                LetoGameDownloadActivity.start(LetoApkGameDetailActivity.this, "", gameModel, LetoScene.DEFAULT,String.valueOf(System.currentTimeMillis()), 0);
                return true;
            }
        });
        // Disabling nested scrolling lets the enclosing scroll view drive the vertical other-games
        // list.
        gameListRecycler.setLayoutManager(new LinearLayoutManager(this));
        gameListRecycler.setNestedScrollingEnabled(false);
        // Screenshots scroll horizontally, separated by 10-pixel white dividers from the item
        // decoration.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(false);
        manager.setAutoMeasureEnabled(true);
        imagesRecycler.setLayoutManager(manager);
        imagesRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(10).color(Color.WHITE).build());
        imagesRecycler.setHasFixedSize(true);
        imagesRecycler.setNestedScrollingEnabled(false);
        // Starts the request chain: detail first, and other games only after the detail succeeds.
        loadGameDetail();
        // The floating download view is created after the content, and its lifecycle is forwarded
        // in onPause, onResume and onDestroy.
        downloadFloat = DownloadFloatView.showFloat(this);
        // The progress listener is attached only when the float is a DownloadFloatView.
        if (downloadFloat instanceof DownloadFloatView) {
            ((DownloadFloatView) downloadFloat).setOutSideFileDownloadListener(new OutsideDownloadListener() {
                @Override
                public void onProgress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                    GameModel gameModel = (GameModel) baseDownloadTask.getTag();
                    // Tasks carry their GameModel as tag; events for other games, or tasks without
                    // a tag, are ignored.
                    if (gameModel == null || !TextUtils.equals(gameModel.getAppId(), appId)) {
                        return;
                    }

                    // Percent of bytes done, capped at 100; e.g. 512 of 2048 gives 25. If
                    // totalBytes is 0, float division yields infinity (100) or, with 0 done, NaN,
                    // which casts to 0.
                    int progress = (int) Math.min(100, (soFarBytes * 1.0f / totalBytes) * 100);
                    updateDownloadProgress(gameModel, progress);
                }

                @Override
                public void onCompleted(BaseDownloadTask baseDownloadTask) {
                    GameModel gameModel = (GameModel) baseDownloadTask.getTag();
                    if (gameModel == null || !TextUtils.equals(gameModel.getAppId(), appId)) {
                        return;
                    }
                    // Completion is reported as 100, which puts the buttons back to their finished
                    // labels.
                    updateDownloadProgress(gameModel, 100);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The float is created in onCreate, so the null checks only matter if showFloat returned
        // null.
        if (downloadFloat != null) {
            downloadFloat.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (downloadFloat != null) {
            downloadFloat.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadFloat != null) {
            downloadFloat.onResume();
        }
    }

    private void loadOtherGames() {
        try {
            // Query carries the channel id, open token, core version and a fixed framework
            // version; unlike the detail request, no game id is sent.
            StringBuilder urlsb = new StringBuilder();
            urlsb.append(SdkApi.getRequestUrl()).append("gameCenter/otherGames").append("?").append("channel_id=").append(BaseAppUtil.getChannelID(this))
                    .append("&open_token=").append("YOUR_OPEN_TOKEN").append("&leto_version=").append(LetoCore.getVersion())
                    .append("&framework_version=").append("3.3.7");
            String url = urlsb.toString();
            LetoTrace.d(TAG, "url = " + url);
            // The TypeToken gives the decoder the generic List<OtherGame> type that erasure would
            // otherwise lose.
            OkHttpUtil.get(url, new OkHttpCallbackDecode<List<OtherGame>>(null, new TypeToken<List<OtherGame>>() {
            }.getType()) {
                @Override
                public void onDataSuccess(final List<OtherGame> otherGames) {
                    // A non-empty result shows the section; null or empty hides it.
                    if (otherGames != null && otherGames.size() > 0) {
                        if (gameListLayout != null) {
                            gameListLayout.setVisibility(View.VISIBLE);
                        }
                        // Refilling in place keeps the field pointing to the list the adapter was
                        // given, so notifyDataSetChanged covers later loads.
                        if (LetoApkGameDetailActivity.this.otherGames != null) {
                            LetoApkGameDetailActivity.this.otherGames.clear();
                        }
                        LetoApkGameDetailActivity.this.otherGames.addAll(otherGames);
                        // Skips adapter work once the activity is destroyed, since the response
                        // can arrive after the page closes.
                        if (!isDestroyed()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter is created on the first result and only notified
                                    // afterwards.
                                    if (otherGameAdapter == null) {
                                        otherGameAdapter = new GameDetailOtherGameAdapter(LetoApkGameDetailActivity.this, LetoApkGameDetailActivity.this.otherGames);
                                        gameListRecycler.setAdapter(otherGameAdapter);
                                    } else {
                                        otherGameAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    } else {
                        if (gameListLayout != null) {
                            gameListLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    LetoTrace.d(TAG, "onFailure: " + msg);
                    if (gameListLayout != null) {
                        gameListLayout.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request are only printed; the page stays
            // without this section.
            e.printStackTrace();
        }
    }

    private void loadGameDetail() {
        try {
            StringBuilder urlsb = new StringBuilder();
            // Same base query as the other-games request, plus this page's appId as game_id.
            urlsb.append(SdkApi.getRequestUrl()).append("gameCenter/gameDetail").append("?").append("channel_id=").append(BaseAppUtil.getChannelID(this))
                    .append("&open_token=").append("YOUR_OPEN_TOKEN").append("&leto_version=").append(LetoCore.getVersion())
                    .append("&framework_version=").append("3.3.7")
                    .append("&game_id=").append(appId);
            String url = urlsb.toString();
            LetoTrace.d(TAG, "url = " + url);
            OkHttpUtil.get(url, new OkHttpCallbackDecode<GameDetail>() {
                @Override
                public void onDataSuccess(GameDetail gameDetail) {
                    // A null body skips binding but still falls through to the other-games
                    // request.
                    if (gameDetail != null) {
                        LetoTrace.d(TAG, "onDataSuccess: " + new Gson().toJson(gameDetail));
                        LetoApkGameDetailActivity.this.gameDetail = gameDetail;
                        // Binding touches views, so it is posted to the UI thread and skipped if
                        // the page is already destroyed.
                        if (!isDestroyed()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindGameDetail();
                                }
                            });
                        }
                    }
                    // Only here are other games requested, so a failed detail request leaves that
                    // section unloaded.
                    loadOtherGames();
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Failures are only logged; the header views keep their layout defaults.
                    LetoTrace.d(TAG, "onFailure: " + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored detail into the views. It must run on the UI thread and does nothing while
     * gameDetail is null.
     */
    private void bindGameDetail() {
        if (gameDetail != null) {
            // The icon is loaded with a corner radius of 20.
            GlideUtil.loadRoundedCorner(this, gameDetail.getGame_icon(), gameIconView, 20);
            gameNameView.setText(gameDetail.getGame_name());
            gameSizeView.setText(gameDetail.getGame_size());
            playNumView.setText(gameDetail.getPlay_num());
            // The rating is shown with exactly one decimal; e.g. a value of 4 shows "4.0".
            String formatString = "0.0";
            DecimalFormat decimalFormat = new DecimalFormat(formatString);
            String S = decimalFormat.format(gameDetail.getGame_star());
            gameGradeView.setText(S);
            // An empty or null intro shows a placeholder text instead.
            if (TextUtils.isEmpty(gameDetail.getGame_intro())) {
                introView.setText("暂无内容");
            } else {
                introView.setText(gameDetail.getGame_intro());
            }
            // The intro is then limited to 3 lines with a "展开" suffix in the expandable color, and
            // the final flag is false.
            TextEllipsizeUtils.setEllipsizedText(this, introView, 3, gameDetail.getGame_intro(), "展开", R.color.leto_expandable_color, false);
            introView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    // The first tap lifts the line limit and reapplies the text with the final
                    // flag true; later taps change nothing.
                    if (!expanded) {
                        expanded = true;
                        introView.setMaxLines(Integer.MAX_VALUE);
                        TextEllipsizeUtils.setEllipsizedText(LetoApkGameDetailActivity.this, introView, 3, gameDetail.getGame_intro(), "展开", R.color.leto_expandable_color, true);
                    }
                    return true;
                }
            });
            // Takes the response's list by reference; the adapter is built over it on the first
            // bind.
            picUrls = gameDetail.getGame_pics();
            if (imageAdapter == null) {
                imageAdapter = new GameImageAdapter(picUrls);
                imagesRecycler.setAdapter(imageAdapter);
            } else {
                imageAdapter.notifyDataSetChanged();
            }
            // The screenshot section is hidden when the list is null or empty.
            if (picUrls == null || picUrls.size() == 0) {
                imagesLayout.setVisibility(View.GONE);
            } else {
                imagesLayout.setVisibility(View.VISIBLE);
            }
            // Tag views are only built when at least one tag exists; otherwise the tag row is
            // hidden.
            if (gameDetail.getGame_tags() != null && gameDetail.getGame_tags().size() > 0) {
                tagViewLayout.setVisibility(View.VISIBLE);
                Context context = this;
                for (int i = 0; i < gameDetail.getGame_tags().size(); i++) {
                    final GameDetail.GameTagsBean gameTagsBean = gameDetail.getGame_tags().get(i);
                    // Each tag gets a view from obtainTagView, reused from the pool if possible,
                    // else newly inflated.
                    final TextView tagView = obtainTagView(context);
                    tagView.setText(gameDetail.getGame_tags().get(i).getTagText());
                    // Tags without an icon URL get the bundled tag icon.
                    if (TextUtils.isEmpty(gameTagsBean.getTagIcon())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.leto_game_detail_tag_icon);
                        // setCompoundDrawables draws using the drawable's own bounds, so the 11dp
                        // square must be set first or the icon would have no size.
                        drawable.setBounds(0, 0, DensityUtil.dip2px(this,11), DensityUtil.dip2px(this,11));
                        tagView.setCompoundDrawablePadding(DensityUtil.dip2px(this,2));
                        tagView.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        // Remote icons load asynchronously; the callback sizes and attaches them
                        // to the tag view captured for that iteration.
                        GlideUtil.loadImageResource(this, gameTagsBean.getTagIcon(), new IGlideLoadListener() {
                            @Override
                            public void onResourceReady(Drawable drawable) {
                                drawable.setBounds(0, 0, DensityUtil.dip2px(LetoApkGameDetailActivity.this,11), DensityUtil.dip2px(LetoApkGameDetailActivity.this,11));
                                tagView.setCompoundDrawablePadding(DensityUtil.dip2px(LetoApkGameDetailActivity.this,2));
                                tagView.setCompoundDrawables(drawable, null, null, null);
                            }
                        });
                    }
                    // Tags are appended in response order.
                    tagLayout.addView(tagView);
                }
                // The arrow opens a dialog listing all tags of the current detail.
                showTagsView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        // A dialog that is already showing blocks a second one from opening on
                        // repeated taps.
                        if (tagsDialog != null && tagsDialog.isShowing()) {
                            return true;
                        }
                        tagsDialog = new GameTagsDialog(LetoApkGameDetailActivity.this, gameDetail.getGame_tags());
                        tagsDialog.show();
                        return true;
                    }
                });
            } else {
                tagViewLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns a tag view, taking the first pooled one if any. Otherwise it inflates one against
     * tagLayout without attaching it and gives it wrap-content size with an 8dp right margin.
     */
    private TextView obtainTagView(Context context) {
        if (tagViewCache.isEmpty()) {
            // Passing tagLayout with attachToRoot false lets inflation resolve layout attributes
            // without adding the view, which the caller adds later.
            TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.leto_game_detail_game_tag, tagLayout, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dip2px(context, 8);
            tagView.setLayoutParams(params);
            return tagView;
        } else {
            // Pooled views are taken from the front and keep whatever layout params they already
            // had.
            return tagViewCache.remove(0);
        }
    }

    /**
     * Updates both action-button labels from download callbacks, posting to the UI thread so the
     * callers need not be on it.
     */
    private void updateDownloadProgress(final GameModel gameModel, final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // At 100 the download button returns to its initial label and the open button
                    // shows "打开"; the percent labels are not written.
                    if (progress == 100) {
                        downloadButton.setText("开始游戏");
                        openButton.setText(String.format("打开"));
                        return;
                    }
                    // Below 100 both buttons show the same label; e.g. 25 gives "下载中 25%". Any
                    // error from the update is swallowed inside the runnable.
                    downloadButton.setText("下载中 " + progress + "%");
                    openButton.setText("下载中 " + progress + "%");
                } catch (Throwable e) {
                }
            }
        });
    }

}
