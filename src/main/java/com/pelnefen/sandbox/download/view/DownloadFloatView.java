/*
 * A draggable floating button placed on an activity's decor view that shows the icon and download
 * progress of the first game in a queue of pending downloads. Download callbacks in
 * gDownloadListener, EventBus events and lifecycle calls all edit the shared _gameModelList and
 * _gameModel, and the button's visibility follows them. Touch input moves the button by changing
 * its layout margins, snaps it to the nearer side edge on release, and treats a short tap as a
 * click that opens the download screens. A failing current download is retried twice, and the
 * third failure posts an error dialog through MainHandler.
 */
package com.pelnefen.sandbox.download.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.download.DownloadTaskManager;
import com.pelnefen.sandbox.download.LetoAppDownloadManager;
import com.pelnefen.sandbox.download.LetoAppManagerActivity;
import com.pelnefen.sandbox.download.LetoDownloadNotificationActivity;
import com.pelnefen.sandbox.download.LetoDownloader;
import com.pelnefen.sandbox.download.LetoGameDownloadActivity;
import com.pelnefen.sandbox.download.OutsideDownloadListener;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.TasksManager;
import com.pelnefen.sandbox.download.dialog.GameLoadedDialog;
import com.pelnefen.sandbox.download.events.BackgroundDownloadEvent;
import com.pelnefen.sandbox.download.events.LetoApkDownloadProgressEvent;
import com.pelnefen.sandbox.download.events.RemoveGameEvent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.dialog.GeneralInfoDialog;
import com.mgc.leto.game.base.event.LetoSandBoxAppEvent;
import com.mgc.leto.game.base.mgc.model.MGCSharedModel;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.DensityUtil;
import com.mgc.leto.game.base.utils.DeviceUtil;
import com.mgc.leto.game.base.utils.GlideUtil;
import com.mgc.leto.game.base.utils.MainHandler;
import com.mgc.leto.game.base.utils.TimeUtil;
import com.mgc.leto.game.base.view.BaseDownloadFloat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class DownloadFloatView extends BaseDownloadFloat {

    /**
     * Shared as the log tag by DownloadErrorDialogTask and the dialog's dismiss listener.
     */
    static final String TAG = "DownloadFloatView";

    /**
     * 当前状态
     */
    private FloatViewState _curState = FloatViewState.STANDBY;
    /**
     * 目标状态
     */
    private FloatViewState _dstState;
    private ProgressBar _progressBar;
    private ImageView _iconView;
    private View _shadowView;
    /**
     * True while the snap animation runs. ACTION_DOWN and transit() ignore input until the
     * animation's end callback clears it.
     */
    private boolean _transitting = false;
    /**
     * Root of the inflated float layout. It is package-visible because the dialog task and the
     * button listeners take their Context from it. destroy() sets it to null.
     */
    FrameLayout _floatView;
    /**
     * The float's position is kept in leftMargin and topMargin under TOP|LEFT gravity. Dragging,
     * snapping and the saved position all read and write these two margins.
     */
    private FrameLayout.LayoutParams _floatLP;
    /**
     * 左右留空
     */
    private int _leftPadding;
    private int _rightPadding;
    private int _topPadding;
    private int _bottomPadding;
    /**
     * 坐标范围
     */
    private int _minX;
    private int _maxX;
    private int _minY;
    private int _maxY;
    /**
     * Window size in pixels. calculateFloatArea adds the navigation bar's size to one of the two
     * axes; the snap edges and the default position are derived from these values.
     */
    private int _windowWidth;
    private int _windowHeight;
    /**
     * In landscape, fixFloatPosition puts the float on the left edge whatever its current x is.
     */
    private boolean _landscape = false;
    /**
     * Raw screen coordinates of the ACTION_DOWN and the margins at that moment. A move sets the
     * margins to these start margins plus the finger's offset.
     */
    private float _dragStartX;
    private float _dragStartY;
    private int _dragStartLayoutX;
    private int _dragStartLayoutY;
    private MarginLayoutAnimator _animator;
    /**
     * Both are set to 81dp in pixels in the constructor, before calculateFloatArea and
     * createFloatView need them.
     */
    private int _floatViewWidth;
    private int _floatViewHeight;
    public Dialog _gameCoinDialog;
    private boolean _activityPaused = false;
    private Handler _handler;
    private boolean _stop;
    /**
     * Counts failures of the current download. Only completed() resets it, and the third failure
     * (count 3, above 2) shows the dialog instead of retrying.
     */
    private int retryCount = 0;

    /**
     * The game the float displays, or null when nothing is queued. The icon, the progress filter
     * and the retry matching all compare against this model.
     */
    public GameModel _gameModel;
    /**
     * Queue of games for the float. Most methods that change it set _gameModel to index 0, so the
     * head is normally the game on display.
     */
    public List<GameModel> _gameModelList = new ArrayList<>();
    /**
     * Set to -1, together with _lastGameId, when a background download starts in
     * onBackgroundDownload.
     */
    public int _lastGameProgress = 0;

    public String _lastGameId = "";

    /**
     * A weak reference, so the float does not keep a finished activity alive. onBackgroundDownload
     * checks it before using the activity's Application.
     */
    public WeakReference<Activity> mActivity;

    /**
     * Listener attached through LetoAppDownloadManager to the current game's download. Each task's
     * tag holds the GameModel it downloads. UI work in the callbacks is posted through
     * MainHandler.
     */
    public FileDownloadListener gDownloadListener = new FileDownloadListener() {
        @Override
        public void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            LetoTrace.d(TAG, "pending: " + task.getUrl());
        }

        @Override
        public void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            // Example: 512 of 2048 bytes gives 25. The cap stops overshoot from reading above 100.
            // When totalBytes is not positive, the posted code sets the bar to 0 instead of this
            // value.
            final int percent = (int) Math.min(100f, soFarBytes * 1f / totalBytes * 100);
            LetoTrace.d(TAG, "progress: " + percent);
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (task != null) {
                            GameModel gameModel = (GameModel) task.getTag();
                            if (totalBytes > 0) {
                                setProgress(gameModel, percent);
                            } else {
                                setProgress(gameModel, 0);
                            }
                            // Only classify 50 also posts a LetoSandBoxAppEvent, with code 1 and
                            // the percent.
                            if (gameModel != null && gameModel.getClassify() == 50) {
                                EventBus.getDefault().post(new LetoSandBoxAppEvent(1, percent, "", gameModel));
                            }
                        }
                        // The outside listener receives the raw byte counts after the float itself
                        // has been updated.
                        if (outSideFileDownloadListener != null) {
                            outSideFileDownloadListener.onProgress(task, soFarBytes, totalBytes);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            LetoTrace.d(TAG, "paused: " + task.getUrl());
        }

        @Override
        public void completed(final BaseDownloadTask task) {
            LetoTrace.d(TAG, "completed: " + task.getUrl());
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (task != null) {
                            if (outSideFileDownloadListener != null) {
                                outSideFileDownloadListener.onCompleted(task);
                            }
                            final GameModel gameModel = (GameModel) task.getTag();
                            LetoTrace.d(TAG, "update notification progress 100: " + gameModel.getName());
                            // The notification is set to 100 and the retry count is cleared, so
                            // the next download starts with a fresh set of retries.
                            DownloadTaskManager.getInstance().updateProgress(task.getId(), 100, gameModel.getAppId());
                            retryCount = 0;

                            //下载完毕
                            long startTime = (long) task.getTag(2);
                            // The tag stored under key 2 is read as the download's start time.
                            // TimeUtil turns it into the duration that is sent with the end event.
                            long duration = TimeUtil.getStartDuration(startTime);
                            GameReportInfo reportInfo = new GameReportInfo(_floatView.getContext());
                            reportInfo.setGame_id(gameModel.getAppId());
                            reportInfo.setClassify(gameModel.getClassify());
                            reportInfo.setTime_sec(duration);
                            // Classify 50 reports through ApkGameEventReport and also posts a
                            // LetoSandBoxAppEvent with code 2; any other value reports through
                            // GameEventReport.
                            if (gameModel.getClassify() == 50) {
                                reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                                ApkGameEventReport.reportStatisticLog(_floatView.getContext(), reportInfo, null);
                                EventBus.getDefault().post(new LetoSandBoxAppEvent(2, 0, "", gameModel));
                            } else {
                                reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_END.getValue());
                                GameEventReport.reportStatisticLog(_floatView.getContext(), reportInfo, null);
                            }

                            // Fills the bar before removeGameMode moves the float to the next
                            // queued game, or hides it when the queue is empty.
                            setProgress(gameModel, 100);
                            removeGameMode(gameModel);
                            // The positive button opens LetoGameDownloadActivity, prunes finished
                            // games from the queue and removes the notification. Any other button
                            // only hides the float.
                            new GameLoadedDialog(_floatView.getContext(), gameModel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        LetoGameDownloadActivity.start(_floatView.getContext(), gameModel, true);
                                        getGameList();
                                        DownloadTaskManager.getInstance().removeNotification(task.getId());
                                    } else {
                                        onHide();
                                    }
                                }
                            }).show();
                            DownloadTaskManager.getInstance().updateProgress(task.getId(), 100, gameModel.getAppId());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public void error(final BaseDownloadTask task, Throwable e) {
            LetoTrace.d(TAG, "error: " + task.getUrl());
            final GameModel gameModel = (GameModel) task.getTag();
            final GameModel gameModel2 = getDownloadingGameMode();
            // Only a failure of the game on display counts toward retries, compared by package
            // name ignoring case. Failures of other tasks only raise the error notification below.
            if (gameModel != null && gameModel2 != null && gameModel.getPackagename().equalsIgnoreCase(gameModel2.getPackagename())) {
                retryCount++;
                // Example: the first and second failures call doRetry; the third makes retryCount
                // 3 and posts the dialog. Because only completion resets the count, later failures
                // go straight to the dialog.
                if (retryCount > 2) { // 达到上限
                    showDownloadErrorDialog(_floatView.getContext(), e.getLocalizedMessage(), gameModel);
                } else { //不达上限
                    doRetry(gameModel2);
                }

                GameReportInfo reportInfo = new GameReportInfo(_floatView.getContext());
                reportInfo.setGame_id(gameModel.getAppId());
                reportInfo.setClassify(gameModel.getClassify());
                if (gameModel.getClassify() == 50) {
                    reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_FAIL.getValue());
                    ApkGameEventReport.reportStatisticLog(_floatView.getContext(), reportInfo, null);
                } else {
                    reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_FAIL.getValue());
                    GameEventReport.reportStatisticLog(_floatView.getContext(), reportInfo, null);
                }
            }
            // Runs for every failure, whether or not it matched the displayed game.
            DownloadTaskManager.getInstance().showErrorNotification(task.getId(), "下载出错");
        }

        @Override
        public void warn(final BaseDownloadTask task) {
            LetoTrace.d(TAG, "warn: " + task.getUrl());
        }

        @Override
        public void started(final BaseDownloadTask task) {
            LetoTrace.d(TAG, "started: " + task.getUrl());
        }
    };


    /**
     * Set to true when the error dialog is shown, and set back to false by its buttons and its
     * dismiss listener.
     */
    public boolean showDialog = false;

    /**
     * Restarts the game's download with gDownloadListener attached. It is called from the error
     * callback and from the dialog's retry button.
     */
    final void doRetry(GameModel gameModel) {
        LetoAppDownloadManager.start(gameModel, gDownloadListener);
    }

    /**
     * Visibility follows only whether a current game exists. onResume calls this before the queue
     * is pruned.
     */
    private void checkVisible() {
        if (_gameModel == null) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Keeps the value inside [_minX, _maxX]. Example: with bounds 0 and 837, an input of 900
     * becomes 837 and -20 becomes 0.
     */
    private float clampX(float fValue) {
        return Math.max(_minX, Math.min(_maxX, fValue));
    }

    private float clampY(float fValue) {
        return Math.max(_minY, Math.min(_maxY, fValue));
    }

    /**
     * Animates from the current left margin to the nearer side edge. Example: with a window 1080
     * wide and a float 243 wide, a margin of 600 is not below 540, so the float goes to 837; a
     * margin of 300 goes to 0.
     */
    private void _DRAG_to_STANDBY() {
        _transitting = true;
        _dstState = FloatViewState.STANDBY;
        int dstX;
        int centerX = _windowWidth / 2;
        if (_floatLP.leftMargin < centerX)
            dstX = 0;
        else
            dstX = _windowWidth - _floatViewWidth;

        LetoTrace.d(TAG, "dstX: " + dstX);

        // ObjectAnimator drives the "translationX" property on _animator from the current margin
        // to dstX over 300 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(_animator, "translationX", _floatLP.leftMargin, dstX);
        oa.setDuration(300);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only on the end callback does the state return to STANDBY. The final margins are
                // then saved as the stored position, which createFloatView reads back for the next
                // float.
                _transitting = false;
                _curState = _dstState;

                if (_floatView != null && _floatView.getContext() != null) {
                    MGCSharedModel.setCoinFloatPos(_floatView.getContext(),
                            _floatLP.leftMargin, _floatLP.topMargin);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        oa.start();
    }

    /**
     * Clamps both axes, then snaps x. The snapped x replaces the clamped one, so side padding has
     * no effect on x; y is only clamped. In portrait, an x of exactly half the width goes left
     * here, while a drag release at that point goes right.
     */
    private void fixFloatPosition() {
        if (_floatView != null) {
            float x = clampX(_floatLP.leftMargin);
            float y = clampY(_floatLP.topMargin);
            if (!_landscape) {
                if (x > _windowWidth / 2) {
                    x = _windowWidth - _floatViewWidth;
                } else {
                    x = 0;
                }
            } else {
                x = 0;
            }
            _floatLP.leftMargin = (int) x;
            _floatLP.topMargin = (int) y;
        }
    }

    /**
     * The null check covers calls made after destroy(), because _floatView is null from then on.
     */
    public void hide() {
        if (_floatView != null) {
            _floatView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (_floatView != null) {
            _floatView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the float only when none exists. The margins are set and fixed before the view is
     * added, touch handling is installed, and the float stays hidden until progress arrives or
     * onShow allows it.
     */
    private void createFloatView(Activity activity) {
        if (_floatView == null) {
            View rootView = activity.getWindow().getDecorView();
            if (_floatLP == null) {
                _floatLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                _floatLP.gravity = Gravity.TOP | Gravity.LEFT;
            }
            _floatView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.leto_app_download_float_view, null);
            _progressBar = (ProgressBar) _floatView.findViewById(R.id.leto_progress);
            _iconView = (ImageView) _floatView.findViewById(R.id.leto_icon);
            _shadowView = _floatView.findViewById(R.id.leto_shadow);
            _shadowView.setClickable(false);
            if (LetoDownloader.getStyle() != null) {
                LetoDownloader.getStyle();
                throw null;
            }

            // A stored coordinate of -1 means no saved value on that axis. The default is the
            // right edge, three quarters of the way down. Example: a 1080x1920 window with a 243
            // px float gives (837, 1440).
            Point coinPos = MGCSharedModel.getCoinFloatPos(activity);

            if (coinPos.x == -1) {
                coinPos.x = _windowWidth - _floatViewWidth;
            }

            if (coinPos.y == -1) {
                coinPos.y = _windowHeight * 3 / 4;
            }

            _floatLP.leftMargin = coinPos.x;
            _floatLP.topMargin = coinPos.y;

            fixFloatPosition();
            ((ViewGroup) rootView).addView(_floatView, _floatLP);
            // initUI needs both _floatView and _floatLP, so it runs only after both exist.
            initUI();
            _floatView.setVisibility(View.GONE);
            _curState = FloatViewState.STANDBY;
        }
    }

    /**
     * Only a request for STANDBY while in DRAG does anything. Requests made during a running
     * transition, and every other pair of states, are ignored.
     */
    private void transit(FloatViewState dstState) {
        if (!_transitting) {
            switch (dstState) {
                case STANDBY:
                    switch (_curState) {
                        case DRAG:
                            _DRAG_to_STANDBY();
                            break;
                    }
                    break;
                case DRAG:

                    break;

            }
        }
    }


    /**
     * Recomputes the landscape flag, the window size and the margin bounds. A landscape newConfig
     * wins; otherwise the resources decide. Example: in portrait with a 1920 px height and a 126
     * px bar, the height becomes 2046, so _maxY is 2046 - 243 - bottom padding.
     */
    private void calculateFloatArea(Context activity, Configuration newConfig) {
        if (activity == null) {
            return;
        }
        _landscape = false;
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            _landscape = true;
        } else {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                _landscape = true;
            }
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        _windowHeight = dm.heightPixels;
        LetoTrace.d(TAG, "width1 = " + dm.widthPixels);
        _windowWidth = dm.widthPixels;
        if (DeviceUtil.checkDeviceHasNavigationBar(activity) && _landscape) { //如果处于横屏，屏幕宽度需做调整
            _windowWidth = dm.widthPixels + DeviceUtil.getNavigationBarHeightIfRoom(activity);
        } else if (DeviceUtil.checkDeviceHasNavigationBar(activity) && !_landscape) { //如果处于竖屏,屏幕高度需做调整
            _windowHeight = dm.heightPixels + DeviceUtil.getNavigationBarHeightIfRoom(activity);
        }

        _minX = _leftPadding;
        _minY = _topPadding;
        _maxX = _windowWidth - _floatViewWidth - _rightPadding;
        _maxY = _windowHeight - _floatViewHeight - _bottomPadding;
    }

    /**
     * Creates a float with no padding on any side.
     */
    private DownloadFloatView(Activity activity) {
        this(activity, 0, 0, 0, 0);
    }


    /**
     * The order matters: the float size and area must be set before createFloatView uses
     * _windowWidth and _floatViewWidth for the default position. The EventBus registration is
     * guarded, so it happens only once per instance.
     */
    private DownloadFloatView(Activity activity, int lp, int rp, int tp, int bp) {
        _leftPadding = lp;
        _rightPadding = rp;
        _topPadding = tp;
        _bottomPadding = bp;

        _floatViewWidth = DensityUtil.dip2px(activity, 81);
        _floatViewHeight = DensityUtil.dip2px(activity, 81);

        calculateFloatArea(activity, null);

        _handler = new Handler(Looper.getMainLooper());
        _stop = true;

        createFloatView(activity);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = new WeakReference<Activity>(activity);
    }

    /**
     * Each call builds a new instance with its own view and EventBus registration; destroy()
     * undoes both.
     */
    public static BaseDownloadFloat showFloat(Activity activity) {
        return new DownloadFloatView(activity);
    }

    public static BaseDownloadFloat showFloat(Activity activity, int lp, int rp, int tp, int bp) {
        return new DownloadFloatView(activity, lp, rp, tp, bp);
    }


    /**
     * Appends without the duplicate check that addGameMode has, and resets the current game and
     * icon to the queue's head on every non-null call.
     */
    @Override
    public void setGameMode(GameModel gameModel) {
        if (gameModel == null) {
            return;
        }
        if (_gameModelList == null) {
            _gameModelList = new ArrayList<>();
        }
        _gameModelList.add(gameModel);
        _gameModel = _gameModelList.get(0);
        setGameInfo(_gameModel);
    }

    private void setGameInfo(GameModel gameModel) {
        if (gameModel != null) {
            GlideUtil.loadCircle(_floatView.getContext(), gameModel.getIcon(), _iconView);
        }
    }

    /**
     * Skips a model already in the queue, using List.contains and therefore equals. It picks a
     * current game only when none is set, so a game already on display is not switched.
     */
    @Override
    public void addGameMode(GameModel gameModel) {
        if (gameModel == null) {
            return;
        }
        if (_gameModelList == null) {
            _gameModelList = new ArrayList<>();
        }
        if (_gameModelList != null) {
            if (_gameModelList.contains(gameModel)) {
                return;
            }
            _gameModelList.add(gameModel);
        }

        if (_gameModel == null && _gameModelList.size() > 0) {
            _gameModel = _gameModelList.get(0);
            setGameInfo(_gameModel);
        }
    }

    /**
     * Matches by getId and stops at the first match. The break is needed because continuing a
     * for-each after remove() would throw ConcurrentModificationException. The new head becomes
     * current; with an empty queue the float is hidden.
     */
    @Override
    public void removeGameMode(GameModel gameModel) {
        if (gameModel == null) {
            return;
        }
        try {
            if (_gameModelList != null && _gameModelList.size() > 0) {
                for (GameModel game : _gameModelList) {
                    if (game != null && game.getId() == gameModel.getId()) {
                        _gameModelList.remove(game);
                        break;
                    }
                }
            }
            if (_gameModelList.size() > 0) {
                _gameModel = _gameModelList.get(0);
            } else {
                _gameModel = null;
            }
            if (_gameModel == null) {
                hide();
            } else {
                setGameInfo(_gameModel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With no current game, the incoming model is adopted without being added to the queue. A
     * matching id also makes the float visible; progress for any other id is only logged.
     */
    @Override
    public void setProgress(GameModel gameModel, int percent) {
        if (_gameModel == null) {
            _gameModel = gameModel;
        }
        if (_gameModel != null && gameModel != null) {
            if (gameModel.getId() == _gameModel.getId()) {
                show();
                _progressBar.setProgress(percent);
            } else {
                LetoTrace.d(TAG, String.format("skip progress(%d):  (%s)", percent, gameModel.getName()));
            }
        } else {
            LetoTrace.d(TAG, "game mode is null");
        }
    }

    @Override
    public void onTouch() {

    }

    /**
     * Unregisters from EventBus, removes the view and drops the game references. The view
     * reference is cleared only when the view had a parent.
     */
    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (_floatView != null && _floatView.getParent() != null) {
            ((ViewGroup) _floatView.getParent()).removeView(_floatView);
            _floatView = null;
        }
        if (_gameCoinDialog != null && _gameCoinDialog.isShowing()) {
            _gameCoinDialog.dismiss();
        }
        _gameCoinDialog = null;
        if (_gameModelList != null) {
            _gameModelList.clear();
        }
        _gameModel = null;
    }

    @Override
    public boolean isShowing() {
        return _floatView != null && _floatView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the float only when both the global flag and shouldShowCoinFloat allow it; otherwise
     * its visibility is left unchanged.
     */
    @Override
    public void onShow() {
        LetoTrace.d(TAG, "onShow");
        if (!MGCSharedModel.showCoinFloat) {
            return;
        }
        if (_floatView != null && MGCSharedModel.shouldShowCoinFloat(_floatView.getContext()))
            show();
    }

    @Override
    public void onHide() {
        LetoTrace.d(TAG, "onHide");
        hide();
    }

    @Override
    public GameModel getDownloadingGameMode() {
        return _gameModel;
    }

    /**
     * Prunes the queue in place, removing nulls and games that TasksManager reports as downloaded
     * (keyed by the id as a string). It returns the same list object, so callers see the float's
     * own queue and can change it.
     */
    @Override
    public List<GameModel> getGameList() {
        if (_gameModelList == null || _gameModelList.size() == 0) {
            return _gameModelList;
        }
        Iterator<GameModel> iterator = _gameModelList.iterator();
        while (iterator.hasNext()) {
            GameModel gameModel = iterator.next();
            if (gameModel != null) {
                if (TasksManager.getInstance().isDownloaded(gameModel.getId() + "")) {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
        return _gameModelList;
    }

    /**
     * If the removed game is the one on display, its download listener is replaced with null
     * before the game leaves the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveGame(RemoveGameEvent event) {
        LetoTrace.d("recv remove game event");
        if (event != null) {
            if (event.gameModel == null) {
                return;
            }
            if (_gameModel != null && event.gameModel.getId() == _gameModel.getId()) {
                LetoAppDownloadManager.replaceDownloadListener(event.gameModel, null);
            }
            removeGameMode(event.gameModel);
        }
    }

    /**
     * Queues the game, attaches gDownloadListener and tries to show the float. The notification
     * needs a live activity for its Application and uses the task id from TasksManager's record
     * for the game's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundDownload(BackgroundDownloadEvent event) {
        LetoTrace.d("recv background download event");
        if (event != null) {
            if (event.gameModel == null) {
                return;
            }
            addGameMode(event.gameModel);
            LetoAppDownloadManager.replaceDownloadListener(event.gameModel, gDownloadListener);
            onShow();
            if (mActivity != null && mActivity.get() != null) {
                _lastGameProgress = -1;
                _lastGameId = event.gameModel.getAppId();
                if (DownloadTaskManager.getInstance() != null) {
                    TasksManagerModel taskModel = TasksManager.getInstance().getTask(event.gameModel.getId() + "");
                    int id = taskModel.getId();
                    DownloadTaskManager.getInstance().showNotification(id,
                            event.gameModel, mActivity.get().getApplication(), LetoDownloadNotificationActivity.class, 0);
                }
            }

        }
    }

    /**
     * Matches by package name ignoring case and sets the bar directly, without showing the float.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLetoApkDownloadProgressEvent(LetoApkDownloadProgressEvent event) {
        if (_gameModel != null) {
            if (event != null && event.pkgName.equalsIgnoreCase(_gameModel.getPackagename())) {
                if (_progressBar != null) {
                    _progressBar.setProgress(event.progress);
                }
            }
        }

    }

    /**
     * Resets the bar and empties the queue but leaves visibility as it is; the error dialog's
     * dismiss listener calls onHide right after this.
     */
    @Override
    public void onCancel() {
        try {
            _progressBar.setProgress(0);
            if (_gameModelList != null) {
                _gameModelList.clear();
            }
            _gameModel = null;
        } catch (Throwable e) {

        }
    }

    /**
     * Only stores the padding; the bounds change at the next calculateFloatArea, as run by
     * onConfigurationChanged.
     */
    @Override
    public void setPadding(int lp, int rp, int tp, int bp) {
        _leftPadding = lp;
        _rightPadding = rp;
        _topPadding = tp;
        _bottomPadding = bp;
    }

    /**
     * Example: if the current game finished while the activity was paused, pruning removes it, so
     * the new head becomes current and gets gDownloadListener. With no current game or an empty
     * queue, the current game is cleared and the float hidden.
     */
    @Override
    public void onResume() {
        _activityPaused = false;
        checkVisible();
        List<GameModel> gameList = getGameList();
        if (gameList != null && gameList.size() > 0) {
            GameModel gameModel = getDownloadingGameMode();
            if (gameModel != null) {
                if (gameList.contains(gameModel)) {
                    LetoAppDownloadManager.replaceDownloadListener(gameModel, gDownloadListener);
                } else {
                    _gameModel = gameList.get(0);
                    setGameInfo(_gameModel);
                    LetoAppDownloadManager.replaceDownloadListener(_gameModel, gDownloadListener);
                }
            } else {
                _gameModel = null;
                onHide();
            }
        } else {
            _gameModel = null;
            onHide();
        }
    }

    @Override
    public void onPause() {
        _activityPaused = true;
    }

    /**
     * Bounds are recomputed first, so that fixFloatPosition clamps the float against the new
     * window size.
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        calculateFloatArea(activity, newConfig);
        fixFloatPosition();
    }

    /**
     * With more than one game queued, LetoAppManagerActivity opens; with exactly one, the download
     * screen opens for the current game. Either way the queue is emptied. A tap on an empty queue
     * only hides the float.
     */
    private void onClick() {
        LetoTrace.d(TAG, "onClick");
        if (_gameModelList != null && _gameModelList.size() > 0) {
            LetoTrace.d(TAG, "game list size: " + _gameModelList.size());
            if (_gameModelList.size() > 1) {
                LetoAppManagerActivity.start(_floatView.getContext());
            } else {
                LetoGameDownloadActivity.start(_floatView.getContext(), _gameModel);
            }
            _gameModelList.clear();
            _gameModel = null;
        }
        hide();
    }

    /**
     * Skips the dialog when ctx is null or is a destroyed Activity; any other Context passes. The
     * dialog is built inside the posted task.
     */
    private void showDownloadErrorDialog(Context ctx, String errorString, GameModel gameModel) {
        if (ctx != null && (!(ctx instanceof Activity) || !((Activity) ctx).isDestroyed())) {
            MainHandler.getInstance().post(new DownloadErrorDialogTask(this, errorString, gameModel));
        }
    }

    private void initUI() {
        _animator = new MarginLayoutAnimator(_floatView, _floatLP);
        _floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true claims the gesture so MOVE and UP events arrive. During a
                    // snap animation it returns false, so the gesture is ignored. The start point
                    // is recorded only in STANDBY.
                    case MotionEvent.ACTION_DOWN:
                        if (!_transitting) {
                            if (_curState == FloatViewState.STANDBY) {
                                _dragStartX = event.getRawX();
                                _dragStartY = event.getRawY();
                                _dragStartLayoutX = _floatLP.leftMargin;
                                _dragStartLayoutY = _floatLP.topMargin;
                            }
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float curX = event.getRawX();
                        float curY = event.getRawY();
                        float dX = curX - _dragStartX;
                        float dY = curY - _dragStartY;
                        // A drag begins once the finger has moved more than 6 px on either axis.
                        // Example: dX 4 and dY 7 start a drag; smaller moves stay a possible tap.
                        if (_curState != FloatViewState.DRAG &&
                                _curState == FloatViewState.STANDBY &&
                                (Math.abs(dX) > 6 || Math.abs(dY) > 6)) {
                            _curState = FloatViewState.DRAG;
                        }
                        if (_curState == FloatViewState.DRAG) {
                            // Both coordinates are clamped, so a drag cannot push the float
                            // outside the padded area.
                            _animator.setTranslation(clampX(_dragStartLayoutX + dX), clampY(_dragStartLayoutY + dY));
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (_curState == FloatViewState.DRAG) {
                            transit(FloatViewState.STANDBY);
                            return true;
                        } else {
                            // getX and getY are relative to the float, so a tap counts only when
                            // the finger is released inside its 81dp square.
                            float x = event.getX();
                            float y = event.getY();
                            if (x >= 0 && x <= _floatViewWidth && y >= 0 && y <= _floatViewHeight) {
                                onClick();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (_curState == FloatViewState.DRAG) {
                            transit(FloatViewState.STANDBY);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }


    public enum FloatViewState {
        STANDBY,
        DRAG
    }


    /**
     * Rebuilt by DownloadErrorDialogTask each time it is shown; the cancel and retry listeners
     * dismiss it through this field.
     */
    public GeneralInfoDialog mErrDialog;

    /**
     * Receives progress and completion callbacks from inside the posted runnables, after the float
     * has been updated.
     */
    public OutsideDownloadListener outSideFileDownloadListener = null;

    public void setOutSideFileDownloadListener(OutsideDownloadListener listener) {
        this.outSideFileDownloadListener = listener;
    }
}
