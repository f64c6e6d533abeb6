/*
 * Singleton data-access object for bookshelf groups, stored as ShelfGroupEntity rows through
 * DbSession. Reads build SqlWhereClause conditions on uid, group_id or group_name and convert
 * matching entities back to ShelfGroup. On an exception they log it and return null, an empty list
 * or false instead. Writes convert a ShelfGroup to an entity and its ContentValues. The async
 * variants give DbSession a wrapper callback for the result; if preparing the call throws, they
 * report DbResult.of(0) to the caller's callback themselves.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import novel.query.condition.CompareOp;

public class ShelfGroupDao {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    public static volatile ShelfGroupDao instance;
    /**
     * Taken from NovelAppHelper when the instance is created, so every DbSession call uses this
     * same context.
     */
    public Context context = NovelAppHelper.getAppContext();

    /**
     * Returns null for an empty uid, but an empty list when no rows match or the query fails.
     * Otherwise it returns that uid's groups in query order, skipping null entities and groups
     * with an empty name.
     */
    public List<ShelfGroup> getGroupsByUid(String str) {
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            List<ShelfGroupEntity> entities = DbSession.get(this.context).query(ShelfGroupEntity.class, uidCondition(str));
            if (entities != null && !entities.isEmpty()) {
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < entities.size(); i++) {
                    ShelfGroupEntity entity = entities.get(i);
                    if (entity != null) {
                        ShelfGroup group = entity.toGroup();
                        ExceptionLogger.debug("NovelShelfGroup-->", "getAllGroupsByUid: " + group.toString());
                        if (!TextUtils.isEmpty(group.groupName)) {
                            arrayList2.add(group);
                        }
                    }
                }
                // The result list is swapped in only after the loop ends, so an exception midway
                // yields an empty list, not a partial one.
                arrayList = arrayList2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException("NovelShelfGroup-->", e);
        }
        return arrayList;
    }

    /**
     * Updates the row that matches both the anonymous uid from NovelUtility and the group's id,
     * not the group's own uid. A null group does nothing and the callback is never invoked.
     */
    public void updateBookInGroupAsync(ShelfGroup group, final ShelfGroupAsyncCallback shelfGroupAsyncCallback) {
        if (group != null) {
            try {
                ExceptionLogger.debug("NovelShelfGroup-->", "asyncUpdateBook: " + group.toString());
                ShelfGroupEntity entity = ShelfGroupEntity.fromGroup(group);
                SqlWhereClause buildGroupIdCondition = buildGroupIdCondition(NovelUtility.getAnonymousUid(), group.groupId);
                ContentValues values = entity.toContentValues();
                // A fresh clause may have no values yet, so a set is created before the entity's
                // columns are merged in as the update values.
                if (buildGroupIdCondition.values == null) {
                    buildGroupIdCondition.values = new ContentValues();
                }
                buildGroupIdCondition.values.putAll(values);
                DbSession.get(this.context).update(ShelfGroupEntity.class, buildGroupIdCondition, new GroupUpdateCallback(this, shelfGroupAsyncCallback));
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionLogger.logException("NovelShelfGroup-->", e);
                // On failure the caller's callback receives DbResult.of(0); it is cast to
                // ShelfGroupResultCallback, so it must be of that type here.
                if (shelfGroupAsyncCallback != null) {
                    ((ShelfGroupResultCallback) shelfGroupAsyncCallback).onResult(DbResult.of(0));
                }
            }
        }
    }

    /**
     * Matches by name alone, across every uid, and returns the first non-null entity converted to
     * a group. An empty name, no match or an exception gives null.
     */
    public ShelfGroup getGroupByName(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ShelfGroup group = null;
        try {
            SqlWhereClause sqlWhereClause = new SqlWhereClause("group_name", CompareOp.EQUAL, str);
            List<ShelfGroupEntity> entities = DbSession.get(this.context).query(ShelfGroupEntity.class, sqlWhereClause);
            if (entities.isEmpty()) {
                return null;
            }
            for (ShelfGroupEntity entity : entities) {
                if (entity != null) {
                    group = entity.toGroup();
                    break;
                }
            }
            return group;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException("NovelShelfGroup-->", e);
            return group;
        }
    }

    /**
     * Null when the id is empty or unknown, or when the lookup fails.
     */
    public String getGroupNameById(String str) {
        ShelfGroup groupById = getGroupById(str);
        if (groupById != null) {
            return groupById.groupName;
        }
        return null;
    }

    /**
     * Matches uid and name together. Only the first row is considered, so a null first entity
     * gives null even if later rows exist.
     */
    public ShelfGroup getGroupByUidAndName(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        ShelfGroup group = null;
        try {
            SqlWhereClause uidCondition = uidCondition(str);
            uidCondition.and(new SqlWhereClause("group_name", CompareOp.EQUAL, str2));
            List<ShelfGroupEntity> entities = DbSession.get(this.context).query(ShelfGroupEntity.class, uidCondition);
            if (!entities.isEmpty()) {
                ShelfGroupEntity entity = entities.get(0);
                if (entity != null) {
                    group = entity.toGroup();
                    ExceptionLogger.debug("NovelShelfGroup-->", "getGroupByUidAndName: " + group.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException("NovelShelfGroup-->", e);
        }
        return group;
    }

    // appends "AND (group_id = ?)" to the uid condition
    public final SqlWhereClause buildGroupIdCondition(String str, String str2) {
        SqlWhereClause uidCondition = uidCondition(str);
        CompareOp op = CompareOp.EQUAL;
        String[] args = {str2};
        StringBuilder builder = new StringBuilder().append("group_id");
        String operator;
        // The operator is chosen by the enum's ordinal, so this table depends on CompareOp's
        // declaration order. With op fixed to EQUAL only one branch runs; an ordinal above 13
        // would append the bare column name.
        switch (op.ordinal()) {
            case 0:
                operator = " = ?";
                break;
            case 1:
                operator = " != ?";
                break;
            case 2:
                operator = " > ?";
                break;
            case 3:
                operator = " >= ?";
                break;
            case 4:
                operator = " < ?";
                break;
            case 5:
                operator = " <= ?";
                break;
            case 6:
                operator = " BETWEEN ? AND ?";
                break;
            case 7:
                operator = " NOT BETWEEN ? AND ?";
                break;
            case 8:
                operator = " IN ?";
                break;
            case 9:
                operator = " NOT IN ?";
                break;
            case 10:
                operator = " LIKE ?";
                break;
            case 11:
                operator = " NOT LIKE ?";
                break;
            case 12:
                operator = " IS NULL";
                break;
            case 13:
                operator = " IS NOT NULL";
                break;
            default:
                operator = "";
                break;
        }
        StringBuilder clause = builder.append(operator);
        Vector vector = new Vector<>();
        vector.addAll(Arrays.asList(args));
        // The uid clause gains " AND ", " (", the column with its operator, and ") ". For group id
        // "g7", "g7" is then added after any existing arguments, so placeholders and arguments
        // stay in the same order.
        uidCondition.whereClause.append(" AND ");
        uidCondition.whereClause.append(" (");
        uidCondition.whereClause.append(clause.toString());
        uidCondition.whereClause.append(") ");
        // The clause may have no args vector yet, so one is created before appending.
        if (uidCondition.args == null) {
            uidCondition.args = new Vector<>();
        }
        for (String arg : (Vector<String>) vector) {
            uidCondition.args.add(arg);
        }
        return uidCondition;
    }

    /**
     * Synchronous update matched by group_id alone, across every uid, with no result callback. A
     * null group or any failure is only printed, not passed to ExceptionLogger.
     */
    public void updateGroup(ShelfGroup group) {
        try {
            ExceptionLogger.debug("NovelShelfGroup-->", "updateGroup: " + group.toString());
            ShelfGroupEntity entity = ShelfGroupEntity.fromGroup(group);
            SqlWhereClause groupIdCondition = groupIdCondition(group.groupId);
            ContentValues values = entity.toContentValues();
            if (groupIdCondition.values == null) {
                groupIdCondition.values = new ContentValues();
            }
            groupIdCondition.values.putAll(values);
            DbSession.get(this.context).update(ShelfGroupEntity.class, groupIdCondition, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the single shared instance on first use. The method itself is synchronized, so
     * callers are serialized before the inner checks run.
     */
    public static synchronized ShelfGroupDao getInstance() {
        if (instance == null) {
            synchronized (ShelfGroupDao.class) {
                if (instance == null) {
                    instance = new ShelfGroupDao();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts without a callback. Nothing happens for a null group or when the entity conversion
     * yields null.
     */
    public void addGroup(ShelfGroup group) {
        if (group != null) {
            try {
                ExceptionLogger.debug("NovelShelfGroup-->", "addNewGroup: " + group.toString());
                ShelfGroupEntity entity = ShelfGroupEntity.fromGroup(group);
                if (entity != null) {
                    DbSession.get(this.context).insert(ShelfGroupEntity.class, entity.toContentValues(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionLogger.logException("NovelShelfGroup-->", e);
            }
        }
    }

    /**
     * Same insert, with a GroupAddCallback wrapping the caller's callback. If the conversion
     * yields null, no insert is made and the caller's callback is never called.
     */
    public void addGroupAsync(ShelfGroup group, final ShelfGroupAsyncCallback shelfGroupAsyncCallback) {
        if (group != null) {
            try {
                ExceptionLogger.debug("NovelShelfGroup-->", "asyncAddGroup: " + group.toString());
                ShelfGroupEntity entity = ShelfGroupEntity.fromGroup(group);
                if (entity != null) {
                    DbSession.get(this.context).insert(ShelfGroupEntity.class, entity.toContentValues(), new GroupAddCallback(this, shelfGroupAsyncCallback));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionLogger.logException("NovelShelfGroup-->", e);
                if (shelfGroupAsyncCallback != null) {
                    ((ShelfGroupResultCallback) shelfGroupAsyncCallback).onResult(DbResult.of(0));
                }
            }
        }
    }

    /**
     * Deletes the row that matches both the given uid and the group id. An empty group id does
     * nothing and leaves the callback uncalled.
     */
    public void deleteGroupAsync(String str, String str2, final ShelfGroupAsyncCallback shelfGroupAsyncCallback) {
        if (!TextUtils.isEmpty(str2)) {
            try {
                ExceptionLogger.debug("NovelShelfGroup-->", "asyncDeleteGroup: " + str2);
                DbSession.get(this.context).delete(ShelfGroupEntity.class, buildGroupIdCondition(str, str2), new GroupDeleteCallback(this, shelfGroupAsyncCallback));
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionLogger.logException("NovelShelfGroup-->", e);
                if (shelfGroupAsyncCallback != null) {
                    ((ShelfGroupResultCallback) shelfGroupAsyncCallback).onResult(DbResult.of(0));
                }
            }
        }
    }

    /**
     * Matches group_id alone, across every uid, and returns the first row only. An empty id, no
     * match or a failure gives null.
     */
    public ShelfGroup getGroupById(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ShelfGroup group = null;
        try {
            SqlWhereClause groupIdCondition = groupIdCondition(str);
            List<ShelfGroupEntity> entities = DbSession.get(this.context).query(ShelfGroupEntity.class, groupIdCondition);
            if (!entities.isEmpty()) {
                ShelfGroupEntity entity = entities.get(0);
                if (entity != null) {
                    group = entity.toGroup();
                    ExceptionLogger.debug("NovelShelfGroup-->", "getGroupByGroupId: " + group.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException("NovelShelfGroup-->", e);
        }
        return group;
    }

    /**
     * Single equality condition on group_id, used by getGroupById, hasGroup and updateGroup.
     */
    public final SqlWhereClause groupIdCondition(String str) {
        return new SqlWhereClause("group_id", CompareOp.EQUAL, str);
    }

    /**
     * Single equality condition on uid; buildGroupIdCondition extends it with a group_id test.
     */
    public final SqlWhereClause uidCondition(String str) {
        return new SqlWhereClause("uid", CompareOp.EQUAL, str);
    }

    /**
     * True when at least one row has this group id; an empty id or a failed count gives false.
     */
    public boolean hasGroup(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            return DbSession.get(this.context).count(ShelfGroupEntity.class, groupIdCondition(str)) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException("NovelShelfGroup-->", e);
            return false;
        }
    }
}
