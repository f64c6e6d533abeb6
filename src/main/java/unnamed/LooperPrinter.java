/*
 * Drives LooperMonitor from each printed line. While monitoring is on, it records the line, starts
 * the monitor once on the first call with the current thread id, and reads the counter into
 * currentTime. When a start time exists, the elapsed count is classified by length and pending
 * message count, reported unless a dump is pending, and the CPU and uptime baselines move forward.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Printer;

/**
 * 自定义的Printer,主要用于获取到Looper真实执行的消息
 */
public final class LooperPrinter implements Printer {
    @Override
    public void println(String x) {
        if (!LooperMonitor.isMonitoring()) {
            return;
        }
        LooperMonitor.recordMessage(x);
        if (!LooperMonitor.hasStarted()) {
            LooperMonitor.setStarted(true);
            LooperMonitor.setThreadId(android.os.Process.myTid());
            LooperMonitor.start();
        }
        LooperMonitor.currentTime = LooperMonitor.getCounter().get();
        // -1 marks that no start time has been set, so there is nothing to measure yet.
        if (LooperMonitor.startTime == -1L) {
            return;
        }

        long duration = LooperMonitor.currentTime - LooperMonitor.startTime;
        if (duration <= 0) {
            LooperMonitor.reset();
        } else {
            // classify the block by its duration and the pending message count
            int type = 0;
            if (duration == 1) {
                if (LooperMonitor.getMessageCount() > 1) {
                    type = 7;
                } else if (LooperMonitor.getMessageCount() == 1) {
                    type = 3;
                }
            } else {
                if (LooperMonitor.getMessageCount() > 1) {
                    type = 5;
                } else if (LooperMonitor.getMessageCount() == 1) {
                    type = 6;
                } else {
                    type = 1;
                }
            }
            long cpuTime = LooperMonitor.getCpuTime();
            long uptime = SystemClock.uptimeMillis();
            // The baselines below advance even when the report is skipped, so the next report
            // covers only later time.
            if (!LooperMonitor.isDumpPending()) {
                LooperMonitor.reportBlock(LooperMonitor.getThreadId(),
                        cpuTime - LooperMonitor.getLastCpuTime(),
                        uptime - LooperMonitor.getLastUptime(),
                        duration, type, LooperMonitor.getMessageCount(), null);
            }

            LooperMonitor.setLastCpuTime(cpuTime);
            LooperMonitor.setLastUptime(uptime);
            LooperMonitor.setMessageCount(1);
        }
    }
}
