/*
 * Manages the bookshelf groups of the current anonymous uid through ShelfGroupDao; each group
 * keeps its member novel ids as one string joined by ";". Creating, renaming, deleting and listing
 * groups and adding, removing or moving novels all key off that uid. Moving looks up each novel's
 * current group, removes it there, then appends it to the target. getGroupNovels turns the stored
 * ids into shelf items, taken from online books first and local books second, and sorts them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.novelaarmerge.R$string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import novel.core.base.log.level.LogLevel;

public class NovelShelfGroupManager {

    public static volatile NovelShelfGroupManager instance;

    public Context context = NovelAppHelper.getAppContext();

    /**
     * The synchronized method together with the volatile field ensures the instance is created
     * once.
     */
    public static synchronized NovelShelfGroupManager getInstance() {
        if (instance == null) {
            synchronized (NovelShelfGroupManager.class) {
                if (instance == null) {
                    instance = new NovelShelfGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the recommendation group, with its name and description taken from string resources,
     * only when this uid has no group of that name.
     */
    public void ensureRecommendGroup() {
        Context context = NovelAppHelper.getAppContext();
        String recommendName = context.getResources().getString(R$string.novel_shelf_group_recom_name);
        String recommendDesc = context.getResources().getString(R$string.novel_shelf_group_recom_desc);
        String uid = NovelUtility.getAnonymousUid();
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupByUidAndName(uid, recommendName);
        if (group == null) {
            // addGroup checks the name again and returns false if the group now exists.
            addGroup(recommendName, recommendDesc);
        }
    }

    // 新增一个分组
    public synchronized boolean addGroup(String name, String desc) {
        String uid = NovelUtility.getAnonymousUid();
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupByUidAndName(uid, name);
        // A name this uid already uses, or an empty name, returns false and writes nothing.
        if (group != null || TextUtils.isEmpty(name)) {
            return false;
        }

        group = new NovelShelfGroup();
        // The id comes from the uid plus the current millisecond time; see generateGroupId.
        group.id = generateGroupId(NovelUtility.getAnonymousUid());
        group.uid = NovelUtility.getAnonymousUid();
        group.name = name;
        group.desc = desc;
        // Creation and modification times start out equal.
        group.lastModified = group.createTime = System.currentTimeMillis();

        // Written asynchronously with no callback, so true means the write was queued, not that it
        // was stored.
        ShelfGroupDao.getInstance().addGroupAsync(group, null);
        return true;
    }

    // 新增一个分组，并写入小说列表
    public synchronized boolean addGroupWithNovels(String name, String desc, List<String> novelIds) {
        String uid = NovelUtility.getAnonymousUid();
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupByUidAndName(uid, name);
        if (group != null || TextUtils.isEmpty(name)) {
            return false;
        }

        group = new NovelShelfGroup();
        group.id = generateGroupId(NovelUtility.getAnonymousUid());
        group.uid = NovelUtility.getAnonymousUid();
        group.name = name;
        group.desc = desc;
        group.lastModified = group.createTime = System.currentTimeMillis();

        // With null novelIds the books field is left unset.
        if (novelIds != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < novelIds.size(); i++) {
                // A separator is added before a non-empty id only once something has been written,
                // so empty ids add nothing: [a, "", b] gives "a;b" and ["", a] gives "a".
                if (sb.length() != 0 && !TextUtils.isEmpty(novelIds.get(i))) {
                    sb.append(";");
                }
                sb.append(novelIds.get(i));
            }
            group.books = sb.toString();
        }
        ShelfGroupDao.getInstance().addGroupAsync(group, null);
        return true;
    }

    /**
     * Adds to the recommendation group only when it already exists; this method never creates it.
     */
    public void addToRecommendGroup(List<String> novelIds) {
        Context context = NovelAppHelper.getAppContext();
        String recommendName = context.getResources().getString(R$string.novel_shelf_group_recom_name);
        String uid = NovelUtility.getAnonymousUid();
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupByUidAndName(uid, recommendName);

        if (group == null) {
            return;
        } else if (novelIds != null && novelIds.size() > 0) {
            // addNovelsToGroup may remove entries from this same list, dropping ids that are
            // already in the group.
            addNovelsToGroup(group.id, novelIds);
        }
    }

    public void addNovelToGroup(String groupId, String novelId) {
        if (TextUtils.isEmpty(novelId)) {
            return;
        }
        List<String> novelIds = new ArrayList<>();
        novelIds.add(novelId);
        // Goes through a move rather than a plain add, so the novel is first taken out of the
        // group that currently holds it.
        moveNovelsToGroups(groupId, novelIds);
    }

    /**
     * Returns false for an empty groupId, no ids or a missing group, otherwise true, even when the
     * update throws.
     * Ids already found in books are removed from the caller's list, not from a copy.
     */
    public synchronized boolean addNovelsToGroup(String groupId, List<String> novelIds) {
        if (TextUtils.isEmpty(groupId) || novelIds == null || novelIds.size() == 0) {
            return false;
        }
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupById(groupId);
        if (group == null) {
            return false;
        }
        String books = group.books;
        // 去除已经在group列表中的小说
        if (books != null) {
            // The stored string is split on ";" into a set so that membership checks are fast.
            Set<String> existIds = LoginManager.toSet(books.split(";"));
            Iterator<String> iterator = novelIds.iterator();
            while (iterator.hasNext()) {
                if (existIds.contains(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        // 重新拼接非重复小说id 和 group中原来的小说列表
        String uid = NovelUtility.getAnonymousUid();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < novelIds.size(); i++) {
            if (sb.length() != 0 && !TextUtils.isEmpty(novelIds.get(i))) {
                sb.append(";");
            }
            sb.append(novelIds.get(i));
        }
        try {
            String newBooks = sb.toString();
            // Stored ids come first and new ones after: books "a;b" plus [c] gives "a;b;c".
            if (!TextUtils.isEmpty(books)) {
                newBooks = books + ";" + newBooks;
            }
            group.books = newBooks;
            // The uid is rewritten to the current anonymous uid on every update.
            group.uid = uid;
            ShelfGroupDao.getInstance().updateGroup(group);
        } catch (Exception e) {
            e.printStackTrace();
            if (ExceptionLogger.DEBUG) {
                ExceptionLogger.log(LogLevel.DEBUG, "#NovelLog", "NovelShelfGroupHelper",
                        e);
            }
        }
        return true;
    }

    /**
     * Rebuilds books from the stored ids minus the given ones, matched as exact strings. Returns
     * false for a missing group or empty books, and true otherwise, even when the update throws.
     * The rebuilt order follows the set's iteration order.
     */
    public synchronized boolean removeNovelsFromGroup(String groupId, List<String> novelIds) {
        ExceptionLogger.log("NovelShelfGroup-->", "removeNovelFromGroup:" + novelIds);
        String uid = NovelUtility.getAnonymousUid();
        try {
            NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupById(groupId);
            if (group == null) {
                return false;
            }
            String books = group.books;
            if (TextUtils.isEmpty(books)) {
                return false;
            }
            Set<String> oldIds = LoginManager.toSet(books.split(";"));
            StringBuilder sb = new StringBuilder();
            for (String item : oldIds) {
                if (novelIds.contains(item)) {
                    continue;
                }
                // Same joining rule as when adding: no separator ahead of the first written id or
                // ahead of an empty one.
                if (sb.length() != 0 && !TextUtils.isEmpty(item)) {
                    sb.append(";");
                }
                sb.append(item);
            }
            group.books = sb.toString();
            group.uid = uid;
            ShelfGroupDao.getInstance().updateGroup(group);
        } catch (Exception e) {
            e.printStackTrace();
            if (ExceptionLogger.DEBUG) {
                ExceptionLogger.log(LogLevel.DEBUG, "#NovelLog", "NovelShelfGroupHelper",
                        e);
            }
        }
        return true;
    }

    /**
     * Returns null rather than an empty list when the group is missing or has no books.
     */
    public List<ShelfItem> getGroupNovels(String groupId) {
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupById(groupId);
        if (group == null) {
            return null;
        }

        List<ShelfItem> novelList = new ArrayList<>();
        String books = group.books;
        if (TextUtils.isEmpty(books)) {
            return null;
        }
        Map<String, String> typeMap = UnclickLogger.getStringMap("novel_book_type_map");
        // Reading through a set drops duplicate ids before items are built.
        Set<String> oldIds = LoginManager.toSet(books.split(";"));
        Map<String, DbBookInfo> dbBooks = SourceResolver.getInstance().getLocalBooks();
        Map<Long, BookShelfItem> onlineBooks = SourceResolver.getInstance().getOnlineBooks();
        for (String item : oldIds) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            ShelfItem novel;
            // Each id is first parsed as a long and looked up among online books; only when that
            // finds nothing is the raw string looked up among local books, and ids found in
            // neither are skipped.
            BookShelfItem onlineBook = onlineBooks.get(NovelUtility.parseLongSafe(item));
            if (onlineBook != null) {
                novel = BookShelfManager2.getInstance().buildOnlineItem(onlineBook, typeMap);
            } else {
                DbBookInfo dbBook = dbBooks.get(item);
                if (dbBook != null) {
                    novel = BookShelfManager2.getInstance().buildDbItem(dbBook);
                } else {
                    continue;
                }
            }
            novelList.add(novel);
        }
        // Sorted with the shelf manager's comparator, so groups list novels in the same order as
        // the main shelf.
        Collections.sort(novelList, BookShelfManager2.getInstance().sortComparator);
        return novelList;
    }

    public boolean updateGroup(String groupId, String name, String desc) {
        String uid = NovelUtility.getAnonymousUid();
        NovelShelfGroup existGroup = ShelfGroupDao.getInstance().getGroupByUidAndName(uid, name);
        // A name already used by another group of this uid blocks the change; keeping the group's
        // own name is allowed, so only the description can change.
        if (existGroup != null && !TextUtils.equals(groupId, existGroup.id)) {
            return false;
        }
        NovelShelfGroup group = ShelfGroupDao.getInstance().getGroupById(groupId);
        if (group == null) {
            return false;
        }
        group.uid = uid;
        group.name = name;
        group.desc = desc;
        group.lastModified = System.currentTimeMillis();
        // Saved asynchronously with no callback, so true means the update was queued.
        ShelfGroupDao.getInstance().updateBookInGroupAsync(group, null);
        return true;
    }

    public void deleteGroup(String oriGroupId, GroupCallback callback) {
        String uid = NovelUtility.getAnonymousUid();
        // The uid, group id and callback all go to the DAO, which does the deleting.
        ShelfGroupDao.getInstance().deleteGroupAsync(uid, oriGroupId, callback);
    }

    /**
     * Returns null rather than an empty list when there are no groups; otherwise the list from the
     * DAO is sorted in place with shelfComparator.
     */
    public List<NovelShelfGroup> getGroups() {
        String uid = NovelUtility.getAnonymousUid();
        List<NovelShelfGroup> list = ShelfGroupDao.getInstance().getGroupsByUid(uid);
        if (list != null && list.size() != 0) {
            Collections.sort(list, shelfComparator);
            return list;
        }
        return null;
    }

    public void moveNovelsToGroups(String groupId, List<String> novelIds) {
        if (novelIds == null || novelIds.size() == 0) {
            return;
        }

        List<NovelShelfGroup> groups = getGroups();
        HashMap<String, String> novelToGroups = LoginManager.mapNovelsToGroups(groups);
        // When no novel belongs to any group yet, the novels are simply added to the target, if
        // one is given.
        if (novelToGroups == null || novelToGroups.size() == 0) {
            if (!TextUtils.isEmpty(groupId)) {
                addNovelsToGroup(groupId, novelIds);
            }
            return;
        }

        // Buckets the novels by their current group so each old group is rewritten once; for
        // example n1 and n2 in g1 with n3 in g2 give {g1: [n1, n2], g2: [n3]}. Novels in no group
        // are left out.
        HashMap<String, List<String>> groupToNovels = new HashMap<>();
        for (String novelId : novelIds) {
            String oldGroupId = novelToGroups.get(novelId);
            if (!TextUtils.isEmpty(oldGroupId)) {
                List<String> list = groupToNovels.get(oldGroupId);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(novelId);
                groupToNovels.put(oldGroupId, list);
            }
        }

        Set<String> oldGroupIds = groupToNovels.keySet();
        for (String oldGroupId : oldGroupIds) {
            List<String> list = groupToNovels.get(oldGroupId);
            if (list != null) {
                removeNovelsFromGroup(oldGroupId, list);
            }
        }
        // An empty target id only takes the novels out of their groups and leaves them ungrouped.
        if (!TextUtils.isEmpty(groupId)) {
            addNovelsToGroup(groupId, novelIds);
        }
    }

    /**
     * Initialized at construction like any field, although it is declared after the methods, so
     * getGroups can use it.
     */
    public Comparator<NovelShelfGroup> shelfComparator = new ShelfGroupComparator(this);

    /**
     * The id depends only on the uid and the millisecond clock: uid "u1" at 1000 ms passes the
     * bytes of "u11000" to ActivityLauncher.digest with false.
     */
    public static String generateGroupId(String uid) {
        return ActivityLauncher.digest(Strings.newBuilder(uid).append(System.currentTimeMillis()).toString()
                .getBytes(), false);
    }

    public static int getGroupCount() {
        String uid = NovelUtility.getAnonymousUid();
        List<NovelShelfGroup> list = ShelfGroupDao.getInstance().getGroupsByUid(uid);
        // A null list from the DAO counts as zero groups.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
