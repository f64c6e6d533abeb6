/*
 * Runs a local search over installed launcher apps, contacts, media-store files and SMS messages,
 * or over suggestion groups from a suggestion manager, and merges the hits into one list of search
 * entities. One shared instance caches apps and contacts in two lists that loadApps and
 * loadContacts fill while holding the instance lock. searchApps and searchContacts read those
 * lists under the same lock; when a list is still empty they return nothing and schedule reload on
 * a pool thread. Files and SMS are queried from content providers on every call, each capped at
 * ten rows. Name matching goes through matchesKeyword, which also tries the spellings that
 * PinyinUtils and PinyinSplitter produce for the text.
 */
package com.tallalix.swipedownsearch.helper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.tallalix.swipedownsearch.entities.data.item.FileItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.AppItem;
import unnamed.ContactItem;
import unnamed.PinyinSplitter;
import unnamed.PinyinUtils;
import unnamed.SearchEntity;
import unnamed.SearchLog;
import unnamed.SmsItem;
import unnamed.ThreadPoolManager;
import unnamed.TnSuggestionConfig;
import unnamed.TnSuggestionManager;
import unnamed.TnSuggestionResult;

public class SearchHelper {

    /**
     * Each MIME array is one category checked by getType; all but apkMimeTypes also feed
     * allMimeTypes, so an APK gets OTHERS from getType and is not selected by searchLocalFiles.
     */
    public static final String[] videoMimeTypes = {
        "video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v",
        "video/quicktime", "video/mp4", "video/mpeg"
    };
    public static final String[] audioMimeTypes = {
        "audio/aac", "audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg",
        "audio/x-wav", "audio/x-ms-wma"
    };

    public static final String[] docMimeTypes = {
        "application/msword",
        "application/vnd.ms-works",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    };
    public static final String[] pdfMimeTypes = {"application/pdf"};
    public static final String[] pptMimeTypes = {"application/vnd.ms-powerpoint"};
    public static final String[] textMimeTypes = {"text/plain", "text/html", "text/x-vCalendar", "text/x-vCard"};
    public static final String[] excelMimeTypes = {"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    public static final String[] zipMimeTypes = {"application/x-gtar", "application/x-gzip",
        "application/x-compress", "application/zip", "application/x-rar-compressed", "application/x-compressed",
        "application/rar", "application/x-7z-compressed"};
    public static final String[] apkMimeTypes = {"application/vnd.android.package-archive"};

    static {
        // Map from file type to its MIME types; it is built but not kept
        new HashMap<FileItem.MIME_TYPE, String[]>() {
            {
                put(FileItem.MIME_TYPE.VIDEO, videoMimeTypes);
                put(FileItem.MIME_TYPE.AUDIO, audioMimeTypes);
                put(FileItem.MIME_TYPE.DOC, docMimeTypes);
                put(FileItem.MIME_TYPE.PDF, pdfMimeTypes);
                put(FileItem.MIME_TYPE.PPT, pptMimeTypes);
                put(FileItem.MIME_TYPE.TXT, textMimeTypes);
                put(FileItem.MIME_TYPE.EXCEL, excelMimeTypes);
                put(FileItem.MIME_TYPE.ZIP, zipMimeTypes);
            }
        };
    }

    /**
     * Concatenation of the eight category arrays, 35 entries in all, in the order the OR clauses
     * of the file selection are written; built once in an instance initializer of an anonymous
     * list subclass.
     */
    public static final List<String> allMimeTypes = new ArrayList<String>() {
        {
            addAll(Arrays.asList(videoMimeTypes));
            addAll(Arrays.asList(audioMimeTypes));
            addAll(Arrays.asList(docMimeTypes));
            addAll(Arrays.asList(pdfMimeTypes));
            addAll(Arrays.asList(pptMimeTypes));
            addAll(Arrays.asList(textMimeTypes));
            addAll(Arrays.asList(excelMimeTypes));
            addAll(Arrays.asList(zipMimeTypes));
        }
    };


    /**
     * Always the application context, so the background reload never holds on to the caller's
     * context.
     */
    public final Context context;

    /**
     * Set once by getInstance; stays null until the first call.
     */
    public static SearchHelper instance = null;

    /**
     * Both caches are guarded by this object's monitor: the synchronized loaders write them and
     * the searches read them inside synchronized (this).
     */
    public final List<AppItem> apps = new ArrayList<>();
    public final List<ContactItem> contacts = new ArrayList<>();

