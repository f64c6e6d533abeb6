/*
 * Keeps tab records in a SQLite table named tab and mirrors them in two in-memory lists: tabs for
 * usable entries and pendingDeleteTabs for rows with an empty URL or the main-container URL. One
 * instance, created through getInstance, opens the database and queues a start-up task on the
 * shared executor; the static helpers let such tasks install the lists, load rows and purge
 * pending ones. List and database work synchronizes on the static lock and, in the synchronized
 * methods, on the instance; methods here that hold both take lock before the instance monitor.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class TabManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    public static volatile TabManager instance;
    public TabListener listener;
    public Context context;
    public TabData currentTab;

    public SQLiteDatabase database;
    /**
     * Live list of usable tabs; like pendingDeleteTabs it starts null and must be assigned through
     * setTabs before any load, clear or insert touches it.
     */
    public ArrayList<TabData> tabs;
    /**
     * Entries whose rows are queued for removal from the table; it is emptied once
     * deletePendingTabs has deleted each one.
     */
    public ArrayList<TabData> pendingDeleteTabs;
    /**
     * Static, so it serializes list and database work across threads whichever instance is used.
     */
    public static final Object lock = new Object();
    public boolean initialized = false;

    public TabManager(Context context) {
        // An Activity context is rejected with an exception, so only a non-Activity context is
        // retained by this long-lived instance.
        if(context instanceof Activity){
            throw new InvalidMarkException();
        }
        this.context = context;
        initDatabase();
        // The database is opened synchronously before the start-up task is queued, so the handle
        // is already set when that task runs.
        ThreadPoolManager.getInstance().getExecutor().submit(new InitTabsTask(this));
    }

    // ====================================================================
    // 工厂方法
    // ====================================================================

    public static TabManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TabManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * These static accessors let task objects that hold a manager reference install lists and run
     * the load and purge steps.
     */
    public static ArrayList setTabs(TabManager manager, ArrayList tabs) {
        manager.tabs = tabs;
        return tabs;
    }

    public static ArrayList setPendingDeleteTabs(TabManager manager, ArrayList pendingDeleteTabs) {
        manager.pendingDeleteTabs = pendingDeleteTabs;
        return pendingDeleteTabs;
    }

    public static void clearLists(TabManager manager) {
        manager.clearAllLists();
    }

    public static void loadTabs(TabManager manager) {
        manager.loadTabsFromDb();
    }

    public static void deletePending(TabManager manager) {
        manager.deletePendingTabs();
    }

    // ====================================================================
    // 核心资源管理（DB/内存列表）
    // ====================================================================

    public final synchronized void initDatabase() {
        // Opening happens only once; later calls keep the existing handle.
        if (database == null) {
            TabDbHelper dbHelper = new TabDbHelper(context);
            database = dbHelper.getWritableDatabase();
        }
    }

    public final void clearAllLists() {
        tabs.clear();
        pendingDeleteTabs.clear();
    }

    public final void loadTabsFromDb() {
        // Appends to the existing lists without clearing them, so callers clear first to avoid
        // duplicates; any failure is logged, and rows read before it stay in the lists.
        synchronized (lock) {
            Cursor cursor = null;
            try {
                Log.e( "browser_tab_dbm", "load db cursor = 1111");
                cursor = database.query("tab", null, null, null, null, null, null);
                Log.e( "browser_tab_dbm", "load db cursor = "+cursor);
                if (cursor != null) {
                    int idIndex = cursor.getColumnIndex("_id");
                    Log.e( "browser_tab_dbm", "load db idIndex = "+idIndex);
                    int titleIndex = cursor.getColumnIndex("tab_title");
                    Log.e( "browser_tab_dbm", "load db titleIndex = "+titleIndex);
                    int thumbnailIndex = cursor.getColumnIndex("tab_thumbnail");
                    Log.e( "browser_tab_dbm", "load db thumbnailIndex = "+thumbnailIndex);
                    int iconIndex = cursor.getColumnIndex("tab_icon");
                    Log.e( "browser_tab_dbm", "load db iconIndex = "+iconIndex);
                    int uriIndex = cursor.getColumnIndex("tab_url");
                    Log.e( "browser_tab_dbm", "load db urlIndex = "+uriIndex);
                    int keyIndex = cursor.getColumnIndex("tab_key");
                    Log.e( "browser_tab_dbm", "load db keyIndex = "+keyIndex);
                    int timeIndex = cursor.getColumnIndex("tab_time");
                    int indexIndex = cursor.getColumnIndex("tab_index");
                    Log.e( "browser_tab_dbm", "load db timeIndex = "+timeIndex);
                    while (cursor.moveToNext()) {
                        TabData tab = new TabData();
                        String url = cursor.getString(uriIndex);
                        tab.setUrl(url);
                        tab.setId(cursor.getLong(idIndex));
                        tab.setTitle(cursor.getString(titleIndex));
                        tab.setKey(cursor.getString(keyIndex));
                        // 过滤主容器tab 和 空tab
                        if (!TextUtils.isEmpty(url) && !"content://tab/main".equals(url)) {
                            Bitmap thumbnail = BitmapUtils.readBitmap(cursor, thumbnailIndex, context);
                            Log.e( "browser_tab_dbm", "load db thumbnail = "+thumbnail);
                            tab.setThumbnail(thumbnail);
                            Bitmap icon = BitmapUtils.readBitmap(cursor, iconIndex, context);
                            Log.e( "browser_tab_dbm", "load db icon = "+icon);
                            tab.setIcon(icon);
                            tab.setTime(cursor.getLong(timeIndex));
                            tab.setIndex(cursor.getInt(indexIndex));
                            tabs.add(tab);
                        } else {
                            pendingDeleteTabs.add(tab);
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("browser_tab_dbm","instance err:"+e);
            } finally {
                // Closed in finally so the cursor is released even when a row fails to read.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    // ====================================================================
    // 删除相关
    // ====================================================================

    public final void deletePendingTabs() {
        // Holds lock for the whole pass so no other list work can interleave; deleteTab also drops
        // each entry from tabs.
        synchronized (lock) {
            for (TabData tab : pendingDeleteTabs) {
                Log.e("browser_tab_dbm", "delte db : " + tab.getTitle());
                deleteTab(tab);
            }
            // Cleared after the loop rather than per item, because removing from a list during
            // for-each iteration would throw.
            pendingDeleteTabs.clear();
        }
    }

    public final void deletePendingTabsAsync() {
        // Runs the purge on the shared executor so the caller does not wait on database deletes.
        ThreadPoolManager.getInstance().getExecutor().submit(new DeletePendingTask(this));
    }

    public void removeMainTabs() {
        synchronized (lock) {
        for (TabData tab : tabs) {
            String uri = tab.getUrl();
            Log.e("browser_tab_dbm", "deleteMainTab delet uri : " + tab.getUrl());
            if (!TextUtils.isEmpty(uri) && !"content://tab/main".equals(uri)) {
                continue;
            } else {
                Log.e("browser_tab_dbm", "deleteMainTab delet : " + tab);
                pendingDeleteTabs.add(tab);
            }
        }
        Log.e("browser_tab_dbm", " deleteMainTab mNeedDeleteData : > " + pendingDeleteTabs.size() + ", " + tabs.size());

        // 删除无效的tab
        if (pendingDeleteTabs.size() > 0) {
            // Entries leave the in-memory list at once; their rows are deleted asynchronously only
            // when BitmapUtils.isReady() is true, otherwise they stay queued in pendingDeleteTabs.
            tabs.removeAll(pendingDeleteTabs);

            // 删除无效的tab
            if (BitmapUtils.isReady()) {
                deletePendingTabsAsync();
            }
        }
        Log.e("browser_tab_dbm", "browser_tab getTabData 22 mNeedDeleteData : > " + pendingDeleteTabs.size() + ", " + tabs.size());
        }
    }

    // ====================================================================
    // 数据操作（增删改查）
    // ====================================================================

    public void reloadTabs() {
        // When BitmapUtils.isReady() is false, both lists are emptied and every row of the table
        // is deleted instead of reloading.
        if (BitmapUtils.isReady()) {
            ThreadPoolManager.getInstance().getExecutor().submit(new ReloadTabsTask(this));
        } else {
            clearAllLists();
            deleteAllTabs();
        }
    }

    public synchronized long insertTab(TabData data) {
        long newId = -1;
        if (null != data) {
            // Index 0 also counts as unset: with three tabs in memory, a tab passed with index 0
            // or -1 is stored with index 3.
            if (data.getIndex() <= 0) {
                data.setIndex(tabs.size());
            }
            if (data.getTime() <= 0) {
                data.setTime(System.currentTimeMillis());
            }

            ContentValues values = new ContentValues();
            data.fillContentValues(context, values);
            // insert returns -1 on failure; only a successful insert adds the tab to memory and
            // records its new row id.
            newId = database.insert("tab", null, values);
            if (newId != -1) {
                tabs.add(data);
                data.setId(newId);
            }
        }
        return newId;
    }

    public void updateCurrentTab(TabData tab) {
        synchronized (lock) {
        currentTab = tab;
        // The tab must be non-null; it becomes current even when an existing entry is matched and
        // only updated.
        String url = currentTab.getUrl();
        currentTab.getId();
        boolean needInsert = false;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("content://tab/main/search"))) {
            // tab 已存在，更新
            boolean tabExist = false;
            for (TabData d : tabs) {
                if (url.equals(d.getUrl())) {
                    Log.e("browser_tab_dbm", "updateCurrentWindowData tab data contains the item. http");
                    tabExist = true;
                    d.setThumbnail(tab.getThumbnail());
                    break;
                }
            }
            if (!tabExist) {
                needInsert = true;
            }
        } else {
            boolean tabExist = false;
            for (TabData d : tabs) {
                Fragment fragment = d.getFragment();
                if (fragment != null && fragment == currentTab.getFragment()) {
                    Log.e("browser_tab_dbm", "updateCurrentWindowData tab data contains the item. fragment");
                    tabExist = true;
                    d.setThumbnail(tab.getThumbnail());
                    break;
                }
            }
            if (!tabExist) {
                needInsert = true;
            }
        }
        if (needInsert) {
            // insertTab is synchronized on the instance, so lock is already held before the
            // instance monitor here.
            insertTab(currentTab);
        }
        }
    }

    public synchronized long deleteTab(TabData data) {
        long deleteNewId = -1;
        if (null != data) {
            // delete returns the count of rows removed; the tab leaves the in-memory list unless
            // that value is -1, so a count of 0 also removes it.
            deleteNewId = database.delete("tab", "_id = ?",
                    new String[]{"" + data.id});
            if (deleteNewId != -1) {
                tabs.remove(data);
            }
        }
        return deleteNewId;
    }

    public synchronized long deleteAllTabs() {
        int DBndex = -1;
        // A null where clause deletes every row; pendingDeleteTabs is left untouched, and the
        // returned value is the deleted row count.
        DBndex = database.delete("tab", null, null);
        tabs.clear();
        return DBndex;
    }

    // ====================================================================
    // 状态管理
    // ====================================================================

    public TabListener getListener() {
        return listener;
    }

    public void setCurrentTab(TabData currentTab) {
        this.currentTab = currentTab;
    }

    public TabData getCurrentTab() {
        return currentTab;
    }

    public ArrayList<TabData> getTabs() {
        // Returns the live list itself, so changes made by the caller show up in the manager
        // without going through lock.
        return tabs;
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Callback set through setListener for tab additions, removals, clearing and changes.
     */
    public interface TabListener {
        public void onTabAdded(TabData tab);

        public void onTabRemoved(TabData tab);

        public void onTabsCleared();

        public void onTabChanged(TabData tab);
    }
}
