/*
 * Forwards buffering-progress callbacks to the owning player: each update first calls the owner's
 * a(), then passes percent on to its m listener when one is set.
 */
package unnamed;

public class BufferingListenerAdapter implements PlayerCallbacks.OnBufferingUpdateListener {

    public final com.baidu.cyberplayer.sdk.a.a player;

    public BufferingListenerAdapter(com.baidu.cyberplayer.sdk.a.a owner) {
        this.player = owner;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        String.format("onBufferingUpdate:percent=%d", percent);
        player.a();
        if (player.m != null) {
            player.m.onBufferingUpdate(percent);
        }
    }
}
