/*
 * Turns status codes from a user-name submission into feedback on a weakly held
 * NovelInputUserNameActivity.a. msg.what is the status, and msg.obj carries the name when it is a
 * String. If the object's ja is not showing, only a toast for the status is shown. If ja is
 * showing, the code does one of three things: saves the name and calls finish() on c() (status 0),
 * writes error text into qa (statuses 1, 2, 3 and 5), or toasts, dismisses and finishes (status
 * 6).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.NovelInputUserNameActivity;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$string;

import java.lang.ref.WeakReference;

import novel.sdk.common.ui.widget.toast.TempFreeToast;

public class InputNameHandler extends Handler {
    /**
     * Held weakly so pending messages do not keep the owner alive. A cleared reference drops the
     * message.
     */
    public WeakReference<NovelInputUserNameActivity.a> activityRef;

    public InputNameHandler(NovelInputUserNameActivity.a activity) {
        this.activityRef = new WeakReference<NovelInputUserNameActivity.a>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.activityRef == null) {
            return;
        }
        NovelInputUserNameActivity.a activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        int status = msg.what;
        boolean isDialogShowing = false;
        Object msgObj = msg.obj;
        String msgName = null;
        // Any msg.obj that is not a String leaves msgName null.
        if (msgObj instanceof String) {
            msgName = (String) msgObj;
        }

        // dialog show
        if (activity.x()
                && activity.ja != null && activity.ja.isShowing()) {
            isDialogShowing = true;
        }

        // dialog not show,toast hint
        if (!isDialogShowing) {
            String msgStr = null;
            switch (status) {
                case 1:
                    msgStr = NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_repeat);
                    break;
                case 2:
                    msgStr = NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_yellow);
                    break;
                case 3:
                case 4:
                    msgStr = NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_error);
                    break;
                case 5:
                    // Status 5 picks the too-long text only for names over 8 characters. Example:
                    // a 9-character name gives too-long, while a null or 5-character name gives
                    // the format error.
                    msgStr = (msgName == null) ? NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_name_error) :
                            ((msgName.length() > 8) ? NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_too_long) :
                                    NovelAppHelper.getAppContext().getResources().getString(R$string.novel_comment_tip_name_error));
                    break;
                case 6:
                    msgStr = NovelAppHelper.getAppContext().getResources().getString(R$string.novel_net_error);
                    break;
                case 0:
                default:
                    msgStr = null;
            }
            if (msgStr != null) {
                TempFreeToast.makeText(NovelAppHelper.getAppContext(), msgStr).setDuration(3).show(false);
            }
            return;
        }

        // dialog showing, update input state
        switch (status) {
            case 0: // success
                // J gates the debug logs here and below.
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = success and name = " + msgName);
                }
                // A null or empty name on success does not save anything. It calls a() on pa when
                // pa is a LoadingView, shows ja again and calls Y(). Any exception there is
                // printed and swallowed.
                if (!TextUtils.isEmpty(msgName)) {
                    int operateType = 0;
                    // The name is saved with oa and handed to c(), b is called with operate type
                    // 0, then ja is dismissed. setResult(RESULT_OK) runs only when wa is true,
                    // before finish() on c().
                    NovelUtility.saveUserName(activity.oa, msgName);
                    activity.c(msgName);
                    activity.b(operateType);
                    activity.ja.dismiss();
                    if (activity.wa) {
                        activity.c().setResult(Activity.RESULT_OK);
                    }
                    activity.c().finish();
                } else {
                    try {
                        if (activity.pa != null && activity.pa instanceof LoadingView) {
                            ((LoadingView) activity.pa).a();
                        }
                        activity.ja.show();
                        activity.Y();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case 1: // repeat
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = repeat ");
                }
                // Statuses 1, 2 and 3 differ only in the tip text and the order of the two static
                // calls. Each one re-enables ra and colors qa with the error color.
                NovelInputUserNameActivity.a.a(activity, 0);
                NovelInputUserNameActivity.a.a(activity);
                if (activity.ra != null) {
                    activity.ra.setEnabled(true);
                }
                if (activity.qa != null) {
                    activity.qa.setText(activity.oa.getResources().getString(R$string.novel_comment_tip_repeat));
                    activity.qa.setTextColor(AudioStateChecker.getColor(R$color.novel_input_tip_error_color));
                }
                break;
            case 2:// yellow
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = yellow ");
                }
                NovelInputUserNameActivity.a.a(activity, 0);
                if (activity.ra != null) {
                    activity.ra.setEnabled(true);
                }
                NovelInputUserNameActivity.a.a(activity);
                if (activity.qa != null) {
                    activity.qa.setText(activity.oa.getResources().getString(R$string.novel_comment_tip_yellow));
                    activity.qa.setTextColor(AudioStateChecker.getColor(R$color.novel_input_tip_error_color));
                }
                break;
            case 3:// error
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = error ");
                }
                NovelInputUserNameActivity.a.a(activity, 0);
                if (activity.ra != null) {
                    activity.ra.setEnabled(true);
                }
                NovelInputUserNameActivity.a.a(activity);
                if (activity.qa != null) {
                    activity.qa.setText(activity.oa.getResources().getString(R$string.novel_comment_tip_error));
                    activity.qa.setTextColor(AudioStateChecker.getColor(R$color.novel_input_tip_error_color));
                }
                break;
            case 4:// uid null
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = uid null ");
                }
                // Unlike the toast branch, status 4 here writes no tip text.
                NovelInputUserNameActivity.a.a(activity);
                break;
            case 5:// format error
                if (NovelInputUserNameActivity.J) {
                    Log.d("InputUserNameActivity", "status = format error ");
                }
                if (activity.qa != null) {
                    // Uses the same 8-character threshold as the toast branch.
                    if (msgName != null && msgName.length() > 8) {
                        activity.qa.setText(activity.oa.getResources().getString(R$string.novel_comment_tip_too_long));
                    } else {
                        activity.qa.setText(activity.oa.getResources().getString(R$string.novel_comment_tip_name_error));
                    }
                    activity.qa.setTextColor(AudioStateChecker.getColor(R$color.novel_input_tip_error_color));
                }
                NovelInputUserNameActivity.a.a(activity);
                break;
            // Placing default before case 6 does not change matching; status 6 still reaches its
            // own case.
            default:
                break;
            case 6:
                // A network error toasts from oa, dismisses ja and calls finish() on c().
                if (activity.pa != null && activity.pa instanceof LoadingView) {
                    ((LoadingView) activity.pa).a();
                }
                TempFreeToast.makeTextFromRes(activity.oa, R$string.novel_net_error).show(false);
                activity.ja.dismiss();
                activity.c().finish();
                break;

        }
    }
}
