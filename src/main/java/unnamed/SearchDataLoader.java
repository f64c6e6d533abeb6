/*
 * Loads search sources for a search manager in order: website database, installed apps, then
 * contacts. Contacts load only when the device lacks the named global search system feature.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class SearchDataLoader implements Runnable {
    public final SearchManager2 loader;
    public final Context context;

    public SearchDataLoader(SearchManager2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        SearchManager2.openWebsiteDatabaseFor(loader, context);
        SearchManager2.loadAppsFor(loader, context);
        boolean hasGlobalSearch = false;
        try {
            hasGlobalSearch = context.getPackageManager().hasSystemFeature("com.tallalix.android.software.search.global_optimized");
        } catch (Exception e) {
            SearchLog.e("SearchFragment_S", "loadSearchData hasGlobalSerch err:" + e.toString());
        }
        SearchLog.v("SearchFragment_S", "loadSearchData hasGlobalSerch:" + hasGlobalSearch);
        if (!hasGlobalSearch) {
            // Runtime permissions exist from Android M, so only there is READ_CONTACTS checked
            // before loading; older versions load directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The permission is checked against the manager's own context, not the one passed
                // in.
                if (SearchManager2.getContext(loader).checkSelfPermission(Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    SearchManager2.loadContactsFor(loader, context);
                }
            } else {
                SearchManager2.loadContactsFor(loader, context);
            }
        }
    }
}
