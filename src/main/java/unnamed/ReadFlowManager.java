/*
 * Tracks a user's reading time through one shared instance. startReadFlow opens a timing window.
 * endReadFlow closes it, clamps the slot, adds it to the in-memory counter, saves it to the
 * read-time database and may upload. Upload eligibility compares the week total with the current
 * flow's reading-time levels. Exchanges reported from h5 raise the exchanged time that
 * refreshReadFlow returns. The start, end, add and upload methods are synchronized on the
 * instance, while uploading, weekendReached and reminderShown are static.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import novel.base.ui.widget.toast.common.TempFreeToast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 阅读时长 管理类
 * 负责阅读时长的计算与统计，阅读时长流程的总控制，及上传给server
 */
public class ReadFlowManager {

    static {
        boolean debug = NovelAppHelper.isDebug;
    }

    public Context context;

    /**
     * Created on the first getInstance call.
     */
    public static volatile ReadFlowManager instance;
    /**
     * In-flight flag set by uploadReadFlow and cleared by onUploadSuccess; while set, further
     * uploadReadFlow calls return early.
     */
    public static boolean uploading = false;

    /**
     * Reading time counted this period; endReadFlow adds to it, and reset and resetReadTime zero
     * it. isUploadDue reads it, and ReadTimeObserver receives it after each end.
     */
    public AtomicLong readTimeCounter;
    /**
     * Page-turn time saved to the database when endReadFlow gets a non-positive slot or when an
     * upload is due, then zeroed.
     */
    public long pendingTime = 0;
    public String userId;
    public String syncValue = "0";
    /**
     * Cleared by reset and on the weekly reset day when resetOnWeekend is set.
     */
    public ReadFlowInfo currentFlow;
    public ReadFlowCache flowCache;

    /**
     * True from a start that passes all checks until an endReadFlow that gets past the speaking
     * check.
     */
    public boolean flowing;
    /**
     * False after a start rejected for its type; endReadFlow then closes the window without
     * counting anything.
     */
    public boolean flowValid;
    // h5上已领取的最大阅读时长
    public int _maxExchangeTime = 0;
    /**
     * Time in millis of the last upload attempt, used for the 5-second throttle.
     */
    public long lastUploadTime = 0;

    /**
     * Keys are exchanged durations, and values are 1 once recorded.
     */
    public Map<Integer, Integer> exchangedMap = new HashMap<Integer, Integer>();//记录h5上已领取的时长

    /**
     * Parses the string from ActivityLauncher.getCurrentTime in refreshReadFlow.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
            Locale.getDefault());

    /**
     * When true, refreshReadFlow drops currentFlow on the day getDayOfWeek reports as 1.
     */
    public boolean resetOnWeekend = false;
    /**
     * Set by uploadIfReachNext when an upload is due on day 7 at hour 12 or later.
     */
    public static boolean weekendReached = false;

    //阅读任务相关
    public boolean speaking = false;
    public boolean taskEnabled = true;

    public long groupId;
    public boolean readTaskDone = false;
    public static long minFlowSeconds = 30;

    /**
     * endReadFlow caps larger slots at this value; a slot of 2500 counts as 1800.
     */
    public static long maxFlowSeconds = 1800;

    /**
     * Static, so the reset toast appears once until reset clears the flag.
     */
    public static boolean reminderShown = false;


    public ReadFlowManager() {
        this.context = NovelAppHelper.getAppContext();
        readTimeCounter = new AtomicLong(0);
    }

