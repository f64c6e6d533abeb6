package unnamed;

import support.core.fragment.app.TransitionState;

public abstract class Subscription {

    public final Callback3 host;

    public final FragmentContainer callback;

    /**
     * @return true if the view's current state equals the host's state, or neither of them is VISIBLE.
     */
    public boolean canDispatch() {
        TransitionState state = TransitionState.from(host.fragment.view);
        return state == host.finalState
                || (state != TransitionState.VISIBLE && host.finalState != TransitionState.VISIBLE);
    }

    public Subscription(Callback3 host, FragmentContainer callback) {
        this.host = host;
        this.callback = callback;
    }

    public void unregister() {
        Callback3 host = this.host;
        FragmentContainer callback = this.callback;
        // remove returns false for a callback already gone, so the host completes only once, when
        // this removal empties signals.
        if (host.signals.remove(callback) && host.signals.isEmpty()) {
            host.complete();
        }
    }
}
