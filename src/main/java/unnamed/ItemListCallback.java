/*
 * Ad load callback that shows the first loaded ad on the holder. It does nothing when the holder
 * is destroyed or nothing was loaded, and it ignores failures.
 */
package unnamed;

import java.util.List;

public class ItemListCallback implements AdLoader.AdLoadCallback {
    public final DrawAdHolder presenter;

    public ItemListCallback(DrawAdHolder drawAdHolder) {
        this.presenter = drawAdHolder;
    }

    @Override // unnamed.AdLoader.AdLoadCallback
    public void onAdLoaded(List<AdRequest2> list) {
        if (DrawAdHolder.isDestroyed(this.presenter) || list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry is used; any further ads in the list are not shown.
        DrawAdHolder.setAdData(this.presenter, list.get(0));
        DrawAdHolder.showAd(this.presenter);
    }

    @Override // unnamed.AdLoader.AdLoadCallback
    public void onAdFailed(int i, String str) {
    }
}
