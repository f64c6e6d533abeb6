/*
 * Dialog fragment offering two choices for text-to-speech listening, plus a close icon.
 * onCreateView inflates the layout; bindViews then looks up the views, sets base colors, applies
 * day or night colors and reports an impression through the callback. Texts then come from an o
 * object in the arguments. Each of the three clicks dismisses the dialog and, when a callback is
 * set, finishes the activity it holds weakly. button1 then starts a free reward task and button2
 * passes a fixed key to q0, and each click is followed by a statistics event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.j.d0.j.g.a.o;
import c.c.j.r.a.q0;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

/**
 * TTS听书弹窗，提供免费收听与开通会员两个入口
 */
public class TtsJiliDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * 弹窗主布局卡片
     */
    public RelativeCardView rootLayout;
    /**
     * 标题文本，日夜间对应颜色值{night=#666666, day=#000000}
     */
    public TextView titleText;
    /**
     * 描述文本，日夜间对应颜色值{night=#444444, day=#999999}
     */
    public TextView descText;
    /**
     * Button1文本，日夜间对应颜色值{night=#666666, day=#333333}
     */
    public TextView button1;
    /**
     * Button2文本，日夜间对应颜色值{night=#773214, day=#FF5519}
     */
    public TextView button2;
    /**
     * 分割线1，日夜间对应颜色值{night=#333333, day=#E0E0E0}
     */
    public View divider1;
    /**
     * 分割线2，日夜间对应颜色值{night=#333333, day=#E0E0E0}
     */
    public View divider2;
    /**
     * 关闭按钮，日夜间对应不同图标
     */
    public ImageView closeButton;
    /**
     * 回调对象
     */
    public TtsDialogCallback callback;

    /**
     * Has no members; the callback set here must be a TtsDialogActions, because onClick and
     * bindViews cast it to that type.
     */
    public interface TtsDialogCallback {

    }

    /**
     * 应用日夜间配置
     */
    public final void applyNightTheme() {
        // Night mode is read once per call, so the dialog keeps these colors until this method
        // runs again.
        boolean isNight = NightMode.isNightMode();
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(isNight ? 0xFF1B1B1B : 0xFFFFFFFF);
        }
        if (titleText != null) {
            titleText.setTextColor(isNight ? 0xFF666666 : 0xFF000000);
        }
        if (descText != null) {
            descText.setTextColor(isNight ? 0xFF444444 : 0xFF999999);
        }
        if (button1 != null) {
            button1.setTextColor(isNight ? 0xFF666666 : 0xFF333333);
        }
        if (button2 != null) {
            button2.setTextColor(isNight ? 0xFF773214 : 0xFFFF5519);
        }
        if (divider1 != null) {
            divider1.setBackgroundColor(isNight ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (divider2 != null) {
            divider2.setBackgroundColor(isNight ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (closeButton != null) {
            closeButton.setImageResource(isNight ? R.drawable.novel_reader_tts_jili_dialog_close_night
                    : R.drawable.novel_reader_tts_jili_dialog_close_day);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.novel_reader_tts_jili_dialog, null, false);
        bindViews(view);
        // With no arguments or no ttsJiliData entry, the texts from the layout stay as inflated.
        Bundle dataBundle = arguments;
        if (dataBundle != null) {
            final o data = (o) dataBundle.get("ttsJiliData");
            if (data != null) {
                if (titleText != null) {
                    // The title is chosen by the boolean i: b when true, a when false.
                    titleText.setText(data.i ? data.b : data.a);
                }
                if (descText != null) {
                    descText.setText(data.c);
                }
                if (button1 != null) {
                    button1.setText(data.d);
                }
                if (button2 != null) {
                    button2.setText(data.e);
                }
            }
        }
        // The layout must contain both buttons and the close icon, since these calls do not check
        // for null.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // setCancelable(false) blocks back-press and outside-touch dismissal, leaving the three
        // clickable views as the way out.
        setCancelable(false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar and a transparent window background, so only what the layout draws shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(requireActivity().
                getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first, then finishes the host activity only if the weak reference
        // is set and still alive.
        if (v == closeButton) {
            dismiss();
            if (callback != null) {
                TtsDialogActions actions = (TtsDialogActions) callback;
                WeakReference<Activity> activityRef = actions.activityRef;
                if (activityRef != null && activityRef.get() != null) {
                    actions.activityRef.get().finish();
                }
            }
        } else if (v == button1) {
            dismiss();
            if (callback != null) {
                TtsDialogActions actions = (TtsDialogActions) callback;
                WeakReference<Activity> activityRef = actions.activityRef;
                if (activityRef != null && activityRef.get() != null) {
                    actions.activityRef.get().finish();
                }
                o ttsData = actions.ttsData;
                if (ttsData != null) {
                    // The value is placed in the static holder before the task is queued, so it is
                    // set by the time the task runs.
                    TtsRewardHolder.pendingReward = ttsData.a();
                    TaskRunner.instance.execute(new TtsFreeRewardTask(), new TtsFreeRewardCallback());
                }
                // The click is reported even when ttsData is null, but not when there is no
                // callback.
                StatisticsHelper.reportPageEvent("novel", "click", "afd", "1429", "tts_free", null, null, "");
            }
        } else if (v == button2) {
            dismiss();
            if (callback != null) {
                TtsDialogActions actions = (TtsDialogActions) callback;
                WeakReference<Activity> activityRef = actions.activityRef;
                if (activityRef != null && activityRef.get() != null) {
                    actions.activityRef.get().finish();
                }
                // Only the presence of ttsData matters here; its contents are not used by this
                // branch.
                if (actions.ttsData != null) {
                    q0.b(NovelRuntime.getAppContext()).b("memberReaderTTSReward");
                }
                // Reported only when a callback is set, as in the other button branch.
                StatisticsHelper.reportEvent("novel", "click", "tts_popup", null, "vip", null, null, null);
            }
        }
    }

    @SuppressLint("PrivateResource")
    public final void bindViews(View baseView) {
        // Base colors from resources are set first, then applyNightTheme overrides the four text
        // colors, so the final colors come from the night check.
        rootLayout = baseView.findViewById(R.id.root_layout);
        titleText = baseView.findViewById(R.id.tv_title);
        titleText.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        descText = baseView.findViewById(R.id.tv_desc);
        descText.setTextColor(AudioStateChecker.getColor(R.color.GC3));
        button1 = baseView.findViewById(R.id.tv_btn_1);
        button1.setTextColor(AudioStateChecker.getColor(R.color.GC1));
        button2 = baseView.findViewById(R.id.tv_btn_2);
        button2.setTextColor(AudioStateChecker.getColor(R.color.NC1));
        divider1 = baseView.findViewById(R.id.v_line_1);
        divider2 = baseView.findViewById(R.id.v_line_2);
        closeButton = baseView.findViewById(R.id.iv_close);
        applyNightTheme();
        // The impression is reported on every bind, and only when a callback was set before the
        // view is created.
        if (callback != null) {
            ((TtsDialogActions) callback).impressionTtsDialog();
        }
    }
}
