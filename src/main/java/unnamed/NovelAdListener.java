/*
 * Callback for novel-ad events that only logs each click, impression and reading-time report at
 * error level under the owner's tag, changing no state.
 */
package unnamed;

import android.util.Log;

import com.baidu.mobads.sdk.api.CPUNovelAd;

public class NovelAdListener implements CPUNovelAd.CpuNovelListener {
    public final NovelHost owner;

    public NovelAdListener(NovelHost owner){
        this.owner = owner;
    }

    @Override
    public void onAdClick() {
        Log.e(owner.tag, "onAdClick: ");
    }

    @Override
    public void onReadTime(long readTime) {
        // For a readTime of 42 the message reads "onReadTime:  = 42".
        Log.e(owner.tag, "onReadTime: " + " = " +readTime );
    }

    @Override
    public void onAdImpression() {
        Log.e(owner.tag, "onAdImpression: " );
    }

}
