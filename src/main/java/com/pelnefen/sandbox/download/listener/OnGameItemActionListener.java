/*
 * Callbacks for a tap on a game item, with its view and list position, and for a dismiss.
 */
package com.pelnefen.sandbox.download.listener;

import android.view.View;

import com.mgc.leto.game.base.bean.GameModel;

public interface OnGameItemActionListener {
    void onItemClick(View view, GameModel gameModel, int position);

    void onDismiss();
}
