/*
 * Turns ad playback callbacks into metric reports and host listener calls. Each of the four
 * handled events (start, pause, continue, complete) first reports the binder's live card to
 * AdMetrics. Then, when AdManager2 holds a listener map and the card is not null, it builds a map
 * with ad_id, request_id and any extra params, and calls the matching IDPAdListener method on the
 * listener registered under the card's listener key. The progress, release, prepared and buffering
 * callbacks are empty, so those events reach neither metrics nor listener.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

public class AdPlayListener implements AdRequest2.AdPlayCallback{
    /**
     * Supplies the live card through LiveCardAdBinder.getLiveCard, which every handler calls again
     * at each use rather than keeping the result.
     */
    public final LiveCardAdBinder adHolder;
    public final AdRequest2 request;
    /**
     * May be null; when present, its entries are copied in after ad_id and request_id, so a key
     * with either of those names replaces the value taken from the card or the request.
     */
    public final Map extraParams;

    @Override
    public void onPlayStart()
    {
        // Reported before the null checks, so metrics see the event even when no listener map
        // exists or the card is null.
        AdMetrics.getInstance().reportPlayStart(LiveCardAdBinder.getLiveCard(adHolder));
        if(AdManager2.getInstance().adListeners != null && LiveCardAdBinder.getLiveCard(adHolder) != null)
        {
            HashMap params = new HashMap();
            params.put("ad_id", LiveCardAdBinder.getLiveCard(adHolder).getAdId());
            params.put("request_id", request.getRequestId());
            if(extraParams != null)
                params.putAll(extraParams);
            // Looked up by the card's listener key; a key with no entry gives null and the host
            // callback is skipped.
            IDPAdListener listener = (IDPAdListener)AdManager2.getInstance().adListeners.get(LiveCardAdBinder.getLiveCard(adHolder).getListenerKey());
            if(listener != null)
                listener.onDPAdPlayStart(params);
        }
    }

    @Override
    public void onPlayPause()
    {
        AdMetrics.getInstance().reportPlayPause(LiveCardAdBinder.getLiveCard(adHolder));
        if(AdManager2.getInstance().adListeners != null && LiveCardAdBinder.getLiveCard(adHolder) != null)
        {
            HashMap params = new HashMap();
            params.put("ad_id", LiveCardAdBinder.getLiveCard(adHolder).getAdId());
            params.put("request_id", request.getRequestId());
            if(extraParams != null)
                params.putAll(extraParams);
            IDPAdListener listener = (IDPAdListener)AdManager2.getInstance().adListeners.get(LiveCardAdBinder.getLiveCard(adHolder).getListenerKey());
            if(listener != null)
                listener.onDPAdPlayPause(params);
        }
    }

    @Override
    public void onPlayContinue()
    {
        AdMetrics.getInstance().reportPlayContinue(LiveCardAdBinder.getLiveCard(adHolder));
        if(AdManager2.getInstance().adListeners != null && LiveCardAdBinder.getLiveCard(adHolder) != null)
        {
            HashMap params = new HashMap();
            params.put("ad_id", LiveCardAdBinder.getLiveCard(adHolder).getAdId());
            params.put("request_id", request.getRequestId());
            if(extraParams != null)
                params.putAll(extraParams);
            IDPAdListener listener = (IDPAdListener)AdManager2.getInstance().adListeners.get(LiveCardAdBinder.getLiveCard(adHolder).getListenerKey());
            if(listener != null)
                listener.onDPAdPlayContinue(params);
        }
    }

    @Override
    public void onPlayComplete()
    {
        AdMetrics.getInstance().reportPlayComplete(LiveCardAdBinder.getLiveCard(adHolder));
        if(AdManager2.getInstance().adListeners != null && LiveCardAdBinder.getLiveCard(adHolder) != null)
        {
            HashMap params = new HashMap();
            params.put("ad_id", LiveCardAdBinder.getLiveCard(adHolder).getAdId());
            params.put("request_id", request.getRequestId());
            if(extraParams != null)
                params.putAll(extraParams);
            IDPAdListener listener = (IDPAdListener)AdManager2.getInstance().adListeners.get(LiveCardAdBinder.getLiveCard(adHolder).getListenerKey());
            if(listener != null)
                listener.onDPAdPlayComplete(params);
        }
    }

    public AdPlayListener(LiveCardAdBinder binder, AdRequest2 adRequest, Map map)
    {
        adHolder = binder;
        request = adRequest;
        extraParams = map;
    }

    @Override
    public void onProgressUpdate(long pos, long duration) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBufferingUpdate(int percent1, int percent2) {

    }
}
