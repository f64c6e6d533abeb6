/*
 * Scene of type 3 that forwards lifecycle calls to a LiveCardHolder through its static accessors,
 * each after the superclass handler. Refresh redraws the card view, binding passes the card info's
 * mScene to the scene holder, and scroll-to-top notifies the card info's listener.
 */
package unnamed;

public class LiveCardLifecycle extends SceneBase {
    public final LiveCardHolder cardHolder;

    public LiveCardLifecycle(LiveCardHolder liveCardHolder) {
        this.cardHolder = liveCardHolder;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ((ISCardView) LiveCardHolder.getCardView(this.cardHolder)).refresh();
    }

    @Override
    public void onBindScene() {
        super.onBindScene();
        if (LiveCardHolder.getSceneHolder(this.cardHolder) != null) {
            LiveCardHolder.getSceneHolder(this.cardHolder).bindScene(LiveCardHolder.getCardInfo(this.cardHolder).mScene);
        }
    }

    @Override
    public void onScrollTop() {
        super.onScrollTop();
        // Returns quietly when there is no card info or no listener.
        if (LiveCardHolder.getCardInfo(this.cardHolder) == null || LiveCardHolder.getCardInfo(this.cardHolder).mListener == null) {
            return;
        }
        LiveCardHolder.getCardInfo(this.cardHolder).mListener.onDPLiveCardScrollTop(null);
    }
}
