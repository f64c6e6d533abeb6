/*
 * Callback interface for refresh, state-change, per-index flag and coded message events.
 */
package unnamed;

public interface StateListener {

    void onRefresh();

    void onStateChanged(boolean state, int first, int second);

    void onFlagChanged(int index, boolean flag);

    void onMessage(int code, String msg);
}
