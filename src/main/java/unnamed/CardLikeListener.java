/*
 * Listens for card events and, when a like event's group id matches the fragment's current page,
 * rewrites that grid item's like label as the formatted like count followed by 赞. Events of any
 * other type are ignored.
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class CardLikeListener implements CardEventListener {
    public final DpGridFragment fragment;

    public CardLikeListener(DpGridFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public void onEvent(QueueEntry event) {
        if (event instanceof LikeEvent) {
            LikeEvent like = (LikeEvent) event;
            // Both page info and page config must be non-null before the ids are compared, so a
            // fragment without a bound page is skipped.
            if (DpGridFragment.getPageInfo(fragment) != null && DpGridFragment.getPageConfig(fragment) != null && like.getGroupId() == DpGridFragment.getPageInfo(fragment).getGroupId()) {
                DpGridFragment.getPageConfig(fragment).setText(R.id.ttdp_grid_item_like, CountFormatter.format(DpGridFragment.getPageInfo(fragment).getLikeCount(), 2) + "赞");
            }

        }
    }
}
