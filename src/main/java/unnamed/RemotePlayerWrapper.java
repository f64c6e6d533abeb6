/*
 * Adapts a remote player interface, whose calls can throw RemoteException, to the local
 * PlayerInterface. The constructor registers a RemotePlayerCallback that reports to a
 * RemotePlayerHandler and adds the wrapper to RemotePlayerRegistry; release undoes both and clears
 * every reference, after which forwarding calls return early. Most control calls forward to the
 * remote player, log a RemoteException and report code -30000 to the error listener, while getters
 * fall back to 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * Forwards player calls to a remote player instance.
 */
public class RemotePlayerWrapper extends SizeListener implements PlayerInterface {
    /**
     * Cached height: -1 means not yet fetched, and the first successful remote read is kept for
     * later calls.
     */
    public int videoHeight = -1;
    /**
     * getDuration returns this value when it is 0 or more; otherwise it asks the remote player on
     * each call.
     */
    public int duration = -1;
    /**
     * Null when constructed with null or after release; forwarding methods then return early or
     * return 0.
     */
    public IRemotePlayer remotePlayer;
    public PlayerListeners.PrepareListener prepareListener;
    public PlayerListeners.SeekCompleteListener seekCompleteListener;
    public PlayerListeners.CompletionListener completionListener;
    public PlayerListeners.ErrorListener errorListener;
    public PlayerListeners.BufferingListener bufferingListener;
    public PlayerListeners.SeekListener seekListener;
    public PlayerListeners.VideoSizeListener videoSizeListener;
    public PlayerListeners.InfoListener infoListener;
    /**
     * Last surface successfully handed to the remote player, used by setSurface to skip re-sending
     * the same one.
     */
    public Surface surface;

    /**
     * The remote player calls into callback, which hands events to this handler bound to the
     * wrapper; both are dropped on release.
     */
    public RemotePlayerHandler handler;
    public RemotePlayerCallback callback;

