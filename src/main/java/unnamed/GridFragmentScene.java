/*
 * Scene of type 4 tied to a DpGridFragment: showing it asks the fragment's grid presenter to load
 * more, and hiding it ends the scene named in the grid params when a tracker exists.
 */
package unnamed;

public class GridFragmentScene extends SceneBase {

    public final DpGridFragment host;

    public GridFragmentScene(DpGridFragment host) {
        this.host = host;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void onShow() {
        super.onShow();
        ((GridPresenter) DpGridFragment.getPresenterForAds(host)).loadMore();
    }

    @Override
    public void onHide() {
        super.onHide();
        if (DpGridFragment.getSceneTracker(host) != null) {
            DpGridFragment.getSceneTracker(host).endScene(DpGridFragment.getGridParams(host).mScene);
        }
    }
}
