/*
 * Mirrors the ad mask onto the poster layer, but only while the poster is enabled: showing the
 * mask dispatches a hide-poster event and hiding it dispatches a show-poster event.
 */
package unnamed;

public class PosterLayerCallback implements NovelAdMaskPlugin.MaskCallback {
    public final PosterLayer poster;

    @Override
    public void onMaskShow() {
        if (this.poster.enabled) {
            PosterLayer.eventDispatcher.dispatch(LayerEventFactory.instance.create("layer_event_hide_poster"));
        }
    }

    @Override
    public void onMaskHide() {
        if (this.poster.enabled) {
            PosterLayer.eventDispatcher.dispatch(LayerEventFactory.instance.create("layer_event_show_poster"));
        }
    }

    public PosterLayerCallback(PosterLayer poster) {
        this.poster = poster;
    }
}
