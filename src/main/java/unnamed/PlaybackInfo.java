/*
 * Mutable playback record of title, rate and start and end times in milliseconds; the title starts
 * empty and the numbers start at -1.
 */
package unnamed;

public class PlaybackInfo {

    public String title = "";

    public float rate = -1;

    public long startTime = -1;

    public long endTime = -1;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEndTime(long millisecond) {
        this.endTime = millisecond;
    }

    public void setStartTime(long millisecond) {
        this.startTime = millisecond;
    }
}
