/*
 * Builds a crash reporter for each crash type and passes crash info through it. init creates a
 * process-wide instance, and getInstance reads it. Reporters are created on first request and
 * cached in a map; all of them share the same two providers built from the context. assemble hands
 * the info to the reporter for its type, or returns the info unchanged when the type is null or
 * has no reporter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.tea.crash.CrashType;

import java.util.HashMap;
import java.util.Map;

public class CrashContextAssembly {

    public Context context;
    public CrashReporterCallback javaInfoProvider;
    public BatteryMonitor threadInfoProvider;
    /**
     * Filled lazily by getReporter, with at most one cached reporter per crash type.
     */
    public Map<CrashType, CrashReporterBase> reporters = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    public volatile static CrashContextAssembly instance;

    /**
     * Throws IllegalArgumentException if init has not run yet, so init must be called first.
     */
    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls keep it and ignore their context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    public CrashContextAssembly(@NonNull Context context) {
        this.context = context;
        javaInfoProvider = new CrashReporterCallback(this.context);
        threadInfoProvider = new BatteryMonitor(this.context);
    }

    @Nullable
    public final CrashReporterBase getReporter(CrashType type) {
        CrashReporterBase result = this.reporters.get(type);
        if (result != null) {
            return result;
        } else {
            // Only JAVA, ANR and CUSTOM_JAVA get reporters. Any other type leaves result null, so
            // nothing is cached and the caller receives null every time.
            switch (type) {
                case JAVA:
                    result = new JavaCrashReporter(context, javaInfoProvider, threadInfoProvider);
                    break;
                case ANR:
                    result = new AnrCrashReporter(context, javaInfoProvider, threadInfoProvider);
                    break;
                case CUSTOM_JAVA:
                    result = new CustomJavaCrashReporter(context, javaInfoProvider, threadInfoProvider);
                    break;
                default:
                    break;
            }
            if (result != null) {
                this.reporters.put(type, result);
            }

            return result;
        }
    }

    public CrashInfo assemble(CrashType type, CrashInfo info) {
        if (type == null) {
            return info;
        }

        CrashReporterBase reporter = getReporter(type);
        if (reporter != null) {
            return reporter.report(info);
        } else {
            return info;
        }
    }
}
