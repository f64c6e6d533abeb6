/*
 * Adapts PlayerCore error callbacks to the stored listener. Each error calls the listener's
 * no-argument a() first, then a(what, extra), and is always reported as handled.
 */
package unnamed;

public class PlayerErrorListener implements PlayerCore.OnErrorListener {
    public final com.baidu.cyberplayer.sdk.a.a listener;

    public PlayerErrorListener(com.baidu.cyberplayer.sdk.a.a listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(int what, int extra, Object obj) {
        String.format("onError:err=%d,detail=%d", what, extra);
        listener.a();
        // selected detail codes of error -10000 are reported as 300
        if (what == -10000) {
            if (extra == 11 || extra == 101 ||
                    extra == -110 || extra == -5)
                extra = 300;
        }
        // For example, what -10000 with extra -110 arrives here as (-10000, 300). Any other what
        // value passes extra through unchanged.
        listener.a(what, extra);

        return true;
    }
}
