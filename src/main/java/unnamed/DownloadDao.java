/*
 * Stores download records in the droi_searchbox SQLite table and turns rows back into
 * DownloadModel objects. A single instance, built lazily by a holder class, opens the writable
 * database in its constructor, taking its context from DownloadTaskManager at that moment. Every
 * instance method is synchronized on the DAO, so all use of the shared db handle is serialized.
 * insertModel, updateModel and deleteModel notify the AdPresenter observer only when a row
 * actually changed. The query methods return rows newest first by downloaddate and log errors
 * instead of throwing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.droi.searchbox.download.DownloadDataHelper;
import com.android.droi.searchbox.download.DownloadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内下载DAO类
 */
public class DownloadDao {

    public final String TAG = DownloadDao.class.getSimpleName();
    /**
     * Shared handle assigned once by openDatabase from the constructor; every method below uses it
     * without a null check, so the DAO cannot work if that open failed.
     */
    public SQLiteDatabase db;
    /**
     * Receives notifications for successful inserts, updates and deletes; it is final, so every
     * notification goes to this one AdPresenter.
     */
    public final AdPresenter observer = new AdPresenter();

    /**
     * Holder idiom: the JVM runs this class's static initializer, and thus the DAO constructor,
     * only on first access, and class initialization is thread-safe, so exactly one instance
     * results.
     */
    private static class InstanceHolder {
        public static DownloadDao instance = new DownloadDao();

        public static DownloadDao getInstance() {
            return instance;
        }
    }

    public static synchronized DownloadDao getInstance() {
        return InstanceHolder.getInstance();
    }

    public DownloadDao() {
        openDatabase();
    }

    /**
     * Assigns db only while it is null, so a second call keeps the first handle instead of opening
     * another.
     */
    public final synchronized void openDatabase() {
        if (db == null) {
            //创建数据库
            db = new DownloadDataHelper(DownloadTaskManager.getInstance().getContext())
                    .getWritableDatabase();
        }
    }

    /**
     * 插入一条下载记录
     */
    public synchronized long insertModel(DownloadModel model) {
        // Starting at -1 matches the failure value of SQLiteDatabase.insert, so a null model and a
        // failed insert look the same to callers; any other value is the new row id.
        long id = -1;
        if (model != null) {
            ContentValues values = model.toContentValues();
            id = db.insert("droi_searchbox", null, values);
            if (id != -1) {
                observer.notifyInserted(model);
            }
        }
        return id;
    }

    /**
     * 更新一条下载记录
     */
    public synchronized int updateModel(DownloadModel model) {
        // Stays 0 for a null model, the same result as when no row has the model's task id.
        int effectedCount = 0;
        if (model != null) {
            SearchLog.v(">>>>>>app_xb update :" + model.getWashPkg() + ",,,,,,,," + model.getWashPkgState() + "\n id:" + model.getTaskId());
            ContentValues values = model.toContentValues();
            // Rows match on _id equal to getTaskId(), so a model whose id has no row changes
            // nothing and the observer stays silent.
            effectedCount = db.update("droi_searchbox", values,
                    "_id = ?", new String[]{model.getTaskId()});
            if (effectedCount != 0) {
                observer.notifyUpdated(model);
            }
        }

        return effectedCount;
    }

    /**
     * Same write as updateModel, but the row count is only logged, not returned, and the observer
     * is never notified.
     */
    public synchronized void updateAppState(DownloadModel model) {
        if (model != null) {
            ContentValues values = model.toContentValues();
            int i = db.update("droi_searchbox", values,
                    "_id = ?", new String[]{model.getTaskId()});
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>>app_xb pdateAppState update:" + i);

        }
    }

    /**
     * Deletes by task id; the observer hears only when at least one row was removed.
     */
    public synchronized int deleteModel(DownloadModel model) {
        int effectedCount = 0;
        if (model != null) {
            effectedCount = db.delete("droi_searchbox", "_id = ?",
                    new String[]{model.getTaskId()});
            if (effectedCount != 0) {
                observer.notifyDeleted(model);
            }
        }

        return effectedCount;
    }

