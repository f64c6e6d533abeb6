// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.statistic;

import android.content.Context;

public class GameReportInfo {
    String game_id;
    int action, classify;
    long time_sec;

    public GameReportInfo(Context context) {
    }

    public void setGame_id(String game_id) { this.game_id = game_id; }
    public void setAction(int action) { this.action = action; }
    public void setClassify(int classify) { this.classify = classify; }
    public void setTime_sec(long time_sec) { this.time_sec = time_sec; }

    @Override
    public String toString() {
        return "game " + game_id + " action " + action + " classify " + classify + " " + time_sec + "s";
    }
}
