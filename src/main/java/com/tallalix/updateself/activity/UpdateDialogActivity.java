package com.tallalix.updateself.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.internal.app.AlertActivity;
import com.android.internal.app.AlertController;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import java.lang.ref.WeakReference;

import unnamed.DeviceInfo;
import unnamed.DownloadManager2;
import unnamed.SearchLog;
import unnamed.MessageHelper;
import unnamed.ResourceHelper;
import unnamed.TextFormatKt;

/**
 * Hosts the self-update dialog as an AlertActivity. EXTRA_DIALOG picks one of the DIALOG_*
 * layouts. Button presses come back through onClick, and download progress arrives through the
 * DownloadObserver callbacks.
 */
public class UpdateDialogActivity extends AlertActivity implements DialogInterface.OnClickListener,
        DownloadManager2.DownloadObserver {

    /**
     * Also serves as the observer key in registerObserver and unregisterObserver, so both calls
     * must pass the same string.
     */
    public static final String TAG = "InstallAlertActivity";
    public static final String EXTRA_DIALOG = "alert.extra.dialog";
    public static final String STOP = "stop";
    /**
     * Message codes for ListenersHandler. setOnCancelListener and setOnDismissListener tag their
     * template messages with these.
     */
    public static final int CANCEL = 68;
    public static final int DISMISS = 67;

    /**
     * Id of the most recently resumed instance. onStop compares against it so that an older
     * instance stopping late does not clear the showing flag set by a newer one.
     */
    public static int sShowDialogId = 0;

    public DownloadManager2 mDownManager;
    public NetworkHelper mNetworkHelper;
    public TextView mProgressText;
    public Handler mListenersHandler;

    public Context mApp;
    public int mDialogId;
    public boolean mDialogCancelled = true;
    public ProgressBar mProgressBar;
    public Message mCancelMessage;
    public Message mDismissMessage;
    /**
     * Seeded from the persisted size in initUi and updated by onProgress. onDestroy writes it back
     * so the next progress dialog starts its bar from the last reported value.
     */
    public int mDownloadSize = 0;
    public int mRetryCount = 0;
    public boolean mCancelable = true;
    public MyBroadcastReceiver mBroadcastReceiver;

    /**
     * Values carried in EXTRA_DIALOG. Any other id makes initUi throw IllegalArgumentException,
     * and onClick does the same.
     */
    public static final int DIALOG_NORMAL = 1;
    public static final int DIALOG_NORMAL_MOBILE = 2;
    public static final int DIALOG_NORMAL_NETERROR = 3;
    public static final int DIALOG_PROGRESS = 4;
    public static final int DIALOG_NORMAL_DOWNLOAD = 5;
    public static final int DIALOG_NORMAL_CONNERROR = 6;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. Activities are
     * constructed on the main thread, so listener callbacks run there.
     */
    public UpdateDialogActivity() {
        mListenersHandler = new ListenersHandler(this);
    }

    /**
     * Registered on the application context, so onDestroy must unregister it on that same context.
     * Call this only after mNetworkHelper is set, because onReceive dereferences it.
     */
    private void initBroadcast() {
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("com.tallalix.updateself.action.CANCEL_DIALOG");
        mApp.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Launches the dialog through its action, limited to this app's package.
     * FLAG_ACTIVITY_NEW_TASK is required when the caller is not an Activity, such as a service or
     * receiver.
     */
    public static void show(Context context, int dialogId, Bundle extras) {
        Intent intent = new Intent("com.tallalix.updateself.action.AlertActivity");
        intent.setPackage(Util.getPackageName(context.getApplicationContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DIALOG, dialogId);
        // A null or empty bundle adds nothing, so the intent carries only the dialog id.
        if (extras != null && !extras.isEmpty()) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        UpdateMonitor.getInstance(context).setInterval(dialogId);
    }

    /**
     * Does nothing unless the persisted flag says a dialog is showing. Otherwise it relaunches
     * this activity with STOP set to true.
     */
    public static void stop(Context context) {
        if (Util.isDialogShowing(context)) {
            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(STOP, true);
            context.startActivity(intent);
        }
    }

    /**
     * Message.obtain(Message) sends a copy. sendToTarget recycles a message after delivery, so
     * sending the stored template directly would break every later cancel or dismiss.
     */
    public void cancel() {
        if (mCancelMessage != null) {
            Message.obtain(mCancelMessage).sendToTarget();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (mDismissMessage != null) {
            Message.obtain(mDismissMessage).sendToTarget();
        }
        super.dismiss();
    }

    /**
     * Fills mAlertParams for the chosen dialog. Every id except DIALOG_NORMAL reads
     * update.versionName and update.fileSize, so the stored update info must be non-null for
     * those. Each layout uses three rows: message holds the version name, text1 the explanation
     * and text2 the size.
     */
    public void initUi() {
        HttpManager.UpdateInfo update = Util.getUpdateInfo(mApp);
        mDownloadSize = Util.getDownloadSize(mApp);

        View dialogView = View.inflate(mApp,
                ResourceHelper.getLayoutId(mApp, "updateself_dialog_custom_content"), null);

        // Every case builds a non-cancelable dialog that ignores outside touches. Because complete
        // copies setCancelable(false) into mCancelable, the back key never cancels these dialogs.
        switch (mDialogId) {
            // Only this case leaves the inflated rows unfilled and the progress bar in its layout
            // default.
            case DIALOG_NORMAL:
                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setPositiveButton(
                                ResourceHelper.getStringId(mApp,
                                        "updateself_update"), this)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            case DIALOG_NORMAL_MOBILE:
                String versionName = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_verison_name"), update.versionName);
                String content = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_download_is_not_wifi"));
                String apkSize = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_version_size"),
                        DeviceInfo.formatSize(update.fileSize));

                MessageHelper.setText(dialogView, android.R.id.message, versionName);
                MessageHelper.setText(dialogView, android.R.id.text1, content);
                MessageHelper.setText(dialogView, android.R.id.text2, apkSize);

                mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
                // The progress bar is hidden for every dialog except DIALOG_PROGRESS.
                mProgressBar.setVisibility(View.GONE);

                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setPositiveButton(
                                ResourceHelper.getStringId(mApp,
                                        "updateself_download_continue"), this)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            case DIALOG_NORMAL_NETERROR:
                versionName = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_verison_name"), update.versionName);
                content = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_network_error"));
                apkSize = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_version_size"),
                        DeviceInfo.formatSize(update.fileSize));

                MessageHelper.setText(dialogView, android.R.id.message, versionName);
                MessageHelper.setText(dialogView, android.R.id.text1, content);
                MessageHelper.setText(dialogView, android.R.id.text2, apkSize);

                mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
                mProgressBar.setVisibility(View.GONE);

                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setPositiveButton(
                                ResourceHelper.getStringId(mApp,
                                        "updateself_try_again"), this)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            case DIALOG_NORMAL_DOWNLOAD:
                versionName = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_verison_name"), update.versionName);
                // The description is placed on its own line under the heading string.
                content = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_verison_content"),
                        "\n" + TextFormatKt.normalizeText(update.content));
                apkSize = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_version_size"), DeviceInfo.formatSize(update.fileSize));

                MessageHelper.setText(dialogView, android.R.id.message, versionName);
                MessageHelper.setText(dialogView, android.R.id.text1, content);
                MessageHelper.setText(dialogView, android.R.id.text2, apkSize);

                mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
                mProgressBar.setVisibility(View.GONE);

                CharSequence cancelText;
                // With updateMode 1 the negative button reads as exit. In onClick that press
                // finishes, stops the download and releases the application; under other modes the
                // negative press does nothing there.
                if (update.updateMode == 1) {
                    cancelText = mApp.getString(
                            ResourceHelper.getStringId(mApp, "updateself_exit"));
                } else {
                    cancelText = mApp.getText(android.R.string.no);
                }

                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setPositiveButton(
                                ResourceHelper.getStringId(mApp, "updateself_update"), this)
                        .setNegativeButton(cancelText, this)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            case DIALOG_NORMAL_CONNERROR:
                versionName = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_verison_name"), update.versionName);
                content = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_download_connect_error"));
                apkSize = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_version_size"), DeviceInfo.formatSize(update.fileSize));

                MessageHelper.setText(dialogView, android.R.id.message, versionName);
                MessageHelper.setText(dialogView, android.R.id.text1, content);
                MessageHelper.setText(dialogView, android.R.id.text2, apkSize);

                mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
                mProgressBar.setVisibility(View.GONE);

                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setPositiveButton(
                                ResourceHelper.getStringId(mApp,
                                        "updateself_try_again"), this)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            // This dialog has no buttons. It stays until onFinished or a broadcast finishes it.
            case DIALOG_PROGRESS:
                versionName = mApp.getString(ResourceHelper.getStringId(mApp, "updateself_verison_name"), update.versionName);
                content = mApp.getString(ResourceHelper.getStringId(mApp, "updateself_downloading"));
                apkSize = mApp.getString(
                        ResourceHelper.getStringId(mApp, "updateself_version_size"), DeviceInfo.formatSize(update.fileSize));

                MessageHelper.setText(dialogView, android.R.id.message, versionName);
                MessageHelper.setText(dialogView, android.R.id.text1, content);
                MessageHelper.setText(dialogView, android.R.id.text2, apkSize);
                // The bar starts at the persisted size against the file size, so a reopened
                // progress dialog resumes where the last one stopped.
                MessageHelper.setProgress(dialogView, android.R.id.progress, (int) update.fileSize, mDownloadSize);

                mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
                mProgressText = (TextView) dialogView.findViewById(ResourceHelper.getId(mApp, "download"));
                mProgressText.setVisibility(View.VISIBLE);
                // Stays blank until the first onProgress call supplies a percentage.
                mProgressText.setText("");

                Builder.getInstance(this).setView(dialogView)
                        .setTitle(ResourceHelper.getStringId(mApp, "updateself_verison_update"))
                        .setMessage(null)
                        .setCancelable(false)
                        .complete()
                        .setCanceledOnTouchOutside(false);
                break;
            default:
                throw new IllegalArgumentException("Non-support dialog " + mDialogId);
        }
    }

    /**
     * Connectivity changes close only the network-error dialog, and only when the network is up
     * and auto download is enabled. The cancel action closes any of these dialogs, but only while
     * connected; while offline it is ignored.
     */
    protected class MyBroadcastReceiver extends BroadcastReceiver {

        public MyBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SearchLog.v(TAG, "mDialogId = " + action + mDialogId + sShowDialogId);
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (!mNetworkHelper.isConnected() || Util.isAutoDownloadDisabled(mApp)) {
                    SearchLog.e(TAG, "network error, Auto download disabled.");
                    return;
                }
                // DIALOG_NORMAL_CONNERROR is deliberately not closed here. It stays until the user
                // retries.
                if (mDialogId == DIALOG_NORMAL_NETERROR) {
                    finish();
                }
            } else if (action.equals("com.tallalix.updateself.action.CANCEL_DIALOG")) {
                if (!mNetworkHelper.isConnected()) {
                    SearchLog.e(TAG, "network error, Auto download disabled.");
                    return;
                }
                finish();
            }
        }
    }

    /**
     * Back is ignored unless mCancelable is true, which no dialog built in initUi allows.
     */
    public void onBackPressed() {
        if (mCancelable) {
            cancel();
        }
    }

    /**
     * If no update info is stored, every press is ignored. Retry and mobile-continue act only when
     * updateMode is 1.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HttpManager.UpdateInfo info = Util.getUpdateInfo(mApp);
        if (info == null) {
            SearchLog.v(TAG, "save info is not");
            return;
        }
        switch (mDialogId) {
            case DIALOG_NORMAL_NETERROR:
            case DIALOG_NORMAL_CONNERROR:
                if (which == AlertDialog.BUTTON_POSITIVE && info.updateMode == 1) {
                    DownloadManager2.startDownload(mApp);
                }
                break;
            case DIALOG_NORMAL_MOBILE:
                if (which == AlertDialog.BUTTON_POSITIVE && info.updateMode == 1) {
                    DownloadManager2.startMobileDownload(mApp);
                }
                break;
            case DIALOG_NORMAL_DOWNLOAD:
                // A neutral press, or any value other than positive or negative, falls through
                // without action.
                if (which != AlertDialog.BUTTON_NEGATIVE) {
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        // With updateMode 2 on a mobile network, the download is started as a
                        // mobile download and a toast is shown. Every other combination uses the
                        // normal start.
                        if (info.updateMode == 2 && mNetworkHelper.isMobile()) {
                            DownloadManager2.startMobileDownload(mApp);
                            MessageHelper.showToast(mApp, mApp.getString(
                                    ResourceHelper.getStringId(mApp, "updateself_download_use_mobile")));
                        } else {
                            DownloadManager2.startDownload(mApp);
                        }
                    }
                } else if (info.updateMode == 1) {
                    finish();
                    DownloadManager2.requestPause(mApp);
                    UpdateMonitor.getInstance(mApp).releaseApplication();
                }
                break;
            // DIALOG_NORMAL's positive button has no action here, and DIALOG_PROGRESS has no
            // buttons.
            case DIALOG_NORMAL:
            case DIALOG_PROGRESS:
                break;
            default:
                throw new IllegalArgumentException("Non-support dialog.");
        }
    }

    public void onConnected() {

    }

    /**
     * Order matters here. mApp must be set before parseArgs and initUi use it. initUi must fill
     * mAlertParams before setupAlert reads them. mNetworkHelper must exist before the receiver can
     * fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchLog.v(TAG);
        mApp = getApplicationContext();
        parseArgs(getIntent());
        initUi();
        setupAlert();

        mNetworkHelper = UpdateMonitor.getInstance(mApp).getNetworkHelper();
        initBroadcast();

        // Only the progress dialog listens to the download, and onDestroy unregisters under the
        // same condition.
        if (DIALOG_PROGRESS == mDialogId) {
            mDownManager = UpdateMonitor.getInstance(mApp).getDownloadController();
            mDownManager.registerObserver(TAG, this);
        }
    }

    @Override
    public void onDestroy() {
        SearchLog.v(TAG);
        // Persists the last reported size for the next progress dialog. This mirrors the
        // registration in onCreate, which is what keeps mDownManager non-null here.
        if (DIALOG_PROGRESS == mDialogId) {
            mDownManager.unregisterObserver(TAG);
            Util.setDownloadSize(mApp, mDownloadSize);
        }
        super.onDestroy();
        mApp.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Codes 0, 1, 2, 3 and 6 close the dialog. Code 4 only records a download error and keeps the
     * dialog open. All other codes are ignored.
     */
    @Override
    public void onFinished(int errId) {
        SearchLog.v(TAG, "" + errId);
        switch (errId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
                finish();
                break;
            case 4:
                Util.setDownloadError(mApp, true);
                break;
            default:
                break;
        }
    }

    /**
     * Other dialog types ignore progress because they never set mProgressText. Example: 512 of
     * 2048 passes 0.25 to formatPercent. A maxSize of 0 makes the float division produce NaN or
     * Infinity.
     */
    @Override
    public void onProgress(int currentSize, int maxSize) {
        if (DIALOG_PROGRESS == mDialogId) {
            mDownloadSize = currentSize;
            mProgressBar.setMax(maxSize);
            mProgressBar.setProgress(currentSize);
            mProgressText
                    .setText(mApp.getString(ResourceHelper.getStringId(mApp, "updateself_downloaded"), TextFormatKt.formatPercent(currentSize / (float) maxSize)));
        }
    }

    /**
     * Marks a dialog as showing and records this instance's id for the matching check in onStop.
     */
    @Override
    public void onResume() {
        SearchLog.v(TAG, "mDialogId = " + mDialogId);
        super.onResume();
        Util.setDialogShowing(mApp, true);
        sShowDialogId = mDialogId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        SearchLog.v(TAG, "mDialogId = " + mDialogId + sShowDialogId);
        super.onStop();
        // Clears the flag only when this instance was the last one resumed.
        if (sShowDialogId == mDialogId) {
            Util.setDialogShowing(mApp, false);
        }
    }

    public void parseArgs(Intent intent) {
        // A missing extra falls back to DIALOG_NORMAL.
        mDialogId = intent.getIntExtra(EXTRA_DIALOG, 1);
        switch (mDialogId) {
        }
        if (intent.getBooleanExtra(STOP, false)) {
            finish();
        }
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * Mirrors Dialog behaviour: allowing outside-touch cancel also makes the dialog cancelable.
     * Passing false leaves mCancelable unchanged.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        getWindow().setCloseOnTouchOutside(cancel);
    }

    /**
     * Keeps a template message bound to mListenersHandler, and cancel sends copies of it. A null
     * listener clears it, so cancel posts nothing.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (onCancelListener != null) {
            mCancelMessage = mListenersHandler.obtainMessage(CANCEL, onCancelListener);
        } else {
            mCancelMessage = null;
        }
    }

    /**
     * Same as setOnCancelListener, but for dismiss. A null listener clears the stored message.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            mDismissMessage = mListenersHandler.obtainMessage(DISMISS, onDismissListener);
        } else {
            mDismissMessage = null;
        }
    }

    /**
     * Writes straight into the activity's mAlertParams. The context must be this activity or the
     * cast throws ClassCastException. Every getInstance shares the same params, so values set by
     * an earlier builder persist.
     */
    protected static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = ((UpdateDialogActivity) context).mAlertParams;
        }

        public static Builder getInstance(Context context) {
            return new Builder(context);
        }

        /**
         * Copies the cancel-related settings from the params into the activity. It returns the
         * activity, so chained calls after it act on the activity rather than the builder.
         */
        public UpdateDialogActivity complete() {
            final UpdateDialogActivity dialog = (UpdateDialogActivity) P.mContext;
            dialog.setCancelable(P.mCancelable);
            // A cancelable dialog is also made cancelable by outside touch.
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.mOnCancelListener);
            // The dismiss listener is applied only on API 17 and above. Below that, dismiss posts
            // nothing.
            if (Build.VERSION.SDK_INT > 16) {
                dialog.setOnDismissListener(P.mOnDismissListener);
            }
            return dialog;
        }

        /**
         * @return the {@link Context} of the dialog this {@link Builder} configures.
         */
        @SuppressWarnings("UnusedDeclaration")
        public Context getContext() {
            return P.mContext;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of the selected item via the supplied listener.
         *
         * @param adapter  The {@link ListAdapter} to supply the list of items
         * @param listener The listener that will be called when an item is clicked.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given {@link Cursor}, to be displayed in the dialog as the content, you will be notified of the selected item via the supplied listener.
         *
         * @param cursor      The {@link Cursor} to supply the list of items
         * @param listener    The listener that will be called when an item is clicked.
         * @param labelColumn The column name on the cursor containing the string to display in the label.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCursor(final Cursor cursor, final DialogInterface.OnClickListener listener, String labelColumn) {
            P.mCursor = cursor;
            P.mLabelColumn = labelColumn;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set the title using the custom view {@code customTitleView}.
         *
         * @param customTitleView The custom view to use as the title.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCustomTitle(View customTitleView) {
            P.mCustomTitleView = customTitleView;
            return this;
        }

        /**
         * Set the resource id of the Drawable to be used in the title.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIcon(int iconId) {
            P.mIconId = iconId;
            return this;
        }

        /**
         * Set the icon to be used in the title from the resource id that the given theme attribute resolves to.
         *
         * @return This Builder object to allow for chaining of calls to set
         * methods
         */
        @SuppressWarnings("UnusedDeclaration")
        public Builder setIconAttribute(int attrId) {
            TypedValue out = new TypedValue();
            P.mContext.getTheme().resolveAttribute(attrId, out, true);
            P.mIconId = out.resourceId;
            return this;
        }

        /**
         * Forces the dialog to pick up the "inverse" state of the current theme.
         */
        public Builder setInverseBackgroundForced(boolean useInverseBackground) {
            P.mForceInverseBackground = useInverseBackground;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of the selected item via the supplied listener.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(int itemsId, final DialogInterface.OnClickListener listener) {
            P.mItems = P.mContext.getResources().getTextArray(itemsId);
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set the resource id of the message to display in the dialog body.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMessage(int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, with multiple choice.
         *
         * @param itemsId      the resource id of an array i.e. R.array.foo
         * @param checkedItems specifies which items are checked.
         * @param listener     notified when an item on the list is clicked.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
            P.mItems = P.mContext.getResources().getTextArray(itemsId);
            P.mOnCheckboxClickListener = listener;
            P.mCheckedItems = checkedItems;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         *
         * @param textId   The resource id of the text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         *
         * @param textId   The resource id of the text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
            P.mNeutralButtonText = P.mContext.getText(textId);
            P.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Sets the callback that will be called if the dialog is canceled.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            P.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * Sets the callback that will be called when the dialog is dismissed for any reason.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            P.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Sets the callback that will be called when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
            P.mOnItemSelectedListener = listener;
            return this;
        }

        /**
         * Sets the callback that will be called if a key is dispatched to the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            P.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         *
         * @param textId   The resource id of the text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Sets the recycle-on-measure flag of the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setRecycleOnMeasureEnabled(boolean enabled) {
            P.mRecycleOnMeasure = enabled;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, with single choice.
         *
         * @param itemsId     the resource id of an array i.e. R.array.foo
         * @param checkedItem specifies which item is checked.
         * @param listener    notified when an item on the list is clicked.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(int itemsId, int checkedItem, final DialogInterface.OnClickListener listener) {
            P.mItems = P.mContext.getResources().getTextArray(itemsId);
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set the title using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(int titleId) {
            P.mTitle = P.mContext.getText(titleId);
            return this;
        }

        /**
         * Set the {@link AlertDialog} using the given layout resource id, with no spacing around it.
         *
         * @param layoutResId resource identifier of the layout to use
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(int layoutResId) {
            P.mView = null;
            // mViewLayoutResId is set only on API 21 and above. On older versions this clears the
            // view and sets no layout.
            if (Build.VERSION.SDK_INT >= 21) {
                P.mViewLayoutResId = layoutResId;
            }
            P.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Set the {@link Drawable} to be used as the icon for the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIcon(Drawable icon) {
            P.mIcon = icon;
            return this;
        }

        /**
         * Set the message to display using the given CharSequence.
         *
         * @param message the message to be set
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        /**
         * Set the title using the given CharSequence.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of the selected item via the supplied listener.
         *
         * @param items    the text of the items to be displayed in the list.
         * @param listener notified when an item on the list is clicked.
         * @return This Builder object to allow for chaining of calls to set methods
         * @see #setAdapter
         * @see #setCursor
         */
        public Builder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         *
         * @param text     The text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         *
         * @param text     The text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         *
         * @param text     The text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Multi-choice list from an array. The boolean array holds the initial checked state, one
         * entry per item.
         */
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
            P.mItems = items;
            P.mOnCheckboxClickListener = listener;
            P.mCheckedItems = checkedItems;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Multi-choice list from a cursor. isCheckedColumn supplies each row's checked state and
         * labelColumn its text.
         */
        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn, final DialogInterface.OnMultiChoiceClickListener listener) {
            P.mCursor = cursor;
            P.mOnCheckboxClickListener = listener;
            P.mIsCheckedColumn = isCheckedColumn;
            P.mLabelColumn = labelColumn;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set the {@link AlertDialog} using the given {@link View} as the contents of the dialog.
         *
         * @param view The {@link View} to be added to the dialog.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(View view) {
            P.mView = view;
            // Clears any layout id so the given view is the one used.
            if (Build.VERSION.SDK_INT >= 21) {
                P.mViewLayoutResId = 0;
            }
            P.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Set the {@link AlertDialog} using the given {@link View} as the contents of the dialog.
         *
         * @param view              The {@link View} to be added to the dialog.
         * @param viewSpacingLeft   Spacing between {@code view} and the left edge of the dialog.
         * @param viewSpacingTop    Spacing between {@code view} and the top edge of the dialog.
         * @param viewSpacingRight  Spacing between {@code view} and the right edge of the dialog.
         * @param viewSpacingBottom Spacing between {@code view} and the bottom edge of the dialog.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
            P.mView = view;
            if (Build.VERSION.SDK_INT >= 21) {
                P.mViewLayoutResId = 0;
            }
            P.mViewSpacingSpecified = true;
            P.mViewSpacingLeft = viewSpacingLeft;
            P.mViewSpacingTop = viewSpacingTop;
            P.mViewSpacingRight = viewSpacingRight;
            P.mViewSpacingBottom = viewSpacingBottom;
            return this;
        }

        /**
         * Single-choice list from an array. checkedItem is the index initially selected.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Single-choice list from a cursor, with its label taken from labelColumn.
         */
        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, final DialogInterface.OnClickListener listener) {
            P.mCursor = cursor;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mLabelColumn = labelColumn;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Single-choice list from an adapter, with checkedItem initially selected.
         */
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, final DialogInterface.OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }
    }

    /**
     * Holds the activity weakly so queued listener messages do not keep it alive. If the activity
     * has already been collected, listeners receive null as the dialog.
     */
    private static final class ListenersHandler extends Handler {
        public WeakReference<DialogInterface> mDialog;

        public ListenersHandler(UpdateDialogActivity dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    ((DialogInterface.OnDismissListener) msg.obj).onDismiss(mDialog.get());
                    break;
                case CANCEL:
                    ((DialogInterface.OnCancelListener) msg.obj).onCancel(mDialog.get());
                    break;
                default:
            }
        }
    }
}
