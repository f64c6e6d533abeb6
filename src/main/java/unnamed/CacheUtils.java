/*
 * Deletes file trees, sums their sizes, formats byte counts as short strings, and runs cache tasks
 * off the main thread. fetchCacheInfo and clearCacheThen each build an RxJava Observable from a
 * task object, run it on the io scheduler, and deliver results on the Android main thread. They
 * return the Disposable so a caller can cancel delivery.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CacheUtils {
    public interface PathCallback {
        void onPath(String absolutePath);
    }

    public static boolean delete(File pathFile) {
        return deleteRecursive(pathFile);
    }

    /**
     * Deletes children depth first, because a directory must be empty before its own delete can
     * succeed. The first child that fails stops the walk and returns false, leaving later entries
     * in place. A null argument counts as success.
     */
    public static boolean deleteRecursive(File pathFile) {
        String[] children;
        if (pathFile != null && pathFile.isDirectory() && (children = pathFile.list()) != null) {
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(pathFile, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        if (pathFile == null || pathFile.delete()) {
            return true;
        }
        return false;
    }

    /**
     * Adds File.length of every plain file under the directory and recurses into subdirectories,
     * so the total is in bytes. Any exception, including a null listing when the argument is not a
     * readable directory, is printed and the sum gathered so far is returned.
     */
    public static long getFolderSize(File pathFile) throws Exception {
        long kb = 0;
        try {
            File[] fileList = pathFile.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    kb = kb + getFolderSize(fileList[i]);
                } else {
                    kb = kb + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kb;
    }

    public static Disposable fetchCacheInfo(Context context, PathCallback callback) {
        return Observable.create(new CacheInfoTask(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CacheInfoConsumer(callback));
    }

    public static Disposable clearCacheThen(Context context, Runnable runnable) {
        return Observable.create(new CacheClearTask(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RunnableConsumer(runnable));
    }

    /**
     * Divides by 1024 for each unit and rounds to two places half up (rounding mode 4). For
     * example, 1536 gives 1.50K and 5242880 gives 5.00M, while anything under 1024 gives 0K.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        // Built from the double itself rather than from its string form, unlike the smaller units.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }
}
