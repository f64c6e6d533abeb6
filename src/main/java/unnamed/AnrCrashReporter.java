/*
 * Reporter for the ANR crash type. After the base enrichment, it builds a context-based data
 * object from the global collector data, the crash reporter data and the battery monitor status.
 * It attaches that object and the process name to the event, then records the event with the
 * callback before returning it.
 */
package unnamed;

import android.content.Context;

import com.bytedance.tea.crash.c.b_2;
import com.bytedance.tea.crash.c_2;

public class AnrCrashReporter extends CrashReporterBase {

    public AnrCrashReporter(Context context, CrashReporterCallback callback, BatteryMonitor monitor) {
        super(c_2.ANR, context, callback, monitor);
    }

    @Override
    public CrashEvent enrich(CrashEvent event) {
        CrashEvent enriched = super.enrich(event);

        b_2 data = b_2.a(context);
        data.a(CrashSdk.getCollector().getData());
        data.a(CrashSdk.getCrashReporter().getData());
        data.b(monitor.getStatus());

        enriched.attach(data);
        String process_name = ProcessUtils.getProcessName(context);
        enriched.put("process_name", process_name);

        CrashEventRecorder.record(enriched, data, callback);
        return enriched;
    }
}
