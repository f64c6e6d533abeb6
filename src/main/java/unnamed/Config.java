/*
 * A static field, so the value goes back to -1 each time the process starts.
 */
package unnamed;

/**
 * Process-wide browser state: when the browser's splash was last shown (-1: not yet).
 */
public class Config {
    public static long lastBrowserSplashTime = -1L;
}
