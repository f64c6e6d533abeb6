/*
 * A static slot: register replaces any earlier callback, and it is null until the first call.
 */
package unnamed;

/** Keeps the host app's SearchLibraryCallBack, when one is registered. */
public class SearchLibraryRegistry {
    public static SearchLibraryCallBack callBack;

    public static void register(SearchLibraryCallBack callBack) {
        SearchLibraryRegistry.callBack = callBack;
    }
}
