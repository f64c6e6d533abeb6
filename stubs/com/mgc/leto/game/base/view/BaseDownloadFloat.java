// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.view;

import android.app.Activity;
import android.content.res.Configuration;

import com.mgc.leto.game.base.bean.GameModel;

import java.util.List;

/** The download badge the SDK shows over its screens; the download add-on supplies it. */
public abstract class BaseDownloadFloat {
    public abstract void setGameMode(GameModel gameModel);
    public abstract void addGameMode(GameModel gameModel);
    public abstract void removeGameMode(GameModel gameModel);
    public abstract void setProgress(GameModel gameModel, int percent);
    public abstract void onTouch();
    public abstract void destroy();
    public abstract boolean isShowing();
    public abstract void onShow();
    public abstract void onHide();
    public abstract GameModel getDownloadingGameMode();
    public abstract List<GameModel> getGameList();
    public abstract void onCancel();
    public abstract void setPadding(int lp, int rp, int tp, int bp);
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);
}
