/*
 * Copies a bundled raw resource into the app's databases directory as websites.db, so later code
 * can open it as a database file. copyWebsitesDb first recomputes the shared static path fields
 * from the running package's name. It returns true at once if the file already exists; otherwise
 * it creates the directory and streams the resource across in 2 KB chunks. If an I/O error occurs
 * it deletes the partly written file and returns false.
 */
package com.android.droi.searchbox.helper;

import android.content.Context;
import android.os.Environment;

import com.android.droi.searchbox.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalWebsitesHelper {
  public final static String dataDir = Environment.getDataDirectory().getPath();

  public static String packageName = "com.tallalix.widget.newspage";

  /**
   * dataDir appears twice so that, with the usual "/data" data directory, the path becomes
   * "/data/data/<package>/databases/".
   */
  public static String databasesDir = dataDir + dataDir + "/" + packageName + "/databases/";

  public Context context;

  public LocalWebsitesHelper(Context context) {
    this.context = context;
  }

  /**
   * Synchronized on the class, so two callers cannot both find the file missing and write it at
   * the same time, and the static path fields are not rewritten concurrently.
   */
  public static synchronized boolean copyWebsitesDb(Context context) {
    packageName = context.getPackageName();
    databasesDir = dataDir + dataDir + "/" + packageName + "/databases/";
    String pathWebDb = databasesDir + "websites.db";

    File webdb = new File(pathWebDb);
    // An existing file counts as success, and its contents are not checked.
    if (webdb.exists()) {
      return true;
    }

    File dir = new File(databasesDir);
    if (!dir.exists()) {
      // mkdir creates only the last level of the path, so the package's data directory must
      // already exist.
      dir.mkdir();
    }

    InputStream is = context.getResources().openRawResource(R.raw.initial_websites);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(pathWebDb);
      byte[] buffer = new byte[2048];
      int count = 0;
      while ((count = is.read(buffer)) > 0) {
        fos.write(buffer, 0, count);
      }
      // This return takes effect only after the finally block has flushed and closed both streams.
      return true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.flush();
          fos.close();
        } catch (IOException e) {
        }
      }
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }

    // This is reached only after a caught exception. Deleting the partial file lets the next call
    // start the copy again.
    webdb.delete();
    return false;
  }
}
