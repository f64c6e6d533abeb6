/*
 * Relays mask visibility to the poster while the layer is enabled: when the mask shows, it posts a
 * hide-poster event on the layer's shared event bus, and when the mask hides, it posts a
 * show-poster event.
 */
package unnamed;

public class PosterLayerListener implements NovelAdMaskPlugin.MaskCallback {
    public final PosterMaskLayer layer;

    public PosterLayerListener(PosterMaskLayer maskLayer) {
        this.layer = maskLayer;
    }

    @Override
    public void onMaskShow() {
        if (layer.enabled){
            PosterMaskLayer.eventBus.post(AudioManager2.INSTANCE.createEvent("layer_event_hide_poster"));
        }
    }

    @Override
    public void onMaskHide() {
        if (layer.enabled){
            PosterMaskLayer.eventBus.post(AudioManager2.INSTANCE.createEvent("layer_event_show_poster"));
        }
    }
}
