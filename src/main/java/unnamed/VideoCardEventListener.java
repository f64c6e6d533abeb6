/*
 * Handles card events that wrap a FeedItem. It looks the item up with indexOf on the collection
 * from a(videoCardHost) and, if the item is found, passes the index to a(videoCardHost, int).
 * Then, when b(videoCardHost) is non-null, it either moves to the last index or scrolls that
 * layout to c(videoCardHost).
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class VideoCardEventListener implements CardEventListener {
    public final com.bytedance.sdk.dp.proguard.aa.b_2 videoCardHost;

    public VideoCardEventListener(com.bytedance.sdk.dp.proguard.aa.b_2 host) {
        videoCardHost = host;
    }

    @Override
    public void onCardEvent(QueueEntry queueEntry) {
        // Other QueueEntry kinds are ignored.
        if (queueEntry instanceof DataEvent) {
            FeedItem feedItem = ((DataEvent) queueEntry).getEvent();
            // An item missing from the collection gives -1 and skips the index update.
            if (com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost).indexOf(feedItem) != -1) {
                com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost,
                        com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost).indexOf(feedItem));
            }
            if (com.bytedance.sdk.dp.proguard.aa.b_2.b(videoCardHost) != null) {
                // near the end of the list: jump to the last item and scroll there
                if (com.bytedance.sdk.dp.proguard.aa.b_2.c(videoCardHost)
                        >= com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost).size() - 2) {
                    // With 10 items, c of 8 or 9 takes this branch and passes index 9.
                    com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost,
                            com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost).size() - 1);
                    com.bytedance.sdk.dp.proguard.aa.b_2.a(videoCardHost, 1000L, 0.0f);
                } else {
                    // The offset is the dimension in pixels, truncated to int by the cast.
                    com.bytedance.sdk.dp.proguard.aa.b_2.b(videoCardHost).scrollToPositionWithOffset(
                            com.bytedance.sdk.dp.proguard.aa.b_2.c(videoCardHost),
                            (int) videoCardHost.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                }
            }
        }
    }
}