    /**
     * A registration failure is only logged, leaving the wrapper unregistered and out of the
     * registry while remotePlayer stays set, so later calls still reach the remote player.
     */
    public RemotePlayerWrapper(IRemotePlayer remotePlayer, PlayerListeners.Options options) {
        this.remotePlayer = remotePlayer;
        handler = new RemotePlayerHandler(this);
        callback = new RemotePlayerCallback(handler, options);
        if (remotePlayer != null) {
            try {
                remotePlayer.registerCallback(callback);
                RemotePlayerRegistry.getInstance().add(this);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike height, width is read from the remote player on every call and never cached; it
     * returns 0 on null or failure.
     */
    @Override
    public int getVideoWidth() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getVideoWidth();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        // After the first successful read, say 720, the value is stored and later calls return 720
        // without asking the remote player; 0 is returned, and not cached, on null or failure.
        if (videoHeight > -1) {
            return videoHeight;
        }
        if (remotePlayer != null) {
            try {
                videoHeight = remotePlayer.getVideoHeight();
                return videoHeight;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (duration > -1) {
            return duration;
        }
        if (remotePlayer != null) {
            try {
                return remotePlayer.getDuration();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Reports seekable without asking the remote player.
     */
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void prepareAsync() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.prepareAsync();
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * Like prepareAsync, this returns quietly when no player is attached, so callers get no signal
     * before construction with null or after release.
     */
    @Override
    public void start() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.start();
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void pause() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * Unlike most controls, a failed seek is only logged and not reported to the error listener.
     */
    @Override
    public void seekTo(int msec) {
        if (remotePlayer != null) {
            try {
                remotePlayer.seekTo(msec);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stop() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.stop();
            // Pending handler messages are dropped only after a successful stop, so already queued
            // callbacks are not delivered afterwards.
            handler.removeCallbacksAndMessages(null);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * The callback is unregistered before release so the remote side stops calling into it; the
     * finally block then clears all local state even if either remote call throws, leaving the
     * wrapper inert for good.
     */
    @Override
    public void release() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.unregisterCallback(callback);
            remotePlayer.release();
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            RemotePlayerRegistry.getInstance().remove(this);
            remotePlayer = null;
            surface = null;
            handler.removeCallbacksAndMessages(null);
            callback.clear();
            callback = null;
            handler = null;
            prepareListener = null;
            completionListener = null;
            seekCompleteListener = null;
            videoSizeListener = null;
            infoListener = null;
            errorListener = null;
            bufferingListener = null;
            seekListener = null;
        }
    }

    @Override
    public void setVolume(float left) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setVolume(left);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void setStereoVolume(float leftVolume, float rightVolume) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setStereoVolume(leftVolume, rightVolume);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (remotePlayer == null) {
            return;
        }
        // Re-setting the same non-null surface is skipped, while passing null always goes through,
        // so clearing reaches the remote player.
        if (this.surface == surface && this.surface != null) {
            return;
        }
        try {
            remotePlayer.setSurface(surface);
            this.surface = surface;
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
            // On failure the cached surface is cleared so the next setSurface call resends even
            // the same surface.
            this.surface = null;
        }
    }

    /**
     * Sends the holder's surface, or null for a null holder, without updating the cached surface
     * field.
     */
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (remotePlayer == null) {
            return;
        }
        try {
            Surface surface = surfaceHolder != null ? surfaceHolder.getSurface() : null;
            remotePlayer.setSurface(surface);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * The null check sits inside the try here, and a failure is only logged.
     */
    @Override
    public void setDisplaySize(int width, int height) {
        try {
            if (remotePlayer != null) {
                remotePlayer.setDisplaySize(width, height);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeakerOn(boolean state) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setSpeakerOn(state);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * Sends the raw path string; a failure is only logged, not reported to the error listener.
     */
    @Override
    public void setDataSource(String path) {
        if (remotePlayer != null) {
            try {
                remotePlayer.setDataSource(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSourceInternal(uri, headers);
    }

    /**
     * Both the Uri and the path-with-headers overloads end here, with uri and headers passed
     * together in one e_2 instance.
     */
    public final void setDataSourceInternal(Uri uri, Map<String, String> headers) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setDataSource(new com.baidu.cyberplayer.sdk.remote.e_2(uri, headers));
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * Parses the path with Uri.parse and reuses the Uri route, so unlike setDataSource(String) a
     * failure reaches the error listener.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        setDataSourceInternal(Uri.parse(path), headers);
    }

    /**
     * The null check sits inside the try, yet a failure still reaches the error listener.
     */
    @Override
    public void setSubtitle(String path) {
        try {
            if (remotePlayer != null) {
                remotePlayer.setSubtitle(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * Listener setters only store the reference; passing null clears it, and release nulls them
     * all again.
     */
    @Override
    public void setCompletionListener(PlayerListeners.CompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setErrorListener(PlayerListeners.ErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setBufferingListener(PlayerListeners.BufferingListener listener) {
        bufferingListener = listener;
    }

    /**
     * Buffered position and bytes are read live and fall back to 0 on null or failure, with no
     * error report.
     */
    @Override
    public long getBufferedPosition() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getBufferedPosition();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public long getBufferedBytes() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getBufferedBytes();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void setSeekListener(PlayerListeners.SeekListener listener) {
        seekListener = listener;
    }

    @Override
    public void setPrepareListener(PlayerListeners.PrepareListener listener) {
        prepareListener = listener;
    }

    @Override
    public void setLooping(boolean looping) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setLooping(looping);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void setVideoSizeListener(PlayerListeners.VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    @Override
    public void setInfoListener(PlayerListeners.InfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setSeekCompleteListener(PlayerListeners.SeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public int getCurrentPosition() {
        // Starting at 0 makes a null player or failed read return 0; a failure is also reported to
        // the error listener, unlike the other getters.
        int position = 0;
        if (remotePlayer != null) {
            try {
                position = remotePlayer.getCurrentPosition();
            } catch (RemoteException e) {
                e.printStackTrace();
                if (errorListener != null) {
                    errorListener.onError(-30000, 0, null);
                }
            }
        }
        return position;
    }

    /**
     * A failed reset is only logged.
     */
    @Override
    public void reset() {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOption(String key, String value) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setOption(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void setOption(String key, long value) {
        // Long values are sent as their decimal string, for example 5000L becomes "5000", through
        // the string overload.
        setOption(key, String.valueOf(value));
    }

    /**
     * The key and arguments are forwarded unchanged to the remote player.
     */
    @Override
    public void setParameter(int key, int arg1, long arg2, String arg3) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setParameter(key, arg1, arg2, arg3);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    @Override
    public void setMute(boolean state) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setMute(state);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }

    /**
     * duration here is the parameter, not the duration field used by getDuration.
     */
    @Override
    public void setBufferDuration(long duration) {
        if (remotePlayer == null) {
            return;
        }
        try {
            remotePlayer.setBufferDuration(duration);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(-30000, 0, null);
            }
        }
    }
}
