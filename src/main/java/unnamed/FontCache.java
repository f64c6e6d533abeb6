/*
 * Caches the font files found in the configured fonts directory in static fields shared by all
 * callers, grouped by name through FontMapBuilder. loadFontFiles rescans the directory only when
 * nothing has been scanned yet or a refresh is forced. It rebuilds the name map only when the set
 * of files has changed. typefaceCache is a separate static map that this code only creates empty.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.geometerplus.fbreader.Paths;

public abstract class FontCache
{
    public static final HashMap<String, Typeface[]> typefaceCache;
    public static Map<String, File[]> fontFilesByName;
    public static long lastLoadTime;
    public static Set<File> fontFileSet;
    
    /**
     * lastLoadTime is updated on every call, forced or not, so forced calls that each come less
     * than a second after the previous one keep being skipped; for example, forced calls at 0 ms,
     * 800 ms and 1600 ms rescan only on the first.
     */
    public static Map<String, File[]> loadFontFiles(boolean forceRefresh) {
        final long currentTimeMillis = System.currentTimeMillis();
        // a forced reload within a second of the previous call is skipped
        if (forceRefresh && currentTimeMillis < FontCache.lastLoadTime + 1000L) {
            forceRefresh = false;
        }
        FontCache.lastLoadTime = currentTimeMillis;
        if (FontCache.fontFileSet == null || forceRefresh) {
            final HashSet set = new HashSet();
            final FontFileFilter filter = new FontFileFilter();
            // listFiles returns null when the directory is missing or unreadable, which leaves the
            // set empty instead of failing.
            final File[] children = new File(Paths.FontsDirectoryOption().b()).listFiles(filter);
            if (children != null) {
                set.addAll(Arrays.asList(children));
            }
            // Comparing with the previous set keeps the existing map instance when the directory
            // content is unchanged. On the first scan the stored set is null, so even an empty
            // result is stored and a map is built from it.
            if (!set.equals(FontCache.fontFileSet)) {
                FontCache.fontFileSet = set;
                FontCache.fontFilesByName = new FontMapBuilder().build(set);
            }
        }
        // Builds a map from a null source when no map exists yet.
        if (FontCache.fontFilesByName == null) {
            FontCache.fontFilesByName = new FontMapBuilder().build((Iterable) null);
        }
        return FontCache.fontFilesByName;
    }
    
    static {
        typefaceCache = new HashMap<String, Typeface[]>();
    }
}
