/*
 * Player layer that shows a poster image and a play icon over the video. The poster is loaded and
 * shown when data is set or the player attaches, and again on a show-poster layer event. It is
 * hidden on a hide-poster event, on info extras 904 or 956, and when the state becomes PLAYING. On
 * detach the image is cleared with an empty URI. onCreate must run before any handler, because it
 * assigns the two views they use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import app.core.common.player.state.PlayerStatus;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R$id;
import com.example.novelaarmerge.R$layout;

public class VideoCoverLayer extends BaseAdView {
    public NovelContainerImageView coverImage;
    public View playIcon;

    @Override
    public void onCreate() {
        View view = LayoutInflater.from(context).inflate(R$layout.novel_view_ad_vv_cover, rootView);
        coverImage = (NovelContainerImageView) view.findViewById(R$id.cover_image);
        playIcon = view.findViewById(R$id.play_icon_view);
    }

    @Override
    public void onControlEvent(PlayerEvent event) {
        String name = event.getAction();
        if ("control_event_start".equals(name)) {
        }
    }

    @Override
    public void onLayerEvent(PlayerEvent event) {
        if ("layer_event_show_poster".equals(event.getAction())) {
            coverImage.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
        } else if ("layer_event_hide_poster".equals(event.getAction())) {
            hidePoster();
        }
    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        String name = event.getAction();
        switch (name) {
            case "player_event_on_info":
                // The extra at key 1 is unboxed, so a missing or non-Integer value throws here.
                int extra = (Integer) event.getExtra(1);
                if (extra == 904) {
                    hidePoster();
                } else if (extra == 956) {
                    hidePoster();
                }
                break;
            case "player_event_set_data":
            case "player_event_attach":
                loadPosterImage();
                // The poster shows right after its load is requested, before any bitmap arrives.
                coverImage.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
                break;
            case "player_event_detach":
                coverImage.setImageURI("");
                break;
        }
    }

    public final void loadPosterImage() {
        VideoSeries series = getPlayer().wa();
        // With no series the URL is an empty string; with a series but no videoInfo it is null.
        String posterUrl = series != null
                ? (series.videoInfo != null ? series.videoInfo.posterUrl : null)
                : "";
        ImageLoader.getInstance().getPreFetchBitmap(posterUrl, coverImage, new PosterBitmapCallback(this));

        // If the player and its holder are present, the layer controller is switched to mode 1.
        if ((getPlayer() != null ? getPlayer().Ga() : null) != null) {
            LayerController controller = (getPlayer() != null ? getPlayer().Ga() : null).layerController;
            if (controller != null) {
                controller.setMode(1);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onPlayerStateChanged(PlayerStatus newState, PlayerStatus oldState) {
        super.onPlayerStateChanged(newState, oldState);
        if (newState == PlayerStatus.PLAYING) {
            hidePoster();
        }
    }

    @Override
    public void release() {
        super.release();
        // The image's controller is cleared after the base release.
        coverImage.setController(null);
    }

    @Override
    public int[] getSupportedEvents() {
        return new int[]{4, 2, 5, 3};
    }

    public final void hidePoster() {
        coverImage.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
    }
}
