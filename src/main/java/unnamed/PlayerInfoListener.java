/*
 * Forwards the wrapped player's info events to listeners held by that player. Each event first
 * calls player.a() and then goes to the general info listener, if one is set. Codes 701, 702 and 3
 * then call a() again and notify the buffering-start, buffering-end or rendering-start listener,
 * if that listener is set. Other codes stop after the general listener.
 */
package unnamed;

public class PlayerInfoListener implements MediaPlayerCallbacks.OnInfoListener {

    public final com.baidu.cyberplayer.sdk.a.a player;

    public PlayerInfoListener(com.baidu.cyberplayer.sdk.a.a player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(int what, int extra, Object obj) {
        com.baidu.cyberplayer.sdk.a.a wrapper = this.player;
        String.format("onInfo:what=%d,extra=%d", Integer.valueOf(what), Integer.valueOf(extra));
        wrapper.a();
        MediaPlayerCallbacks.OnInfoListener infoListener = this.player.o_2;
        if (infoListener != null) {
            // The third argument is passed on as null, not as the incoming object.
            infoListener.onInfo(what, extra, null);
        }
        if (what == 701) {
            this.player.a();
            com.baidu.cyberplayer.sdk.a.a.b_2 bufferingStartListener = this.player.p_2;
            if (bufferingStartListener != null) {
                bufferingStartListener.a();
            }
        } else if (what == 702) {
            this.player.a();
            com.baidu.cyberplayer.sdk.a.a.a_2 bufferingEndListener = this.player.q;
            if (bufferingEndListener != null) {
                bufferingEndListener.a();
            }
        } else if (what == 3) {
            this.player.a();
            com.baidu.cyberplayer.sdk.a.a.e_2 renderingStartListener = this.player.r;
            if (renderingStartListener != null) {
                renderingStartListener.a();
            }
        }
        // Every info event is reported as handled, whatever its code.
        return true;
    }
}
