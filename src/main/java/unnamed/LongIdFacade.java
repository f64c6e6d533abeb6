/*
 * Static shortcuts that pass an album id to the LikeManager singleton to subscribe, mute and check
 * the blocked state. Each call fetches the singleton again, and this class holds no state of its
 * own.
 */
package unnamed;

public class LongIdFacade {


    /// 订阅
    public static void subscribe(long album_id) {
        LikeManager.getInstance().subscribe(album_id);
    }

    public static void unsubscribe(long album_id) {
        LikeManager.getInstance().unsubscribe(album_id);
    }

    public static boolean isSubscribed(long album_id) {
        return LikeManager.getInstance().isSubscribed(album_id);
    }

    /// 静音
    public static void mute(long album_id) {
        LikeManager.getInstance().mute(album_id);
    }

    public static void unmute(long album_id) {
        LikeManager.getInstance().unmute(album_id);
    }

    public static boolean isMuted(long album_id) {
        return LikeManager.getInstance().isMuted(album_id);
    }

    /// 屏蔽
    public static boolean isBlocked(long album_id) {
        return LikeManager.getInstance().isBlocked(album_id);
    }
}
