// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.bean;

/** Posted by the SDK when the network comes (type 1) or goes. */
public class NetConnectEvent {
    public int type;

    public NetConnectEvent(int type) {
        this.type = type;
    }
}