    public SearchHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked creation under the class lock; only the context of the first call is used,
     * and later contexts are ignored.
     */
    public static SearchHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHelper.class) {
                if (instance == null) {
                    SearchLog.v("dev_topp", "pid : = " + android.os.Process.myPid() + "context" + context);
                    instance = new SearchHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据名字获取第一个电话号码
     */
    public static String getPhoneNumberByName(ContentResolver cr, String name) {
        Cursor phones = cr.query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, "display_name= ? ",
                        new String[]{name}, null);
        if (phones == null) {
            return null;
        }
        if (phones.getCount() > 0) {
            while (phones.moveToNext()) {
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(number)) {
                    number = number.replace(" ", "");
                    if (TextUtils.isDigitsOnly(number)) {
                        phones.close();
                        return number;
                    }
                }
            }
        }
        phones.close();
        return null;
    }

    // Non-Chinese keywords are also matched against the spellings of the raw text
    public final boolean matchesKeyword(String raw, String keyword) {
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        boolean match = false;

        // A keyword with any Chinese character skips all spelling steps and falls to the plain,
        // case-sensitive substring test in the else branch.
        if (isNonChinese(keyword)) {
            {
                // Initials are only tried for keywords of up to five characters; the comma-split
                // alternatives are tested in turn, and the first hit skips the two later steps.
                if (keyword.length() < 6) {
                    String tmp;
                    try {
                        tmp = PinyinUtils.getInitialSpellings(raw);
                        if (!TextUtils.isEmpty(tmp)) {
                            String[] names = tmp.split(",");
                            if (names != null && names.length > 0) {
                                for (String tmpName : names) {
                                    try {
                                        match = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(tmpName).find();
                                    } catch (PatternSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                    if (match) {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        SearchLog.v("SearchHelper", "search --> " + keyword + " : " + e.toString());
                    }
                }
            }
            // Second step: the keyword is tried against each comma-separated full spelling,
            // returning true on the first find.
            if (!match) {
                try {
                    String cpsName = PinyinUtils.getFullSpellings(raw);
                    if (!TextUtils.isEmpty(cpsName)) {
                        String[] cpsNames = cpsName.split(",");
                        for (String tmpCpsName : cpsNames) {
                            try {
                                match = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(tmpCpsName).find();
                            } catch (PatternSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (match) {
                                return match;
                            }
                        }
                    }
                } catch (Exception e) {
                    SearchLog.v("SearchHelper", "search --> " + keyword + " : " + e.toString());
                }
            }

            // Third step: a segment that starts with the lowercased keyword matches at once; if
            // the keyword instead starts with a segment, the regex is run on all segments joined.
            // With segments "zhang","san", keyword "zh" hits the first case, while "zhangs" starts
            // with "zhang" and is found in "zhangsan".
            if (!match) {
                PinyinSplitter ws = PinyinSplitter.getInstance();
                ws.parse(raw);
                List<String> perList = ws.getSegments(raw);
                String tmpLowerKeyWord = keyword.toLowerCase();
                String cpsValue = joinStrings(perList);
                for (int i = 0; i < perList.size(); i++) {
                    String tmpValue = perList.get(i);
                    if (tmpValue.startsWith(tmpLowerKeyWord)) {
                        return true;
                    } else if (tmpLowerKeyWord.startsWith(tmpValue)) {
                        try {
                            match = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE).matcher(cpsValue).find();
                        } catch (PatternSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (match) {
                            break;
                        }
                    }
                }
            }
        } else {
            match = raw.contains(keyword);
        }

        return match;
    }

    /**
     * Like the other getGroup methods, returns the result's own list, not a copy, when it has
     * items, otherwise a new empty list; config and its group must be non-null.
     */
    public List<TnSuggestionConfig> getGroupC(TnSuggestionResult config) {
        List<TnSuggestionConfig> res = new ArrayList<>();
        if (config.groupC.size() > 0) {
            res = config.groupC;
        }
        return res;
    }

    /**
     * Case-sensitive name filter over the cached contacts; entries that are null or have an empty
     * name are skipped. When the cache is empty it schedules reload and returns an empty list, so
     * a search made before loading finishes finds no contacts.
     */
    public List<ContactItem> searchContacts(String keyword) {
        List<ContactItem> res = new ArrayList<>();
        synchronized (this) {
            if (contacts.size() > 0) {
                for (int i = 0; i < contacts.size(); i++) {
                    if (null != contacts.get(i) && !TextUtils.isEmpty(contacts.get(i).getName()) && matchesKeyword(contacts.get(i).getName(), keyword)) {
                        res.add(contacts.get(i));
                    }
                }
            } else {
                reload();
            }
            return res;
        }
    }

    /**
     * Linear check of each category in a fixed order; a null or unknown type, including an APK
     * type, yields OTHERS.
     */
    public FileItem.MIME_TYPE getType(String mimetype) {
        if (Arrays.asList(SearchHelper.videoMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.VIDEO;
        } else if (Arrays.asList(SearchHelper.audioMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.AUDIO;
        } else if (Arrays.asList(SearchHelper.docMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.DOC;
        } else if (Arrays.asList(SearchHelper.pdfMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.PDF;
        } else if (Arrays.asList(SearchHelper.pptMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.PPT;
        } else if (Arrays.asList(SearchHelper.textMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.TXT;
        } else if (Arrays.asList(SearchHelper.excelMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.EXCEL;
        } else if (Arrays.asList(SearchHelper.zipMimeTypes).contains(mimetype)) {
            return FileItem.MIME_TYPE.ZIP;
        } else {
            return FileItem.MIME_TYPE.OTHERS;
        }
    }

    /**
     * Same cache-or-reload pattern as searchContacts, over app labels; an app with an empty label
     * never matches.
     */
    public List<AppItem> searchApps(String keyword) {
        List<AppItem> res = new ArrayList<>();
        synchronized (this) {
            if (apps.size() > 0) {
                for (int i = 0; i < apps.size(); i++) {
                    if (matchesKeyword(apps.get(i).getLabel(), keyword)) {
                        res.add(apps.get(i));
                    }
                }
            } else {
                reload();
            }
        }
        return res;
    }

    public List<TnSuggestionConfig> getGroupB(TnSuggestionResult config) {
        List<TnSuggestionConfig> res = new ArrayList<>();
        if (config.groupB.size() > 0) {
            res = config.groupB;
        }
        return res;
    }

    public List<FileItem> searchFiles(Context context, String keyword) {
        return searchLocalFiles(context, keyword);
    }

    public List<TnSuggestionConfig> getGroupA(TnSuggestionResult config) {
        List<TnSuggestionConfig> res = new ArrayList<>();
        if (config.groupA.size() > 0) {
            res = config.groupA;
        }
        return res;
    }

    public List<TnSuggestionConfig> getGroupD(TnSuggestionResult config) {
        List<TnSuggestionConfig> res = new ArrayList<>();
        if (config.groupD.size() > 0) {
            res = config.groupD;
        }
        return res;
    }

    public List<SmsItem> searchSms(Context context, String keyword) {
        return searchSmsMessages(context, keyword);
    }

    /**
     * Concatenates with no separator, so "zhang","san" gives "zhangsan" and an empty list gives
     * "".
     */
    public final String joinStrings(List<String> listStr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listStr.size(); i++) {
            stringBuilder.append(listStr.get(i));
        }
        return stringBuilder.toString();
    }

    public List<TnSuggestionConfig> getGroupE(TnSuggestionResult config) {
        List<TnSuggestionConfig> res = new ArrayList<>();
        if (config.groupE.size() > 0) {
            res = config.groupE;
        }
        return res;
    }

    /**
     * Returns true unless at least one character passes PinyinUtils.isChinese; an empty keyword
     * returns true.
     */
    public final boolean isNonChinese(String keyword) {

        boolean result = true;
        char[] words = keyword.toCharArray();
        for (int i = 0; i < words.length; i++) {
            if (PinyinUtils.isChinese(words[i])) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Rebuilds the app cache from every launcher activity, sorted by display label, so an app with
     * two launcher activities appears twice. Two specific packages are skipped. An exception part
     * way through leaves the list holding only the entries added before it.
     */
    public final synchronized void loadApps(Context context) {
        if (apps.size() > 0) {
            apps.clear();
        }

        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> mResolveInfos = pm.queryIntentActivities(mainIntent, 0);
        Collections.sort(mResolveInfos, new ResolveInfo.DisplayNameComparator(pm));
        try {
            for (int i = 0; i < mResolveInfos.size(); i++) {
                ResolveInfo mResolveInfo = mResolveInfos.get(i);
                if ("com.zhuoyi.security.service".equals(mResolveInfo.activityInfo.packageName)
                || "com.huawei.appmarket".equals(mResolveInfo.activityInfo.packageName)) {
                    continue;
                }

                AppItem appEntity = new AppItem();
                appEntity.setLabel(mResolveInfo.loadLabel(pm).toString());
                appEntity.setPackageName(mResolveInfo.activityInfo.packageName);
                appEntity.setIcon(mResolveInfo.activityInfo.loadIcon(pm));
                apps.add(appEntity);
            }
        } catch (Exception e) {
            SearchLog.v("SearchHelper", "loadAllApps err:" + e.toString());
        }
    }

    /**
     * Rebuilds the contact cache from the contacts table sorted by display name with localized
     * collation. Each contact costs a second query for its phone number by name. Contacts with
     * empty names are dropped, and an exception leaves a partial list.
     */
    public final synchronized void loadContacts(Context context) {
        contacts.clear();
        Cursor cur = null;
        long contactId;
        String disPlayName, lookUp, photoUriStr;
        Uri photoUri = null;

        try {
            cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                            null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            if (cur == null || !cur.moveToFirst()) {
                return;
            }

            do {
                ContactItem contact;
                contactId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts._ID));
                disPlayName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                lookUp = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                photoUriStr = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                // photoUri is reset for every row so a contact without a thumbnail does not
                // inherit the previous contact's URI.
                try {
                    if (!TextUtils.isEmpty(photoUriStr)) {
                        photoUri = Uri.parse(photoUriStr);
                    } else {
                        photoUri = null;
                    }
                } catch (Exception e) {
                    SearchLog.v("SearchHelper", "loadAllContacts err:" + e.toString());
                    photoUri = null;
                }
                contact = new ContactItem();
                contact.setName(disPlayName);
                contact.setPhoneNumber(getPhoneNumberByName(context.getContentResolver(), disPlayName));
                contact.setLookupKey(lookUp);
                contact.setContactId(contactId);
                contact.setPhotoUri(photoUri);
                if (!TextUtils.isEmpty(disPlayName)) {
                    contacts.add(contact);
                }
            } while (cur.moveToNext());
            // Closed here on success; the finally block covers the early-return and exception
            // paths.
            cur.close();
        } catch (Exception e) {
            SearchLog.v("SearchHelper", "loadAllContacts err:" + e.toString());
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
    }

    /**
     * Builds one selection and hands it to queryFileItems for the external files collection,
     * returning at most ten rows. Any exception is logged and yields an empty list.
     */
    public final synchronized List<FileItem> searchLocalFiles(Context context, String keyword) {
        long startTime = System.currentTimeMillis();
        List<FileItem> results = new ArrayList<>();
        String select;
        try {

            Uri[] MEDIA_STORAGE_URIS = {MediaStore.Files.getContentUri("external")};
            String MEDIA_FORMAT_COLLUM[] = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MEDIA_TYPE,
                            MediaStore.Files.FileColumns.MIME_TYPE};
            ContentResolver mContentResolver = context.getContentResolver();

            // Single quotes are doubled for the SQL literal, so "it's" becomes title LIKE
            // '%it''s%'; a null keyword becomes the text "null". Percent and underscore in the
            // keyword keep their LIKE wildcard meaning.
            select = "title LIKE '%" + String.valueOf(keyword).replace("'", "''") + "%'";
            // Appends one clause per entry, opened with "AND (" on the first and closed with ")"
            // after the last. The leading % in each clause makes it a suffix match on the stored
            // MIME type.
            for (int i = 0; i < allMimeTypes.size(); i++) {
                if (i == 0) {
                    select = select + "AND (";
                } else {
                    select = select + " OR ";
                }
                select = select + "mime_type LIKE '%" + allMimeTypes.get(i) + "'";
                if (i == allMimeTypes.size() - 1) {
                    select = select + ")";
                }
            }
            SearchLog.v("tn_files", "----selection: " + select);
            List<FileItem> items = queryFileItems(MEDIA_STORAGE_URIS, mContentResolver, MEDIA_FORMAT_COLLUM, select);
            if (items.size() > 0) {
                results.addAll(items);
            }

        } catch (Exception e) {
            SearchLog.v("tn_files", "----selection err: " + e.toString());
        }
        SearchLog.v("tn_files", "use time: " + (System.currentTimeMillis() - startTime));
        return results;
    }

    @RequiresApi(api = 19)
    public final synchronized List<SmsItem> searchSmsMessages(Context context, String name) {
        List<SmsItem> messages = new ArrayList<>();

        Uri uri = Telephony.Sms.CONTENT_URI;
        String[] proj = null;
        Cursor cur = null;
        String person, address, date, date2, body, thread_id;
        Uri photo = null;
        try {
            cur = context.getContentResolver().query(uri, proj,
                    "body like '%" + String.valueOf(name).replace("'", "''") + "%'", null, "date desc limit 10");
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            // Thread ids already emitted; rows arrive newest first, so each thread keeps its
            // newest matching message.
            Set<String> set = new HashSet<>();
            while (cur.moveToNext()) {
                thread_id = cur.getString(cur.getColumnIndexOrThrow("thread_id"));
                if (set.contains(thread_id)) {
                    SearchLog.v("SearchHelper", "has thread_id = " + thread_id + ", will continus");
                    continue;
                }
                set.add(thread_id);
                person = cur.getString(cur.getColumnIndex("person"));
                address = cur.getString(cur.getColumnIndex("address"));
                date = cur.getString(cur.getColumnIndexOrThrow("date"));
                body = cur.getString(cur.getColumnIndexOrThrow("body"));
                // Looks up the sender address through the phone filter and, if a contact is found,
                // stores that contact's Contacts URI as the photo URI; otherwise the photo URI
                // stays null.
                Uri curUri = Uri.parse("content://com.android.contacts/data/phones/filter/" + address);
                photo = null;
                Cursor photoCur = null;
                try {
                    photoCur = context.getContentResolver().query(curUri, null, null, null, null);
                    if (photoCur != null) {
                        if (photoCur.getCount() > 0) {
                            photoCur.moveToFirst();
                            Long contactIdLong = photoCur.getLong(photoCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                            photo = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdLong);
                        }
                    }
                } catch (Exception e) {
                    SearchLog.v("SearchHelper", "get photo err:" + e.toString());
                } finally {
                    if (photoCur != null && !photoCur.isClosed()) {
                        photoCur.close();
                    }
                }


                // The stored date is epoch milliseconds, formatted as yyyy/MM/dd in the default
                // locale and time zone.
                date2 = format.format(new Date(Long.valueOf(date)));
                SearchLog.v("SearchHelper", "person=" + person
                                + ",address=" + address
                                + ",date2=" + date2
                                + ",thread_id = " + thread_id
                                + ",photo=" + photo);
                SmsItem smsChannel = new SmsItem();
                smsChannel.setPerson(person);
                smsChannel.setAddress(address);
                smsChannel.setDate(date2);
                smsChannel.setBody(body);
                smsChannel.setThreadId(thread_id);
                smsChannel.setPhotoUri(photo);
                messages.add(smsChannel);
            }

        } catch (Exception e) {
            SearchLog.v("SearchHelper", "getMms err:" + e.toString());
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return messages;
    }

    /**
     * Both loaders run one after the other on a pool thread, each taking the lock on its own, so a
     * search in between can see apps loaded while contacts are still empty.
     */
    public void reload() {
        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadApps(context);
                loadContacts(context);
            }
        });
    }

    /**
     * Runs the selection against each URI with a "newest _id first, limit 10" sort order and turns
     * each row into a FileItem. A failing row is logged and skipped, and a failing URI is logged
     * and the next URI is tried. The shared cursor variable is closed in finally after each URI.
     */
    public final synchronized List<FileItem> queryFileItems(Uri[] MEDIA_STORAGE_URIS, ContentResolver mContentResolver, String[] MEDIA_FORMAT_COLLUM, String select) {
        FileItem fileItem;
        Cursor cursor = null;
        String columnIndex;

        List<FileItem> results = new ArrayList<>();

        long id;
        String displayName, title, mediaType, mimeType;

        String sortOrder = "_id desc limit 10";
        for (int uriIndex = 0; uriIndex < MEDIA_STORAGE_URIS.length; uriIndex++) {
            try {
                long startTime = System.currentTimeMillis();
                cursor = mContentResolver.query(MEDIA_STORAGE_URIS[uriIndex], MEDIA_FORMAT_COLLUM, select, null,
                                sortOrder);
                SearchLog.v("tn_files", "loadEveryTypeLocalFile  --count:" + cursor.getCount());
                long endTime = System.currentTimeMillis();
                SearchLog.v("tn_files", " 111 use time: " + (endTime - startTime));
                int count = 0;
                while (cursor.moveToNext()) {
                    try {
                        columnIndex = "loadEveryTypeLocalFile columIndex(" + count + "):";
                        id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                        mediaType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                        mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                        fileItem = new FileItem();
                        fileItem.setId(id);
                        fileItem.setPath(displayName);
                        fileItem.setTitle(title);
                        fileItem.setMediaType(mediaType);
                        fileItem.setMimeType(mimeType);
                        fileItem.setType(getType(mimeType));

                        // The display name is the last path segment, for example
                        // "/storage/emulated/0/Download/a.pdf" gives "a.pdf"; rows with an empty
                        // path are left out of the results but still counted.
                        if (!TextUtils.isEmpty(displayName)) {
                            if (displayName.contains("/")) {
                                String[] nameSpites = displayName.split("/");
                                displayName = nameSpites[nameSpites.length - 1];
                            }
                            fileItem.setDisplayName(displayName);
                            results.add(fileItem);
                        }
                        SearchLog.v("tn_files", columnIndex + "\n" + fileItem.toString());
                        count++;
                    } catch (Exception e) {
                        SearchLog.v("tn_files", "loadEveryTypeLocalFile err=" + e.toString());
                    }
                }
            } catch (Exception e) {
                SearchLog.v("tn_files", "loadEveryTypeLocalFile  forerr=" + e.toString());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return results;
    }

    /**
     * Apps are always searched. If the device reports the feature flag, the remaining hits come
     * from the suggestion manager's groups in the order A, B, D, C, E; otherwise contacts, files
     * and SMS are added in that order. A failing feature check counts as the flag being absent.
     */
    public List<SearchEntity> search(Context context, String keyWord) {
        List<SearchEntity> ret = new ArrayList<>();
        boolean hasGlobalOptimized;
        try {
            hasGlobalOptimized = context.getPackageManager()
                            .hasSystemFeature("com.tallalix.android.software.search.global_optimized");
        } catch (Exception e) {
            hasGlobalOptimized = false;
        }

        for (AppItem appItem : searchApps(keyWord)) {
            appItem.setEntityType("AppItem");
            ret.add(appItem);
        }
        if (!hasGlobalOptimized) {
            for (ContactItem contactItem : searchContacts(keyWord)) {
                contactItem.setEntityType("ContactItem");
                ret.add(contactItem);
            }
            for (FileItem fileItem : searchFiles(context, keyWord)) {
                fileItem.setEntityType("FileItem");
                ret.add(fileItem);
            }
            for (SmsItem smsItem : searchSms(context, keyWord)) {
                smsItem.setEntityType("SmsItem");
                ret.add(smsItem);
            }
        } else {
            // The entity type is set on the objects inside the manager's own group lists, since
            // getGroup returns those lists themselves.
            TnSuggestionResult results = TnSuggestionManager.getInstance().query(context, keyWord);
            List<TnSuggestionConfig> itemList;
            if (results.groupA != null && results.groupA.size() > 0) {
                itemList = getGroupA(results);
                for (SearchEntity item : itemList) {
                    item.setEntityType("TN_Suggestion");
                    ret.add(item);
                }
            }

            if (results.groupB != null && results.groupB.size() > 0) {
                itemList = getGroupB(results);
                for (SearchEntity item : itemList) {
                    item.setEntityType("TN_Suggestion");
                    ret.add(item);
                }
            }

            if (results.groupD != null && results.groupD.size() > 0) {
                itemList = getGroupD(results);
                for (SearchEntity item : itemList) {
                    item.setEntityType("TN_Suggestion");
                    ret.add(item);
                }
            }

            if (results.groupC != null && results.groupC.size() > 0) {
                itemList = getGroupC(results);
                for (SearchEntity item : itemList) {
                    item.setEntityType("TN_Suggestion");
                    ret.add(item);
                }
            }

            if (results.groupE != null && results.groupE.size() > 0) {
                itemList = getGroupE(results);
                for (SearchEntity item : itemList) {
                    item.setEntityType("TN_Suggestion");
                    ret.add(item);
                }
            }

        }
        return ret;
    }

}
