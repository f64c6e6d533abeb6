/*
 * Forwards render events from a RenderView to a BVideoView. Surface readiness may set a surface on
 * the view's b field, and play positions are posted to the main thread. Buffer updates go to b's
 * listener, and video frames are queued on a shared executor.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.baidu.cyberplayer.sdk.BVideoView;

import java.nio.Buffer;

public class VideoViewCallbacks implements RenderView.VideoEventListener {
    public final BVideoView videoView;

    public VideoViewCallbacks(BVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onSurfaceReady(int type) {
        VideoLog.d("BVideoView", "onSurfaceReady renderType:" + type);
        // Only render type 0 on API levels below 16 is handled here and returns true. Any other
        // case returns false without touching the view.
        if (type == 0 && Build.VERSION.SDK_INT < 16) {
            if (this.videoView.b != null && this.videoView.v != null) {
                Surface surface = this.videoView.v.getSurface();
                if (surface != null) {
                    this.videoView.b.setSurface(surface);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each position is wrapped in a MainThreadTask and posted through a main-looper Handler
     * created per call, so it is handled on the main thread whichever thread reports it.
     */
    @Override
    public void onPlayPosition(long playPos) {
        (new Handler(Looper.getMainLooper())).post(new MainThreadTask(this, playPos));
    }

    @Override
    public void onBufferUpdate(int bufLength, int bufferTimestamp) {
        if (this.videoView.b != null) {
            // Exceptions thrown by the listener are caught and dropped, so they never reach the
            // renderer that reported the update.
            try {
                if (this.videoView.b.listener != null) {
                    this.videoView.b.listener.onBufferUpdate(bufLength, bufferTimestamp);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onVideoFrame(int videoBufferSize, int bufferTimestamp, Buffer videoBuffer) {
        ExecutorHolder holder = ExecutorHolder.getInstance();
        RenderTask task = new RenderTask(this, videoBuffer, videoBufferSize, bufferTimestamp);
        // Each frame becomes its own RenderTask on the singleton holder's executor instead of
        // being processed on the calling thread.
        holder.executor.execute(task);
    }
}
