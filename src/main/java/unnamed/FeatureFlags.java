package unnamed;

/**
 * Switches of this build.
 */
public final class FeatureFlags {
    /** Off: the ByteDance content SDK is started for the launcher's short-video screen. */
    public static boolean dpDisabled = false;
}
