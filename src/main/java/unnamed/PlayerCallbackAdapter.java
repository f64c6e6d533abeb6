/*
 * Translates player events for one card, identified by cardIndex, into state changes on an
 * AdVideoPlayer and then into a notice to the current item's play listener. Each handler first
 * updates player flags or progress and acts on playback only when the current item's position
 * equals this card's index. It then notifies the item's listener when both the item and the
 * listener exist. getCurrentItem is read again before each step, so an item change made by an
 * earlier step, such as playNext, is seen by later steps.
 */
package unnamed;

public class PlayerCallbackAdapter implements AdRequest2.PlayerListener {
    public final AdVideoPlayer player;
    public final int cardIndex;

    public PlayerCallbackAdapter(AdVideoPlayer player, int cardIndex) {
        this.player = player;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onError(int code, int extra) {
        // An error changes no player state; it is only forwarded to the listener.
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPlayListener() != null) {
            AdVideoPlayer.getCurrentItem(this.player).getPlayListener().onPlayError();
        }
    }

    @Override
    public void onStart(AdRequest2 adRequest) {
    }

    @Override
    public void onProgressUpdate(long j, long j2) {
        // The two progress values are passed to the player unchanged.
        AdVideoPlayer.updateProgress(this.player, j, j2);
    }

    @Override
    public void onCompletion(AdRequest2 adRequest) {
        AdVideoPlayer.setCompleted(this.player, true);
        // Once the play count reaches 2 or more, it is reset to 0, playback is reset and the cover
        // view is hidden (visibility 8 is View.GONE).
        if (AdVideoPlayer.getPlayCount(this.player) >= 2) {
            AdVideoPlayer.setPlayCount(this.player, 0);
            AdVideoPlayer.resetPlayback(this.player);
            AdVideoPlayer.getCoverView(this.player).setVisibility(8);
        }
        // Advances only when the completed item is still this card's, so a completion from a card
        // that is no longer current does not move the list.
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPosition() == this.cardIndex) {
            AdVideoPlayer.playNext(this.player);
        }
        // The current item is read after playNext, so the completion notice goes to whichever item
        // is current at that point.
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPlayListener() != null) {
            AdVideoPlayer.getCurrentItem(this.player).getPlayListener().onPlayComplete();
        }
    }

    @Override
    public void onPause(AdRequest2 adRequest) {
        AdVideoPlayer.stopProgressUpdate(this.player);
        // A pending state saved on the player is applied before the pause is handled.
        if (AdVideoPlayer.getPendingState(this.player) != null) {
            AdVideoPlayer.restoreState(this.player, AdVideoPlayer.getPendingState(this.player));
        }
        // For this card's item, shouldResume decides between resuming and clearing the playing
        // flag, or recording the pause.
        if (!(AdVideoPlayer.getCurrentItem(this.player) == null || AdVideoPlayer.getCurrentItem(this.player).getPosition() != this.cardIndex)) {
            if (AdVideoPlayer.shouldResume(this.player)) {
                AdVideoPlayer.resume(this.player);
                AdVideoPlayer.setPlayingFlag(this.player, false);
            } else {
                AdVideoPlayer.onPlaybackPaused(this.player);
            }
        }
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPlayListener() != null) {
            AdVideoPlayer.getCurrentItem(this.player).getPlayListener().onPlayPause();
        }
    }

    @Override
    public void onPrepared(AdRequest2 adRequest) {
        // The flag is raised at prepare time and lowered again below when a pause is pending, so
        // it ends true only if startPlayback runs.
        AdVideoPlayer.setPlayingFlag(this.player, true);
        if (AdVideoPlayer.getCoverView(this.player) != null) {
            AdVideoPlayer.getCoverView(this.player).reset();
            // The player is bound to the request only when a cover view exists.
            AdVideoPlayer.bindPlayer(this.player, adRequest);
        }
        if (!AdVideoPlayer.isPausePending(this.player)) {
            AdVideoPlayer.startPlayback(this.player);
        } else {
            AdVideoPlayer.setPlayingFlag(this.player, false);
        }
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPlayListener() != null) {
            AdVideoPlayer.getCurrentItem(this.player).getPlayListener().onPlayPrepared();
        }
    }

    @Override
    public void onRelease(AdRequest2 adRequest) {
        // The release is marked and progress updates are stopped before the pause handling and
        // listener notice run.
        AdVideoPlayer.setReleased(this.player, true);
        AdVideoPlayer.stopProgressUpdate(this.player);
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPosition() == this.cardIndex) {
            AdVideoPlayer.onPlaybackPaused(this.player);
        }
        if (AdVideoPlayer.getCurrentItem(this.player) != null && AdVideoPlayer.getCurrentItem(this.player).getPlayListener() != null) {
            AdVideoPlayer.getCurrentItem(this.player).getPlayListener().onPlayRelease();
        }
    }
}
