/*
 * Card listener for a large video ad card that holds its VvAdHolder and declares no methods of its
 * own.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvCardViewLarge;

public class VvCardListener implements NovelAdVvCardViewLarge.CardListener {
    public final VvAdHolder host;

    public VvCardListener(VvAdHolder host) {
        this.host = host;
    }
}
