/*
 * Describes a file by its directory, primary and backup files, name and version, and decides
 * whether two such descriptions point to the same file.
 */
package unnamed;

import java.io.File;

public abstract class FileIdentity {

    public static final File EMPTY_FILE = new File("");

    public abstract String getDirectory();

    public abstract File getPrimaryFile();

    public abstract File getBackupFile();

    public abstract String getName();

    public abstract int getVersion();

    public boolean matches(FileIdentity sfid) {
        if (!getDirectory().equals(sfid.getDirectory()))
            return false;

        // An empty directory, or a primary file equal to EMPTY_FILE, never matches, not even
        // against itself.
        if (getDirectory().equals("") || getPrimaryFile().equals(EMPTY_FILE))
            return false;

        if (getBackupFile().equals(sfid.getBackupFile()))
            return true;

        // A shared primary file alone is not enough: both names must also be non-null and equal.
        if (getPrimaryFile().equals(sfid.getPrimaryFile())) {
            String logSpid = sfid.getName();
            String stackSpid = getName();
            if (logSpid != null && stackSpid != null && logSpid.equals(stackSpid)) {
                return true;
            }
        }
        return false;
    }

}