    /**
     * Returns the newest row with this id, or null when none matches or the query throws.
     */
    public synchronized DownloadModel queryModelById(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null, "_id = ?",
                    new String[]{id}, null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                // The loop returns on its first pass, so it acts as an if; the finally block still
                // closes the cursor, after the model has been built from it.
                return cursorToModel(cursor);
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Only rows whose washPkgState is 1, passed as the string "1", qualify; with several matches
     * the newest by downloaddate is returned, otherwise null.
     */
    public synchronized DownloadModel queryModelByWashPkg(String washPkg) {
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null, "washPkg = ? and washPkgState =? ",
                    new String[]{washPkg, "1"}, null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                return cursorToModel(cursor);
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>app_xb queryAppState " + " error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 查询所有未完成下载记录的ID
     */
    public synchronized List<String> getUnfinishedIds() {
        // Unfinished here means any status other than 9, the value the finished queries select. On
        // a query error the error is logged and the list built so far, possibly empty, is returned
        // rather than null; the other list queries behave the same way.
        List<String> unfinishedIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null,
                    "status != ?", new String[]{String.valueOf(9)},
                    null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                // All columns are fetched but only _id is read, as a string.
                unfinishedIds.add(cursor.getString(cursor.getColumnIndex("_id")));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query all error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return unfinishedIds;
    }

    /**
     * 查询所有未完成下载记录
     */
    public synchronized List<DownloadModel> getUnfinishedModels() {
        // Same filter as getUnfinishedIds, but each row becomes a full model through
        // cursorToModel.
        List<DownloadModel> unfinishedModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null,
                    "status != ?", new String[]{String.valueOf(9)},
                    null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                unfinishedModels.add(cursorToModel(cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query all error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return unfinishedModels;
    }

    /**
     * 查询所有已完成下载项的ID
     */
    public synchronized List<String> getFinishedIds() {
        // Mirror of getUnfinishedIds: only rows whose status is exactly 9, newest first.
        List<String> finishedIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null,
                    "status = ?", new String[]{String.valueOf(9)},
                    null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                finishedIds.add(cursor.getString(cursor.getColumnIndex("_id")));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query all error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return finishedIds;
    }

    /**
     * 查询所有已完成下载记录
     */
    public synchronized List<DownloadModel> getFinishedModels() {
        List<DownloadModel> finishedModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null,
                    "status = ?", new String[]{String.valueOf(9)},
                    null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                finishedModels.add(cursorToModel(cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query all error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return finishedModels;
    }

    /**
     * One update sets status to 8 on every row whose status is not 9 and returns how many rows
     * changed; unlike updateModel it sends no observer notification.
     */
    public synchronized int resetDownloadState() {
        Log.e("luch_download", ">>>>>>>>>>>>>>resetDownloadStateWhenAppstart==========");
        ContentValues values = new ContentValues();
        // Stored as a byte, matching cursorToModel, which narrows the stored status to a byte when
        // reading it back.
        values.put("status", (byte) 8);
        return db.update("droi_searchbox", values,
                "status != ?", new String[]{String.valueOf(9)});
    }

    /**
     * 获取所有暂停的下载记录
     */
    public synchronized List<DownloadModel> getPausedModels() {
        // Selects only rows with status 7, newest first.
        List<DownloadModel> pausedModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("droi_searchbox", null,
                    "status = ?", new String[]{String.valueOf(7)},
                    null, null, "downloaddate DESC");

            while (cursor.moveToNext()) {
                pausedModels.add(cursorToModel(cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>query all error:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return pausedModels;
    }

    /**
     * 解析数据库查询的结果
     */
    public final synchronized DownloadModel cursorToModel(Cursor cursor) {
        // Reads the row the cursor is on without moving it, looking up each column by name; every
        // query here uses a null projection, so all columns are present.
        DownloadModel model = new DownloadModel();
        model.setTaskId(cursor.getString(cursor.getColumnIndex("_id")));
        model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        // pathAsDirectory is kept as a number: only 1 marks the path as a directory, and any other
        // value gives false.
        short pathAsDirectoryShort = cursor.getShort(cursor.getColumnIndex("pathAsDirectory"));
        model.setPath(cursor.getString(cursor.getColumnIndex("path")),
                pathAsDirectoryShort == 1);
        model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
        model.setSoFar(cursor.getLong(cursor.getColumnIndex("sofar")));
        model.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
        model.setErrMsg(cursor.getString(cursor.getColumnIndex("errMsg")));
        model.setEtag(cursor.getString(cursor.getColumnIndex("etag")));
        model.setFilename(cursor.getString(cursor.getColumnIndex("filename")));
        model.setConnectionCount(cursor.getInt(cursor.getColumnIndex("connectionCount")));
        model.setDownloadDate(cursor.getLong(cursor.getColumnIndex("downloaddate")));
        model.setWashPkgData(cursor.getString(cursor.getColumnIndex("washPkgData")));
        model.setWashPkg(cursor.getString(cursor.getColumnIndex("washPkg")));
        model.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
        model.setWashPkgState(cursor.getInt(cursor.getColumnIndex("washPkgState")));

        return model;
    }
}
