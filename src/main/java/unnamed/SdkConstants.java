/*
 * Holds SDK-wide flags and identity strings; the log and trace switches are chained from DEBUG, so
 * all three are false.
 */
package unnamed;

public abstract class SdkConstants {
    public static final Boolean DEBUG = false;
    public static final Boolean LOG_ENABLED = DEBUG;
    public static final Boolean TRACE_ENABLED = LOG_ENABLED;
    public static String APP_ID = "";
    public static String APP_NAME = "";
    public static String APP_CHANNEL = "";
    public static String SDK_NAME = "unionnovelsdk";
}
