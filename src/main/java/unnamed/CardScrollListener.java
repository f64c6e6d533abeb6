/*
 * Reacts to card-list snap and last-item-offset events, after the SceneBase handling each override
 * calls first. Near the end of the list, onSnap jumps straight to the last item. Otherwise it
 * passes a target index and a dimension offset to b_2.a. onLastItemOffset turns the remaining
 * width into a progress value.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.aa.b_2;

public class CardScrollListener extends SceneBase {
    public final b_2 holder;

    public CardScrollListener(b_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onSnap(final boolean gcEnabled, int scrollX) {
        super.onSnap(gcEnabled, scrollX);

        int count = b_2.b(holder).getItemCount();

        if (gcEnabled) {
            // With gcEnabled the target is scrollX itself, and only scrollX == count - 3 jumps to
            // the end; for example, count 10 jumps at scrollX 7.
            if (scrollX + 2 == (count - 1)) {
                b_2.b(holder).scrollToPositionWithOffset(count - 1, AdUtils.getScreenWidth(AdManager.getContext()) - AdUtils.dp2px(20));
            } else {
                b_2.a(holder, scrollX, (int) holder.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
            }
        } else {
            // Either check matches one of the two positions before the end. With count 10, scrollX
            // 7 gives 8 == 8 and scrollX 8 gives 9 == 9, so both jump to index 9 instead of
            // advancing.
            if (scrollX + 1 == (count - 1) || scrollX + 1 == count - 2) {
                b_2.b(holder).scrollToPositionWithOffset(count - 1, AdUtils.getScreenWidth(AdManager.getContext()) - AdUtils.dp2px(20));
                return;
            }
            b_2.a(holder, scrollX + 1, (int) holder.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
        }
    }

    @Override
    public void onLastItemOffset(int scrollX, boolean scrollY) {
        super.onLastItemOffset(scrollX, scrollY);

        float process;

        float endWidth = AdUtils.getScreenWidth(holder.getContext()) - scrollX - AdUtils.dp2px(20);

        if (scrollY) {
            if (b_2.e(holder) < 0.5f) {
                b_2.a(holder, 0L, 0.0f);
            }
            process = 0;
        } else {

            // Example: if AdUtils.dp2px(65) is 195 and endWidth is 195, process is 1.0; a wider
            // gap gives more than 1.
            process = endWidth / AdUtils.dp2px(65);
            b_2.a(holder, process);

            final FloatValue value = FloatValue.create();
            value.setValue(process);
            value.send();
        }
        if (b_2.e(holder) >= 0.5f && scrollY) {
            b_2.a(holder, b_2.a(holder, null), 16);
            b_2.a(holder, 0.0f);
            if (b_2.f(holder) != null && b_2.f(holder).mListener != null) {
                b_2.f(holder).mListener.onDPLSwipeEnter();
            }
            // process is always 0 here, because this block needs scrollY, which set it to 0 above.
            b_2.a(holder, 1000L, process);
        }
    }
}
