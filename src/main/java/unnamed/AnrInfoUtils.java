/*
 * Builds diagnostic data for an application-not-responding case. One method returns a JSON object
 * holding the main thread's current stack trace. The other returns a text report built from the
 * process error state, but only when that state belongs to the calling process.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrInfoUtils {

    /**
     * 获取主线程的堆栈信息
     */
    public static JSONObject getMainThreadStackJson(boolean b) throws JSONException {
        Looper mainLooper = Looper.getMainLooper();
        // The stack is read from the main looper's thread, so this works when called from any
        // thread, not just the main one.
        StackTraceElement[] traces = mainLooper.getThread().getStackTrace();
        JSONObject jsonObject = new JSONObject();
        // thread_number is fixed at 1 because only the main thread's stack goes into the object.
        jsonObject.put("thread_number", 1);
        jsonObject.put("mainStackFromTrace", StackTraceUtils.format(traces));
        return jsonObject;
    }

    /**
     * 获取本进程的ANR信息，没有时返回 null
     */
    public static String getAnrReport(Context context, int pid) {
        ActivityManager.ProcessErrorStateInfo errInfo = ProcessErrorUtils.getErrorStateInfo(context, pid);
        // 错误信息属于本进程时才生成报告
        if (errInfo != null && android.os.Process.myPid() == errInfo.pid) {
            return AnrReportUtils.buildReport(errInfo);
        }
        return null;
    }
}