    /**
     * Builds the instance on the first call; later calls return the same object.
     */
    public static synchronized ReadFlowManager getInstance() {
        if (instance == null) {
            synchronized (ReadFlowManager.class) {
                if (instance == null) {
                    instance = new ReadFlowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 在后台任务中添加阅读时长
     */
    public synchronized void addReadFlow(final long forFree, final long duration) {
        // Hands forFree and duration to the task, which LoginManager.execute runs under the tag
        // addReadFlow.
        AddReadFlowTask runnable = new AddReadFlowTask(this, forFree, duration);
        LoginManager.execute(runnable, "addReadFlow");
    }

    /**
     * 获取当前的阅读时长信息
     * 需要提醒重置时清空内存缓存
     */
    public ReadFlowInfo refreshReadFlow() {
        new DefaultValueImpl();

        // Without a user id there is no flow to report.
        if (userId == null)
            return null;

        boolean nextWeek = false;
        boolean needRemind = false;
        try {
            // If parsing fails, needRemind stays false and nothing is cleared.
            Date date = dateFormat.parse(ActivityLauncher.getCurrentTime());
            nextWeek = ActivityLauncher.getDayOfWeek(date) == 1 ? true : false;
            needRemind = resetOnWeekend && nextWeek;
        } catch (Exception e) {
            Log.e("ReadFlowManager", e.getMessage());
        }

        new DefaultValueImpl();
        new DefaultValueImpl();

        // On the reset day the cached flow is dropped and the toast is shown once.
        if (needRemind) {
            currentFlow = null;
            if (needRemind && !reminderShown) {
                TempFreeToast.makeText(context, R.string.coupon_reset_reminder).show(false);
                reminderShown = true;
            }
        }

        // 使用h5上报的已领取时长
        try {
            if (currentFlow != null) {
                // Raises exchangedTime to the largest h5 value but never lowers it: stored 600
                // with an h5 maximum of 900 becomes 900.
                currentFlow.exchangedTime = currentFlow.exchangedTime >= _maxExchangeTime ? currentFlow.exchangedTime :
                        _maxExchangeTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentFlow;
    }

    /**
     * 获取阅读时长缓存，userId 为空时清空
     */
    public ReadFlowCache refreshFlowCache() {
        new DefaultValueImpl();
        new DefaultValueImpl();

        // TextUtils.equals with null is true only for a null userId, so an empty string keeps the
        // cache.
        if (TextUtils.equals(userId, null)) {
            flowCache = null;
        }
        return flowCache;
    }

    /**
     * 恢复默认
     */
    public void reset() {
        // The static uploading and weekendReached flags are left as they are.
        currentFlow = null;
        flowCache = null;
        reminderShown = false;
        readTimeCounter.set(0);
    }

    /**
     * 检测当前是否需要 计时上传
     **/
    public final boolean isUploadDue() {
        // Seconds a total must run past a level before an upload is due.
        int period = 120;
        try {
            if (currentFlow == null)
                return false;

            int weekRead = currentFlow.weekReadTime;
            // Uses the larger of the flow's and the cache's week time; a zero cache value is
            // ignored.
            if (flowCache != null && flowCache.weekReadTime != 0 && flowCache.weekReadTime > weekRead)
                weekRead = flowCache.weekReadTime;

            long currentWeekReadTime = weekRead + readTimeCounter.longValue();
            JSONArray weekHistory = currentFlow.readTimeLevels;

            ExceptionLogger.debug("ReadFlowManager",
                    "weekReadHistory: " + weekRead + ";currentWeekReadTime:" + currentWeekReadTime);
            // Walks the levels from last to first and stops at the first match.
            for (int i = weekHistory.length() - 1; i >= 0; i--) {
                JSONObject jsonObject = weekHistory.getJSONObject(i);
                long readTime = jsonObject.getLong("readtime");
                ExceptionLogger.debug("ReadFlowManager", "readtime:" + readTime);

                // Example: level 600, stored 500, counter 230 gives 730 ≥ 720, so an upload is
                // due; stored 600 would never match that level.
                if (weekRead < readTime && currentWeekReadTime >= readTime + period)
                    return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 结束阅读计时，累计本次新增的阅读时长
     *
     * @param timeSlot 本次新增的时长，小于等于0时使用翻页过程中累计的时长
     * @param needUpload 是否需要上传
     */
    public synchronized void endReadFlow(final long timeSlot, boolean needUpload) {
        ExceptionLogger.debug("ReadFlowManager",
                "enter endReadFlow" + "end flow：" + timeSlot + "need upload：" + needUpload);
        // Ignored unless a window is open.
        if (!flowing) {
            ExceptionLogger.debug("ReadFlowManager", "endReadFlow" + "not flowing ,return！");
            return;
        }

        // A speaking flow ignores the -1 slot and stays open until a call with another slot ends
        // it.
        if (speaking && timeSlot == -1) {
            ExceptionLogger.debug("ReadFlowManager", "endReadFlow" +
                    "speaking!，only finish it by stop speaking，return！");
            return;
        }

        // The window closes before the validity check, so an invalid flow ends here without
        // counting.
        flowing = false;

        if (!flowValid) {
            ExceptionLogger.debug("ReadFlowManager", "endReadFlow" +
                    "marked invalid in start flow，return！");
            return;
        }

        // 超过最大时长时按最大时长计
        long time = timeSlot;
        // A slot above the cap also ends speaking mode.
        if (time > maxFlowSeconds) {
            speaking = false;
            time = maxFlowSeconds;
            ExceptionLogger.debug("ReadFlowManager",
                    "endReadFlow" + "end speaking flow,newly added timeSlot：" + maxFlowSeconds);
        }

        // Only positive slots reach the counter; 0 and -1 add nothing.
        readTimeCounter.addAndGet(time > 0 ? time : 0);

        // 翻页结束时，写入翻页过程中累计的时长
        if (timeSlot <= 0) {
            ExceptionLogger.debug("ReadFlowManager",
                    "endReadFlow" + "finish turning page,newly added timeslot:" + pendingTime);
            time = pendingTime;
        }

        // pendingTime is zeroed after every save, including saves of a positive slot.
        if (time > 0) {
            ExceptionLogger.info("ReadFlowManager", "endFlow新增时长写入数据库：" + time);
            ReadTimeDbManager.getInstance().saveReadTime(time, groupId);
            pendingTime = 0;
        }

        if (needUpload && currentFlow != null) {
            if (currentFlow != null) {
                int exchange = currentFlow.exchangeState;
            }
        }

        // Checks the new total against the levels and may upload.
        uploadIfReachNext();

        // Observers receive the cumulative counter, not this slot.
        ReadTimeObserver.getInstance().onReadTimeUpdated(readTimeCounter.longValue());
    }

    public void onFlowStateChanged(boolean flowing) {
    }

    public synchronized void startReadFlow(final long gid, final boolean isSpeaking, String type) {
        // Nothing starts while the reader is closed.
        if (!NovelCoreReaderManagerCallbackImpl.readerOpened) {
            return;
        }

        // Stored before the type check, so even a rejected start changes the group used by later
        // saves.
        groupId = gid;
        ExceptionLogger.debug("ReadFlowManager",
                "enter startReadFlow" + "gid: " + gid + ";isSpeaking:" + isSpeaking + ";type ="
                        + type);

        // Page-turn time is dropped on every start that reaches this point.
        pendingTime = 0;
        // Types 4 and 5 only mark the flow invalid; flowing keeps its previous value.
        if (TextUtils.equals(type, "5") || TextUtils.equals(type, "4")) {
            ExceptionLogger.debug("ReadFlowManager", "startReadFlow" + "not correct type , start read flow fail");
            flowValid = false;
            return;
        }

        if (!NovelCoreReaderManagerCallbackImpl.readerOpened) {
            ExceptionLogger.debug("ReadFlowManager", "startReadFlow" + "reader closed , start read flow fail");
            return;
        }

        // A second start keeps the open window and its speaking mode.
        if (flowing) {
            ExceptionLogger.debug("ReadFlowManager", "startReadFlow" + "still flowing , don't start again");
            return;
        }

        new DefaultValueImpl();
        new DefaultValueImpl();

        String uid = null;
        userId = uid;
        UnclickLogger.init();
        taskEnabled = true;
        if (taskEnabled && !TextUtils.isEmpty(userId)) {
            JSONObject json = UnclickLogger.getJson("pref_new_user", "read");
            try {
                // A first read stores default task flags before they are read.
                if (json == null) {
                    json = new JSONObject();
                    json.put("pref_json_read_task_done", false);

                    json.put("pref_json_read_task_sync", false);

                    UnclickLogger.putJson("pref_new_user", "read", json, taskEnabled);
                }
                readTaskDone = json.optBoolean("pref_json_read_task_done", false);
            } catch (Exception e) {
                Log.e("ReadFlowManager", "get read task status error:" + e.getMessage());
            }
        }

        long timeSlot = System.currentTimeMillis();

        // Valid, open and speaking are set together, only after every check has passed.
        flowValid = true;

        flowing = true;

        speaking = isSpeaking;

        ExceptionLogger.debug("ReadFlowManager", "startReadFlow" + "start flow successfully!：" + "gid: " +
                groupId + ";uid:" + userId);
    }


    /**
     * 上传阅读时长，5秒内或上传中不重复上传
     *
     * @param timeSlot 增量的时长
     **/
    public synchronized void uploadReadFlow(long timeSlot) {
        // Drops calls within 5000 ms of the last attempt; with the last attempt at 10000 ms, a
        // call at 13000 ms returns.
        if (System.currentTimeMillis() - lastUploadTime < 5000) {
            ExceptionLogger.debug("ReadFlowManager", "upload fail, don't retry in 5s!!");
            return;
        }

        if (uploading) {
            ExceptionLogger.debug("ReadFlowManager", "upload fail, don't retry while uploading!!");
            return;
        }
        ExceptionLogger.debug("NovelNewActUtils", "--> upload sum = " + timeSlot);
        // Flag and stamp are set before the request runs, so a failed attempt still blocks retries
        // for 5 seconds.
        uploading = true;
        lastUploadTime = System.currentTimeMillis();
        ReadFlowUploadRequest readFlowUploadRequest = new ReadFlowUploadRequest(timeSlot, userId);
        // The callback receives this manager and the slot.
        readFlowUploadRequest.callback = new ReadFlowUploadCallback(this, timeSlot);

        readFlowUploadRequest.execute();
    }

    public static Context getContext(ReadFlowManager manager) {
        return manager.context;
    }

    /**
     * Returns the stored value so a caller can use it in one expression.
     */
    public static String setSyncValue(ReadFlowManager manager, String value) {
        manager.syncValue = value;
        return value;
    }

    /**
     * Clears the in-flight flag, then asks BookShelfManager2 for temp-free status with the current
     * task id.
     */
    public void onUploadSuccess() {
        uploading = false;
        ExceptionLogger.debug("ReadFlowManager", "upload readflow suc, request bookfree & taskrewardget ");
        BookShelfManager2.getInstance().requestTempFree(NovelAppHelper.getAppContext(), NovelUtility.getCurrentTaskId(), false);
    }


    //更新h5上的已领取状态
    public void recordH5Exchange(int exchangedTime, String s) {
        // Reports for another user id are ignored; two null ids count as equal.
        if (!TextUtils.equals(s, userId)) {
            return;
        }

        ExceptionLogger.debug("ReadFlowManager", "update exchanged read time by h5:" + exchangedTime);

        if (exchangedMap != null) {
            // A duplicate report stores the same value again.
            exchangedMap.put(exchangedTime, 1);
            ExceptionLogger.debug("ReadFlowManager", "" + Arrays.toString(exchangedMap.entrySet().toArray()));
        }

        // The maximum only grows, and refreshReadFlow applies it.
        if (exchangedTime > _maxExchangeTime) {
            _maxExchangeTime = exchangedTime;
        }
    }


    //对应时长是否已在h5上领取
    public boolean isExchanged(int domain) {
        if (exchangedMap != null) {
            Integer state = exchangedMap.get(domain);
            // Only the value 1 counts; absent keys return false.
            if (state != null && state == 1) {
                return true;
            }
        }
        return false;
    }

    // 标记新手任务阅读内容已完成
    public void markReadTaskDone() {
        UnclickLogger.init();
        taskEnabled = true;
        if (!taskEnabled) {
            return;
        }

        // A task already done is not written again.
        if (readTaskDone) {
            return;
        }

        try {
            JSONObject cfg = UnclickLogger.getJson("pref_new_user", "read");
            if (cfg == null) {
                cfg = new JSONObject();

            }

            // Without a user id neither the preference nor the in-memory flag is set.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            cfg.put("pref_json_read_task_done", true);
            cfg.put("pref_json_read_task_sync", false);
            UnclickLogger.putJson("pref_new_user", "read", cfg, taskEnabled);
            // Set before finishTask, so an exception there still leaves the task marked done.
            readTaskDone = true;

            TaskManager.getInstance().finishTask("read");
        } catch (Exception e) {
            Log.e("ReadFlowManager", e.getMessage());
        }
    }


    public boolean isAllExchanged() {
        // An empty or null map reports false.
        if (exchangedMap == null || exchangedMap.size() == 0) {
            return false;
        }

        for (Map.Entry<Integer, Integer> i : exchangedMap.entrySet()) {
            // A single 0 value fails the check: {600=1, 900=0} returns false.
            if (i.getValue() == 0) {
                return false;
            }
        }
        return true;
    }

    public void resetReadTime() {
        readTimeCounter.set(0);
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setWeekendReached(boolean weekEnd) {
        ReadFlowManager.weekendReached = weekEnd;
        return weekEnd;
    }

    /**
     * When an upload is due, saves pending page-turn time, may set weekendReached, then uploads
     * all stored time.
     */
    public final void uploadIfReachNext() {
        if (isUploadDue()) {

            if (pendingTime > 0) {
                ExceptionLogger.info("ReadFlowManager", "uploadIfReachNext新增时长写入数据库："
                        + pendingTime);
                ReadTimeDbManager.getInstance().saveReadTime(pendingTime, groupId);
                pendingTime = 0;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
                    Locale.getDefault());
            try {
                Date date = sdf.parse(ActivityLauncher.getCurrentTime());
                int current = ActivityLauncher.getDayOfWeek(date);

                // This method only sets the flag; day 7 before hour 12 leaves it unchanged.
                if (current == 7 && date.getHours() >= 12) {
                    weekendReached = true;
                }
            } catch (Exception e) {
                ExceptionLogger.info("ReadFlowManager", "parse error" + e.getMessage());
            }
            // Uploads through ReadTimeDbManager, so the 5-second throttle in uploadReadFlow does
            // not apply.
            ReadTimeDbManager.getInstance().uploadAll(false, 0);

        }
    }

}
