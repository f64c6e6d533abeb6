/*
 * Filename filter that accepts file names ending in .npth when listing a directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class NpthFileFilter implements FilenameFilter {
    public final com.bytedance.tea.crash.e.d_2 crashConfig;

    public NpthFileFilter(com.bytedance.tea.crash.e.d_2 c2) {
        this.crashConfig = c2;
    }

    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive, so a.NPTH is rejected; a null name is rejected too.
        if (name != null && name.endsWith(".npth")) {
            return true;
        }
        return false;
    }

}
