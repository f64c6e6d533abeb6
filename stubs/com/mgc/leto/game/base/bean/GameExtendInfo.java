// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.bean;

public class GameExtendInfo {
    public final int compact, position, index, type;

    public GameExtendInfo(int compact, int position, int index, int type) {
        this.compact = compact;
        this.position = position;
        this.index = index;
        this.type = type;
    }
}
