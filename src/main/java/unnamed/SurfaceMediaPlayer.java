/*
 * Base for players that hold a surface, a holder, a context, mute and pause flags and two
 * listeners, all set through plain setters. Subclasses supply seeking, starting, stopping,
 * duration and position.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

public abstract class SurfaceMediaPlayer {

    public Surface surface;
    /**
     * The setters only store values and nothing here reacts to them, so any effect depends on a
     * subclass reading these fields.
     */
    public boolean muted = false;
    public SurfaceHolder surfaceHolder;
    public boolean paused = false;
    public PlayerListener playerListener = null;
    public Context context;
    public StateListener stateListener = null;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract void seekTo(final int msec);

    public abstract void start();

    public abstract void stop();

    public abstract int getDuration();

    public abstract long getCurrentPosition();

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /**
     * Declares no methods, so a listener set here carries no callbacks.
     */
    public interface StateListener {
    }
}
