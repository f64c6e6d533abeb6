/*
 * Player contract: report duration and progress, register player and render listeners, set the
 * volume and push progress updates.
 */
package unnamed;

public interface PlaybackController {
    double getDuration();

    double getProgress();

    void setPlayerListener(ExtraMarker listener);

    void setRenderListener(EmptyMarker3 listener);

    void setVolume(int volume);

    void updateProgress(double position, double quality, long speed);
}
