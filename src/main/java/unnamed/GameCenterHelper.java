/*
 * A single shared instance whose openGameCenter initialises Leto with the activity's Application
 * and then enables LetoDownloader's notifications. The init runs first, so the downloader is set
 * up before it is configured.
 */
package unnamed;

import android.app.Activity;

import com.ledong.lib.leto.Leto;
import com.pelnefen.sandbox.download.LetoDownloader;

/**
 * Starts the Leto mini-game SDK for the game centre (LetoActivity): the SDK, which sets up the
 * game download add-on, and the add-on's download notices.
 */
public final class GameCenterHelper {
    public static final GameCenterHelper instance = new GameCenterHelper();

    public void openGameCenter(Activity activity) {
        Leto.init(activity.getApplication());
        LetoDownloader.setEnableNotification(true);
    }
}
