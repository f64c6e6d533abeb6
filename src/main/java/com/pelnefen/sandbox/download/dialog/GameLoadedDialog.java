/*
 * Shows a non-cancelable "game loaded" dialog with one GameModel's name, icon and play count, and
 * reports the user's choice to a DialogInterface.OnClickListener. The close icon, the back key and
 * a matching RemoveLoadedEvent each report BUTTON_NEGATIVE, while the OK button reports
 * BUTTON_POSITIVE. Close, OK and a matching event also dismiss the dialog. The dialog is
 * registered on EventBus only between attach and detach, so bus events can close it only while it
 * is shown.
 */
package com.pelnefen.sandbox.download.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.pelnefen.sandbox.download.LetoDownloader;
import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.events.RemoveLoadedEvent;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.utils.BaseAppUtil;
import com.mgc.leto.game.base.utils.DensityUtil;
import com.mgc.leto.game.base.utils.GlideUtil;
import com.mgc.leto.game.base.utils.MResource;
import com.mgc.leto.game.base.widget.ClickGuard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始游戏
 */
@Keep
public class GameLoadedDialog extends Dialog {
    private TextView _okButton;

    /**
     * onHideGameLoaded reads this to decide whether an event is meant for this dialog.
     */
    public GameModel _gameModel;

    private DialogInterface.OnClickListener _listener;

    public GameLoadedDialog(@NonNull Context context, GameModel model, OnClickListener listener) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));
        View dView = LayoutInflater.from(context).inflate(R.layout.leto_game_loaded_dialog, null);
        this._listener = listener;

        this._gameModel = model;

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView title = dView.findViewById(R.id.leto_title);
        TextView gameName = dView.findViewById(R.id.leto_game_name);
        ImageView closeImg = dView.findViewById(R.id.leto_close);
        ImageView gameIcon = dView.findViewById(R.id.leto_game_icon);
        TextView playNum = dView.findViewById(R.id.leto_play_num);
        _okButton = dView.findViewById(R.id.leto_ok);

        if (LetoDownloader.getStyle() != null) {
            LetoDownloader.getStyle();
            throw null;
        }

        if (LetoDownloader.getStyle() != null) {
            LetoDownloader.getStyle();
            throw null;
        }

        title.setText("游戏加载完成");
        gameName.setText(model.getName());
        // The play count is shown in units of ten thousand. For example, a play_num of "12"
        // becomes "12万人在玩". A null or empty value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(model.getPlay_num())) {
            playNum.setText(String.format("%s万人在玩",model.getPlay_num()));
        }
        GlideUtil.loadRoundedCorner(getContext(), model.getIcon(), gameIcon, 20);


        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    _listener.onClick(GameLoadedDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        // This reports BUTTON_POSITIVE before dismissing, so the listener runs while the dialog is
        // still showing.
        _okButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onClick(GameLoadedDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                return true;
            }
        });

        setContentView(dView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // This leaves a 27dp margin on each side. On a 1080px-wide screen at density 3, 27dp is
        // about 81px, so the width comes to about 918px.
        params.width = BaseAppUtil.getDeviceWidth(context) - DensityUtil.dip2px(context, 27) * 2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check stops a second attach from registering again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The constructor made the dialog non-cancelable, so the platform's default back handling
        // does not close it. The listener hears BUTTON_NEGATIVE, and the dialog stays shown unless
        // the listener dismisses it.
        if (_listener != null) {
            _listener.onClick(GameLoadedDialog.this, DialogInterface.BUTTON_NEGATIVE);
        }
        super.onBackPressed();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Button is a TextView, so both branches set the text the same way. A null _okButton matches
     * neither branch, and nothing happens.
     */
    public void setOkButtonText(String text) {
        if (_okButton instanceof Button) {
            ((Button) _okButton).setText(text);
        } else if (_okButton instanceof TextView) {
            _okButton.setText(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideGameLoaded(RemoveLoadedEvent event) {
        try {
            // The event's gameId is matched to the model's app id, ignoring case. A null gameId
            // throws inside the try and is only printed, so the dialog stays open.
            if (event != null && _gameModel != null && event.gameId.equalsIgnoreCase(_gameModel.getAppId())) {
                if (_listener != null) {
                    _listener.onClick(GameLoadedDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
