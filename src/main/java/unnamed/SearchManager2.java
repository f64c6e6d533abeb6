/*
 * Searches on-device data for a keyword and packs each source's hits into a titled BaseSearchGroup
 * keyed by group type: 1 media files, 2 SMS, 3 contacts, 4 bundled websites, 5 launcher apps.
 * searchKeyword calls loadGroup once per type. loadGroup sends the key to the matching search
 * method and passes the resulting list to buildGroup, which sets the header and the collapsed or
 * expanded show count. Contacts and apps are loaded into the shared lists contactItems and
 * appItems and then filtered in memory with matchesKeyword, which also tries pinyin forms; files
 * and SMS are queried from content providers on every search. The website database is opened
 * lazily and kept in the database field. A result map stored through setGroups is reread by
 * loadGroupFromCache to toggle expand and collapse without searching again.
 */
package unnamed;

import com.android.droi.searchbox.R;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony.Sms;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.droi.searchbox.data.AppItem;
import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.data.BaseSearchItem;
import com.android.droi.searchbox.data.BaseSearchItem.MIME_TYPE;
import com.android.droi.searchbox.data.HotWebsiteItem;
import com.android.droi.searchbox.data.SearchItem;
import com.android.droi.searchbox.data.SearchItemHeader;
import com.android.droi.searchbox.helper.LocalWebsitesHelper;
import com.baidu.speech.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SearchManager2 {
    /**
     * Shared instance created by getInstance with the first Context passed in; later getInstance
     * calls ignore their Context argument.
     */
    public static SearchManager2 instance;
    /**
     * getMimeType maps exact MIME strings to a category through these lists. imageTypes and
     * apkTypes are not joined into allFileTypes, so images and package archives never appear in
     * file search results.
     */
    public static final String[] imageTypes = {"image/bmp", "image/jpeg", "image/png", "image/jpg", "image/gif", "image/vnd.wap.wbmp","image/x-ms-bmp"};
    public static final String[] videoTypes = {"video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v", "video/quicktime","video/mp4","video/mpeg"};
    public static final String[] audioTypes = {"audio/aac", "audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg", "audio/x-wav", "audio/x-ms-wma"};
    public static final String[] docTypes = {"application/msword", "application/vnd.ms-works", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
    public static final String[] pdfTypes = {"application/pdf"};
    public static final String[] pptTypes = {"application/vnd.ms-powerpoint"};
    public static final String[] textTypes = {"text/plain", "text/html", "text/x-vCalendar", "text/x-vCard"};
    public static final String[] excelTypes = {"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    public static final String[] zipTypes = {"application/x-gtar", "application/x-gzip", "application/x-compress", "application/zip", "application/x-rar-compressed", "application/x-compressed", "application/rar", "application/x-7z-compressed"};
    public static final String[] apkTypes = {"application/vnd.android.package-archive"};
    public static final String[] noTypes = new String[]{};
    /**
     * Joined in the order video, audio, doc, pdf, ppt, text, excel, zip. Each entry becomes one
     * LIKE clause in the selection that searchFiles builds, so adding a type here widens the file
     * query.
     */
    public static final List<String> allFileTypes = new ArrayList<String>(){
        {
            addAll(Arrays.asList(videoTypes));
            addAll(Arrays.asList(audioTypes));
            addAll(Arrays.asList(docTypes));
            addAll(Arrays.asList(pdfTypes));
            addAll(Arrays.asList(pptTypes));
            addAll(Arrays.asList(textTypes));
            addAll(Arrays.asList(excelTypes));
            addAll(Arrays.asList(zipTypes));
        }
    };
    public final String tag = "SearchFragment_S";

    /**
     * Contact cache filled by loadAllContacts and filtered by searchContacts. Both methods hold
     * the instance lock, so a search waits while a reload is running.
     */
    public List<SearchItem> contactItems = new ArrayList<>();
    /**
     * App cache guarded by locking the list object itself. loadApps, searchApps and clearResults
     * all take that lock.
     */
    public List<AppItem> appItems = new ArrayList<>();
    /**
     * Read-only handle to the websites database. It stays null until openWebsiteDatabase succeeds,
     * and it stays null if opening fails.
     */
    public SQLiteDatabase database;
    /**
     * Result map last stored through setGroups and read by loadGroupFromCache when the system
     * feature is absent. searchKeyword builds its own local map and does not write this field.
     */
    public SparseArray<BaseSearchGroup> groups = new SparseArray<>();
    /**
     * Context kept from construction. loadGroup uses it for permission checks and queryLocalFiles
     * uses it for icons; the other calls use the Context passed to them.
     */
    public Context context;

    public SearchManager2(Context context) {
        this.context = context;
    }

    /**
     * Static pass-throughs let code that only holds the manager trigger loads or read the stored
     * Context; each one forwards to the instance method.
     */
    public static void openWebsiteDatabaseFor(SearchManager2 manager, Context context) {
        manager.openWebsiteDatabase(context);
    }

    public static void loadAppsFor(SearchManager2 manager, Context context) {
        manager.loadApps(context);
    }

    public static void loadContactsFor(SearchManager2 manager, Context context) {
        manager.loadAllContacts(context);
    }

    public static Context getContext(SearchManager2 manager) {
        return manager.context;
    }

    /**
     * Double-checked creation under the class lock. The inner null check stops two threads that
     * both saw null from each creating an instance.
     */
    public static SearchManager2 getInstance(Context context) {

        if (instance == null) {
            synchronized (SearchManager2.class) {
                if(instance == null){
                    instance = new SearchManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds contactItems from the contacts provider, sorted by localized display name. Each
     * contact with a non-empty name becomes one type-3 SearchItem: data holds a lookup-key content
     * URI, data_id the contact id, and extraData the first phone number found. Any exception is
     * logged and leaves the list holding only the contacts added before it.
     */
    public final synchronized List<SearchItem> loadAllContacts(Context context) {
        // The list is cleared first so that repeated loads do not duplicate contacts.
        contactItems.clear();
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null,null, "display_name COLLATE LOCALIZED ASC");
            if (null != cursor && cursor.moveToFirst()) {
                SearchLog.v(tag, "loadAllContacts count=" + cursor.getCount());
                do {
                    // Writes every column of every contact row to the verbose log.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        SearchLog.v(tag, "loadAllContacts [" + i + "]:" + cursor.getColumnName(i) + ":" + cursor.getString(i));
                    }
                    Long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contact_key = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                    String c_photo_thumb_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                    String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    LogUtil.e(tag, new String[]{"loadAllContacts has_phone_number:"+hasPhoneNumber});
                    Uri photoUri = null;
                    try {
                        // A blank thumbnail leaves photoUri null, so no drawable url is set on the
                        // item.
                        if (!TextUtils.isEmpty(c_photo_thumb_uri)) {
                            photoUri = Uri.parse(c_photo_thumb_uri);
                        }
                    } catch (Exception ex) {
                        LogUtil.e(tag, new String[]{"loadAllContacts err:" + ex.toString()});
                    }
                    // phone numbers of this contact
                    List<String> phonelist = new ArrayList<>();
                    // Runs a separate phone query for each contact row, so the load costs one
                    // extra query per contact.
                    Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    while (phones.moveToNext()) {
                        phonelist.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    }
                    phones.close();

                    SearchItem smsItem = new SearchItem();
                    smsItem.setType(3);
                    smsItem.setShowTitle(name);
                    if (photoUri != null) {
                        smsItem.setDrawableurl(photoUri.toString());
                    }
                    smsItem.setData_id(contactId + "");
                    // Only the first number is kept; a contact without numbers gets no extra data.
                    if (phonelist.size() > 0) smsItem.setExtraData(phonelist.get(0));
                    smsItem.setData("content://com.android.contacts/contacts/lookup/" + contact_key + "/" + contactId);
                    // Nameless contacts are skipped because searchContacts matches on the show
                    // title.
                    if (!TextUtils.isEmpty(name)) contactItems.add(smsItem);
                } while (cursor.moveToNext());
                // Closed here on success. The finally block covers the exception path, and its
                // isClosed check avoids closing the cursor twice.
                cursor.close();
            }
        } catch (Exception ex) {
            LogUtil.e(tag, new String[]{"loadAllContacts err:" + ex.toString()});
        } finally {
            if(null != cursor && !cursor.isClosed())cursor.close();
        }
        return contactItems;
    }

    /**
     * Matches the key as a substring of the title column in the websites table and returns at most
     * five items, each holding a url and a title. The database is opened on first use. A key that
     * contains a single quote returns an empty list without any query, because the key is placed
     * directly inside the quoted LIKE literal.
     */
    public final List<HotWebsiteItem> searchWebsites(Context context, String key) {
        List<HotWebsiteItem> listItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (null == database) openWebsiteDatabase(context);
            if (null != database && database.isOpen()){
                if(!key.contains("'")){
                    cursor = database.rawQuery("select * from websites where title like '%" + key + "%';", null);
                }
            }
            if (cursor != null) {
                int count = 0;
                while (cursor.moveToNext()) {
                    // The check runs before the increment. Rows one to five see count 0 to 4 and
                    // are kept; the sixth row sees 5 and breaks, so at most five items are
                    // returned.
                    if (count++ >=5) break;
                    HotWebsiteItem hotWebsiteItem = new HotWebsiteItem();
                    hotWebsiteItem.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    hotWebsiteItem.setName(cursor.getString(cursor.getColumnIndex("title")));
                    listItems.add(hotWebsiteItem);
                }
            }
        }catch (Exception e){
            LogUtil.e("SearchHelper", new String[]{"select websites.sb current the error !!!---"+e.toString()});
        }
        finally {
            if (cursor != null) cursor.close();
        }
    return listItems;
    }

    /**
     * Hands this manager and the Context to a SearchDataLoader task on the shared executor and
     * returns without waiting, so callers cannot tell from here when loading finishes.
     */
    public void loadInBackground(Context context) {
        SearchDataLoader callback = new SearchDataLoader(this, context);
        ThreadPoolManager.getInstance().getExecutor().submit(callback);

    }

    /**
     * Filters appItems by label through matchesKeyword while holding the list's lock, and returns
     * a new list that holds the same AppItem objects. The result is empty until loadApps has
     * filled the cache.
     */
    public final List<AppItem> searchApps(Context context, String key) {
        List<AppItem> restList = new ArrayList<AppItem>();
        synchronized (appItems) {
            if (appItems != null && appItems.size() > 0) {
                for (int i = 0; i < appItems.size(); i++) {
                    if (matchesKeyword(appItems.get(i).getApkName(),key)) {
                        restList.add(appItems.get(i));
                    }
                }
            }
        }
        SearchLog.v(tag, "loadLocalApp1 count=" + restList.size() + ",keyword=" + key + ",Thread:" + Thread.currentThread().getName());
        return restList;
    }

    // group types: 1 local files, 2 SMS, 3 contacts, 4 websites, 5 apps
    public SparseArray<BaseSearchGroup> searchKeyword(Context context, String key) {
        // Group types with no hits are absent from the returned map, because loadGroup returns
        // null for them.
        SearchLog.v(tag, "searchKeyword thread:"+Thread.currentThread().getName());
        long startTime = System.currentTimeMillis();
        SparseArray<BaseSearchGroup> groups = new SparseArray<>();
        boolean hasGlobalSerch = false;
        // A failed feature query is logged and treated as the feature being absent.
        try {
            hasGlobalSerch = context.getPackageManager()
                    .hasSystemFeature("com.tallalix.android.software.search.global_optimized");
        }catch (Exception e){
            SearchLog.v(tag,"searchKeyword hasGlobalSerch err:"+e.toString());
        }
        SearchLog.v(tag,"searchKeyword hasGlobalSerch:"+hasGlobalSerch);
        // Without the feature, files, SMS and contacts are searched here in that order, and the
        // time for each is logged.
        if (!hasGlobalSerch) {
            long i = System.currentTimeMillis();
            BaseSearchGroup fileGroup = loadGroup(context, key, 1,false);
            if (fileGroup != null) groups.put(1, fileGroup);
            long j = System.currentTimeMillis();
            SearchLog.v(tag, "local file use time = " + (j - i));
            BaseSearchGroup smsGroup = loadGroup(context, key, 2, false);
            if (smsGroup != null)groups.put(2, smsGroup);
            long n = System.currentTimeMillis();
            SearchLog.v(tag, "sms use time = " + (n - j));
            BaseSearchGroup cGroup = loadGroup(context, key, 3, false);
            if (cGroup != null)groups.put(3, cGroup);
            SearchLog.v(tag, "contact use time = " + (System.currentTimeMillis() - n));
        } else {
            // With the feature, the map from SearchHelper replaces the local one, and the website
            // and app groups below are added into it.
            groups = SearchHelper.getInstance().search(context,key);
        }
        // Websites and apps are searched locally in both branches.
        BaseSearchGroup wGroup = loadGroup(context, key, 4, false);
        if (wGroup != null)groups.put(4, wGroup);
        BaseSearchGroup aGroup = loadGroup(context, key, 5, false);
        if (aGroup != null)groups.put(5, aGroup);
        SearchLog.v(tag, "use time = " + (System.currentTimeMillis() - startTime));
        return groups;
    }

    /**
     * Stores the map that loadGroupFromCache reads when the system feature is absent.
     */
    public void setGroups(SparseArray<BaseSearchGroup> groups) {
        this.groups = groups;
    }

    /**
     * Reapplies the expand or collapse state to an already built group without searching again. It
     * picks the map stored by setGroups or the one from SearchHelper, using the same feature check
     * as searchKeyword. Precondition: the chosen map must hold a group for indexType, since its
     * header is used directly.
     */
    public BaseSearchGroup loadGroupFromCache(Context context, int indexType, boolean isExpand) {
        boolean hasGlobalSerch = false;
        try {
            hasGlobalSerch = context.getPackageManager()
                    .hasSystemFeature("com.tallalix.android.software.search.global_optimized");
        }catch (Exception e){
        }
        SearchLog.v(tag, "loadGroupFromCache hasGlobalSerch:"+hasGlobalSerch);
        BaseSearchGroup group = null;
        if (!hasGlobalSerch){
            group = groups.get(indexType);
        }else{
            group = SearchHelper.getGroups().get(indexType);
        }
        SearchItemHeader header = group.getHeader();
        int display = group.getShowCountCompression();
        int itemsSize = group.getAllItemsSize();
        SearchLog.v(tag,"searchKeyword itemsSize:"+itemsSize);
        // Same rule as buildGroup. With a compressed count of 3: two items give "collapse" and
        // show 2; five items not expanded give "expand" and show 3; five items expanded give
        // "collapse" and show 5.
        if (isExpand || itemsSize < display){
            header.setRightContent(context.getString(R.string.collapse));
            group.setShowCount(itemsSize);
        }else{
            header.setRightContent(context.getString(R.string.expand));
            group.setShowCount(display);
        }
        return group;
    }

    /**
     * Filters the cached contacts by show title under the instance lock and never reloads them;
     * loadGroup handles loading when the cache is empty.
     */
    public final synchronized List<SearchItem> searchContacts(Context context, String key) {
        List<SearchItem> restList = new ArrayList<SearchItem>();
        if (contactItems != null && contactItems.size() > 0) {
            for (int i = 0; i < contactItems.size(); i++) {
                if (contactItems.get(i) != null && !TextUtils.isEmpty(contactItems.get(i).getShowTitle())
                        && matchesKeyword(contactItems.get(i).getShowTitle(),key)) {
                    restList.add(contactItems.get(i));
                }
            }
        }
        SearchLog.v(tag, "loadContacts1 count=" + restList.size());
        return restList;
    }

    /**
     * Rebuilds appItems while holding both the instance lock and the list's own lock, so
     * searchApps waits for the rebuild to finish instead of reading a half-filled list. From API
     * 26 it reads launcher activities for all user profiles. Earlier releases query launcher
     * activities through PackageManager and sort them by label. Both paths skip one package by
     * name.
     */
    public final synchronized void loadApps(Context context) {
        synchronized (appItems) {
            // Cleared before reloading so that entries are not duplicated.
            if (appItems != null && appItems.size() > 0)
                appItems.clear();

            if(Build.VERSION.SDK_INT >= 26) {
                loadAppsApi26(context);
            } else {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                try {
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                    // Sorted by display label, which makes search results come out in that order.
                    Collections.sort(resolveInfos, new ResolveInfo.DisplayNameComparator(packageManager));

                    for (int i = 0; i < resolveInfos.size(); i++) {
                        ResolveInfo resolveInfo = resolveInfos.get(i);
                        // This single package name is excluded from the app list.
                        if (!"com.zhuoyi.security.service".equals(resolveInfo.activityInfo.packageName)) {
                            AppItem application = new AppItem();
                            application.setApkName(resolveInfo.loadLabel(packageManager).toString());
                            application.setComponentName(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                            application.setIcon(resolveInfo.activityInfo.loadIcon(packageManager));
                            appItems.add(application);
                        }
                    }
                } catch (Exception localException) {}

            }
        }
    }

    // true when the key contains no Chinese characters
    public final boolean isPlainText(String key){
    	// Scans each character with PinyinUtils.isChinese and stops at the first hit. An empty key
    	// has no characters and counts as plain text.
    	char []keychar = key.toCharArray();
    	for(int i=0;i<keychar.length;i++){
    		if(PinyinUtils.isChinese(keychar[i]))
    			return false;
    	}
    	return true;
    }

    /**
     * Runs the search for one group type and wraps the hits with buildGroup. It returns null for
     * an unknown type or when there are no hits. Permission checks use the stored context, not the
     * argument.
     */
    public final BaseSearchGroup loadGroup(Context context, String key,int groupType,boolean isExpand) {
        SearchLog.v(tag, "loadGroup type: " + groupType+", keyword="+key+",Thread:"+Thread.currentThread().getName());
        List<SearchItem> items = null;
        BaseSearchGroup group = null;

        if (groupType == 2) {
            // On API 23 and later, SMS is searched only when READ_SMS is granted. Otherwise items
            // stays null and buildGroup returns null, so the group is omitted.
            if (Build.VERSION.SDK_INT >= 23) {
                int permissions = this.context.checkSelfPermission(Manifest.permission.READ_SMS);
                if (permissions == PackageManager.PERMISSION_GRANTED) {
                    items = searchSms(context, key);
                }
            } else {
                items = searchSms(context, key);
            }
            group = buildGroup(context, items, 2,
                    context.getResources().getString(R.string.search_item_category_message),isExpand);
        }else if (groupType == 1) {
            items = searchFiles(context, key);
            group = buildGroup(context, items, 1,
                    context.getResources().getString(R.string.search_item_category_localfile),isExpand);
        }else if (groupType == 3) {
            // Contacts are loaded only while the cache is empty, and on API 23 and later only with
            // READ_CONTACTS. A device with no named contacts therefore retries the load on every
            // contact search.
            if(contactItems.size()<=0) {
                if (Build.VERSION.SDK_INT >= 23) {
                    int readContactPermission = this.context.checkSelfPermission(Manifest.permission.READ_CONTACTS);
                    if (readContactPermission == PackageManager.PERMISSION_GRANTED) {
                        loadAllContacts(context);
                    }
                } else {
                    loadAllContacts(context);
                }
            }
            group = buildGroup(context, searchContacts(context, key), 3,
                    context.getResources().getString(R.string.search_item_category_contact),isExpand);
        }else if (groupType == 4) {
            group = buildGroup(context, searchWebsites(context, key), 4,
                    context.getResources().getString(R.string.search_item_category_website),isExpand);
        }else if (groupType == 5) {
            group = buildGroup(context, searchApps(context, key), 5,
                    context.getResources().getString(R.string.search_item_category_app),isExpand);
        }

        return group;
    }

    /**
     * Copies the bundled websites database into place and opens it read-only. It opens only when
     * the copy reports success and no handle is held yet. copyWebsitesDb runs before the null
     * check, so it is called on every invocation. A failed open leaves database null;
     * searchWebsites then returns nothing and tries again on its next call.
     */
    public final synchronized void openWebsiteDatabase(Context context) {
        if(LocalWebsitesHelper.copyWebsitesDb(context) && null == database) {
            try {
                database = SQLiteDatabase.openDatabase(LocalWebsitesHelper.databasesDir + "websites.db", null,SQLiteDatabase.OPEN_READONLY);
            } catch (Exception err) {
                err.printStackTrace();
                SearchLog.v(tag, "loadDBForWebsite err : " + err.toString());
                database = null;
            }
        }
    }


    /**
     * Returns null for a null or empty list, which is how callers leave a group out. Otherwise the
     * header gets the title nameid and the group type. The right-side label is shown only when
     * size exceeds the compressed count.
     */
    public BaseSearchGroup buildGroup(Context context, List<? extends BaseSearchItem> items, int type, String nameid,boolean isExpand) {
        SearchLog.v(tag, "buidGroup  " + nameid + "(" + type + "), " + (items != null ? items.size() : 0));
        BaseSearchGroup group = null;
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                group = new BaseSearchGroup(items);
                SearchItemHeader header = new SearchItemHeader();
                if (!TextUtils.isEmpty(nameid))
                    header.setTitle(nameid);
                header.setTitle(nameid);
                header.setGroupType(type);
                int display = group.getShowCountCompression();
                // With a compressed count of 3, size 3 hides the label but still shows 3 items.
                // Size 5 not expanded shows "expand" with 3 items. Size 5 expanded shows
                // "collapse" with all 5 items.
                header.setShowRightContont(size>display?true:false);
                if (! isExpand && size >= display){
                    header.setRightContent(context.getString(R.string.expand));
                    group.setShowCount(display);
                }else{
                    header.setRightContent(context.getString(R.string.collapse));
                    group.setShowCount(size);
                }
                // Attaches the header and uses the group type as the display type.
                group.setHaveHeader(true, header);
                group.setDisplay(type);
            }
        }
        return group;
    }

    /**
     * Builds a MediaStore selection, title containing the key AND MIME type matching an entry of
     * allFileTypes, then hands it to queryLocalFiles, which returns at most the ten newest rows by
     * id. Any exception is logged and the result is an empty list.
     */
    public final synchronized List<SearchItem> searchFiles(Context context, String key) {
        long start = System.currentTimeMillis();
        final List<SearchItem> filesList = new ArrayList<>();
        try{
            Uri uri = MediaStore.Files.getContentUri("external");


            Uri[] uris = new Uri[]{uri};
            String[] columns = new String[]{BaseColumns._ID,MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MEDIA_TYPE,MediaStore.Files.FileColumns.MIME_TYPE};
            ContentResolver contentResolver = context.getContentResolver();
            // Single quotes are doubled so that a key like O'Neil stays inside the SQL literal.
            // String.valueOf turns a null key into the text "null".
            String selection = MediaStore.Files.FileColumns.TITLE + " LIKE '%" + String.valueOf(key).replace("'", "''") + "%'";

            // With types a and b the loop appends to the title clause: "AND (mime_type LIKE '%a'
            // OR mime_type LIKE '%b')". The pattern has a leading % and no trailing one, so a
            // stored MIME type must end with the listed type.
            for (int i=0; i<allFileTypes.size(); i++) {
                if(i == 0){
                    selection += "AND (";
                }
                else
                {
                    selection += " OR ";
                }
                selection += MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + allFileTypes.get(i) + "'";
                if(i == allFileTypes.size()-1)
                {
                    selection += ")";
                }
            }
            SearchLog.v("tn_files", "----selection: " + selection);

            List<SearchItem> fileList = queryLocalFiles(uris, contentResolver, columns, selection);
            if(fileList.size()>0){
                filesList.addAll(fileList);
            }
        } catch (Exception e)
        {
            SearchLog.v("tn_files", "----selection err: " + e.toString());
        }

        long end = System.currentTimeMillis();
        SearchLog.v("tn_files", "use time: " + (end - start));
        return filesList;
    }

    /**
     * Collects launcher activities for every user profile of the device user. Each icon is badged
     * for its profile, and the UserHandle is stored so that a launch targets the right profile. It
     * skips the excluded package and activities whose application is disabled. It appends without
     * clearing, because loadApps clears the list and holds its lock around this call.
     */
    @TargetApi(26)
    public final synchronized void loadAppsApi26(Context context){

        PackageManager packageManager = context.getPackageManager();

        LauncherApps launcherApps = (LauncherApps)context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        List<UserHandle> userHandles = mUserManager.getUserProfiles();
        if(userHandles!= null && userHandles.size()>0){
            for(UserHandle userHandle: userHandles){

                // A null package name asks for the launcher activities of all packages in this
                // profile.
                List<LauncherActivityInfo> lauchActivitiList = launcherApps.getActivityList(null,userHandle);
                if(lauchActivitiList != null && lauchActivitiList.size()>0){
                    for(LauncherActivityInfo lauchActivity:lauchActivitiList){
                        LogUtil.d("getAllAppsForO:"+lauchActivity.getName()+","+lauchActivity.getLabel());
                        if (!"com.zhuoyi.security.service".equals(lauchActivity.getComponentName().getPackageName())) {
                            if(lauchActivity.getApplicationInfo().enabled){

                                AppItem application = new AppItem();
                                application.setApkName(lauchActivity.getLabel().toString());
                                application.setComponentName(lauchActivity.getComponentName());
                                application.setIcon(packageManager.getUserBadgedIcon(lauchActivity.getApplicationInfo().loadIcon(packageManager),userHandle));
                                application.setUserHandle(userHandle);
                                appItems.add(application);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Queries SMS whose body contains the key, newest first, and keeps only the newest matching
     * message per thread. Each type-2 item shows the sender address, the date as yyyy/MM/dd and
     * the body. When the address matches a contact phone, the drawable url is set. An exception
     * ends the loop and returns the items collected so far.
     */
    public final synchronized List<SearchItem> searchSms(Context context, String key) {
        List<SearchItem> smsItems = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The limit in the sort order caps the query at ten rows before threads are
            // deduplicated. For example, ten hits spread over three threads give three items.
            cursor = resolver.query(Sms.CONTENT_URI, null, "body like '%" + String.valueOf(key).replace("'", "''") + "%'", null, "date desc limit 10");
            SearchLog.v(tag, "loadAllSms1 count=" + cursor.getCount());
            String person;
            String address;
            String date;
            String date2;
            String body;
            Uri photoUri = null;
            SearchItem smsItem;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Cursor contactcursor = null;
            Set<String> threadids = new HashSet<String>();
            while (cursor.moveToNext()) {
                String threadid = cursor.getString(cursor.getColumnIndexOrThrow(Sms.Inbox.THREAD_ID));
                // Rows arrive newest first, so the first row seen for a thread is its newest match
                // and later rows of that thread are skipped.
                if(threadids.contains(threadid)){
                    continue;
                }
                threadids.add(threadid);
                person = cursor.getString(cursor.getColumnIndex(Sms.Inbox.PERSON));
                address = cursor.getString(cursor.getColumnIndex(Sms.Inbox.ADDRESS));
                date = cursor.getString(cursor.getColumnIndexOrThrow(Sms.Inbox.DATE));
                body = cursor.getString(cursor.getColumnIndexOrThrow(Sms.Inbox.BODY));
                // look up the contact that owns the sender's number
                Uri uri = Uri.parse(
                        "content://com.android.contacts/" +
                                "data/phones/filter/" +
                                address);
                photoUri = null;
                try {
                    contactcursor = context.getContentResolver().query(uri,
                            null, null, null, null);
                    if(contactcursor!=null && contactcursor.getCount()>0){
                        contactcursor.moveToFirst();
                        Long contactID = contactcursor.getLong(contactcursor.getColumnIndex("contact_id"));
                        Uri uri1 = ContactsContract.Contacts.CONTENT_URI;
                        // The value stored as drawable url is the contact's content URI built from
                        // contact_id, not a thumbnail URI.
                        photoUri = ContentUris.withAppendedId(uri1, contactID);
                    }
                } catch (Exception ex) {
                    LogUtil.e(tag, new String[]{"loadAllSms1 get photo err:"+ex.toString()});
                } finally {
                    if(contactcursor!=null && !contactcursor.isClosed())contactcursor.close();

                }
                // The date column holds epoch milliseconds as text, which Long.valueOf parses. The
                // format uses the default locale and time zone.
                date2 = sdf.format(new Date(Long.valueOf(date)));
                SearchLog.v(tag, "loadAllSms1 person=" + person + ",address=" + address + ",date2=" + date2 + ",body=" + body+",thread_id = "+threadid+",photo="+photoUri);
                smsItem = new SearchItem();
                smsItem.setType(2);
                smsItem.setShowTitle(address);
                smsItem.setData(address);
                smsItem.setTime(date2);
                smsItem.setSummeray(body);
                smsItem.setData_id(threadid);
                if (photoUri != null) {
                    smsItem.setDrawableurl(photoUri.toString());
                }
                SearchLog.v(tag, "loadAllSms1 smsItem=" + smsItem);
                smsItems.add(smsItem);
            }
        } catch (Exception ex) {
            LogUtil.e(tag, new String[]{"loadAllSms1 err:" + ex.toString()});
        } finally {
            if(null != cursor && !cursor.isClosed())cursor.close();
        }
        return smsItems;
    }

    /**
     * Runs the selection against each uri and maps each row to a type-1 SearchItem whose icon
     * follows its MIME category. Rows with an empty path are dropped. A failing row is skipped,
     * and a failing query skips only that uri. Icons are built with the stored context.
     */
    public final synchronized List<SearchItem> queryLocalFiles(Uri[] uris,ContentResolver cr,String[] columns,String selection){

        List<SearchItem> fileList = new ArrayList<>();
        for (int i = 0; i < uris.length; i++) {
            Cursor cursor = null;
            try {
                long query_start = System.currentTimeMillis();
                // The limit in the sort order returns at most ten rows per uri, newest ids first.
                cursor = cr.query(uris[i], columns, selection, null, BaseColumns._ID + " desc limit 10");
                long query_end = System.currentTimeMillis();
                SearchLog.v(tag," queryLocalFile1 query count="+cursor.getCount()+", use time: " + (query_end - query_start));

                if(null!=cursor){
                    String id,path, title,mediatype,mimetype;
                    SearchItem localFileItem;
                    int columIndex = 0;
                    while (cursor.moveToNext()) {
                        try {
                            String s = "loadEveryTypeLocalFile columIndex(" + columIndex + "):";
                            SearchLog.v(tag, " queryLocalFile1 query s="+s);
                            localFileItem = null;
                            id = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                            title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                            mediatype = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                            mimetype = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

                            localFileItem = new SearchItem();
                            localFileItem.setData_id(id);
                            localFileItem.setData(path);
                            localFileItem.setPath(path);
                            localFileItem.setTitle(title);
                            localFileItem.setFrom(0);
                            // Position is the row's index within this cursor.
                            localFileItem.setPosition(cursor.getPosition());
                            localFileItem.setMedia_type(mediatype);
                            localFileItem.setMimeType(mimetype);
                            localFileItem.setType(1);
                            localFileItem.setDrawable(getTypeDrawable(getMimeType(mimetype), context));
                            // The shown title is the last path segment; for example
                            // "/sdcard/Download/a.pdf" becomes "a.pdf".
                            if (!TextUtils.isEmpty(path)) {
                                if(path.contains("/")){
                                    String name[] = path.split("/");
                                    path = name[name.length - 1];
                                }
                                localFileItem.setShowTitle(path);
                                fileList.add(localFileItem);
                            }

                            s = s+"\n"+localFileItem.toString();
                            SearchLog.v(tag, "queryLocalFile1 "+s);
                            columIndex++;
                        } catch (Exception ex) {
                            SearchLog.v(tag, "queryLocalFile1 err="+ex.toString());
                            continue;
                        }
                    }
                }
            }catch (Exception e){
                SearchLog.v("tn_files", "loadEveryTypeLocalFile  forerr="+e.toString());
            }finally {
                if(null != cursor && !cursor.isClosed()){
                    cursor.close();
                }
            }
        }

        return fileList;
    }

    /**
     * Starts from the generic file icon and swaps it for one of six category icons. VIDEO, AUDIO
     * and OTHERS keep the generic icon.
     */
    public Drawable  getTypeDrawable(MIME_TYPE  mime_type,Context context){
        Drawable drawable = context.getResources().getDrawable(R.drawable.item_file_local_file);
        SearchLog.v("tn_files", "setSearchImageUrl type="+mime_type);
        if(mime_type == MIME_TYPE.DOC){
            drawable = context.getResources().getDrawable(R.drawable.item_file_doc);
        }else if(mime_type == MIME_TYPE.EXCEL){
            drawable = context.getResources().getDrawable(R.drawable.item_file_excel);
        }else if(mime_type == MIME_TYPE.PDF){
            drawable = context.getResources().getDrawable(R.drawable.item_file_pdf);
        }else if(mime_type == MIME_TYPE.PPT){
            drawable = context.getResources().getDrawable(R.drawable.item_file_ppt);
        }else if(mime_type == MIME_TYPE.TXT){
            drawable = context.getResources().getDrawable(R.drawable.item_file_txt);
        }else if(mime_type == MIME_TYPE.ZIP){
            drawable = context.getResources().getDrawable(R.drawable.item_file_zip);
        }
        return drawable;
    }

    public BaseSearchItem.MIME_TYPE getMimeType(String mimetype){
        // Exact, case-sensitive lookup in list order. A null or unlisted type gives OTHERS, and so
        // does "image/png", since image types are not checked here.
        if (Arrays.asList(videoTypes).contains(mimetype)){
            return MIME_TYPE.VIDEO;
        }else if (Arrays.asList(audioTypes).contains(mimetype))
        {
            return MIME_TYPE.AUDIO;
        }else if (Arrays.asList(docTypes).contains(mimetype))
        {
            return MIME_TYPE.DOC;
        }else if (Arrays.asList(pdfTypes).contains(mimetype))
        {
            return MIME_TYPE.PDF;
        }else if (Arrays.asList(pptTypes).contains(mimetype))
        {
            return MIME_TYPE.PPT;
        }else if (Arrays.asList(textTypes).contains(mimetype))
        {
            return MIME_TYPE.TXT;
        }else if (Arrays.asList(excelTypes).contains(mimetype))
        {
            return MIME_TYPE.EXCEL;
        }else if (Arrays.asList(zipTypes).contains(mimetype))
        {
            return MIME_TYPE.ZIP;
        }else
        {
            return MIME_TYPE.OTHERS;
        }
    }


    // matches the keyword against the text directly, or against its pinyin forms
    public final boolean matchesKeyword(String text, String keyword) {
        // Empty or null text never matches.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean mached = false;
        // A key with Chinese characters uses a plain case-sensitive substring test. Otherwise up
        // to three pinyin stages run, stopping at the first hit. Each stage compiles the keyword
        // as a case-insensitive regex, so "." acts as a wildcard and an invalid pattern counts as
        // no match.
        if (!isPlainText(keyword)) {
            mached = text.contains(keyword);
        } else {
            // full pinyin
            if(keyword.length() < 6 ) {
                try {
                    String s = PinyinUtils.getFullSpellings(text);
                    if (!TextUtils.isEmpty(s)) {
                        // The spellings are split on commas and each part is tried in turn until
                        // one matches.
                        String[] p = s.split(",");
                        if (p != null && p.length > 0) {
                            for (String t : p) {

                                try {
                                    mached = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(t).find();
                                } catch (PatternSyntaxException ex) {
                                    ex.printStackTrace();
                                }
                                if (mached) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception cnex) {
                    SearchLog.v(tag, "search --> " + keyword + " : " + cnex.toString());
                }
            }

            // pinyin abbreviation
            if(!mached){
                try {
                    String s = PinyinUtils.getInitialSpellings(text);
                    if (!TextUtils.isEmpty(s)) {
                        String[] p = s.split(",");
                        for (String t : p) {
                            try {
                                mached = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(t).find();
                            } catch (PatternSyntaxException ex) {
                                ex.printStackTrace();
                            }
                            if (mached) {
                                break;
                            }
                        }
                    }
                } catch (Exception cnex) {
                    SearchLog.v(tag, "search --> " + keyword + " : " + cnex.toString());
                }
            }

            // per-syllable pinyin prefixes
            if (!mached) {
                // The text is indexed first and then asked for its syllable list.
                PinyinIndexer indexer = PinyinIndexer.getInstance();
                indexer.indexWord(text);
                List<String> pinyins = indexer.getPinyinList(text);
                String prefix = keyword.toLowerCase();
                String text2 = joinStrings(pinyins);
                // For syllables ["zhang","san"]: key "sa" matches because "san" starts with it.
                // Key "zhangs" starts with "zhang", so the regex runs on "zhangsan" and finds it.
                // The prefix test uses the lowercased key; the regex uses the original key
                // case-insensitively.
                for (int i = 0; i < pinyins.size(); i++) {
                    String elem = pinyins.get(i);
                    if (elem.startsWith(prefix)) {
                        mached = true;
                        break;
                    }
                    if (prefix.startsWith(elem)) {
                        try {
                            mached = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(text2).find();
                        } catch (PatternSyntaxException ex) {
                            ex.printStackTrace();
                        }
                        if (mached) {
                            break;
                        }
                    }
                }
            }

        }
        return mached;

    }

    /**
     * Concatenates the items with no separator; an empty list gives "".
     */
    public final String joinStrings(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Empties both caches. Afterwards searchApps returns nothing until loadApps runs again, while
     * loadGroup reloads contacts on the next contact search. It takes the app list's lock but not
     * the instance lock.
     */
    public void clearResults() {
        if (contactItems != null) {
            contactItems.clear();
        }
        if (appItems != null) {
            synchronized (appItems) {
                appItems.clear();
            }
        }
    }

}
