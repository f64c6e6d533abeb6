/*
 * Collects recent logcat output by running the logcat command with a line count and a minimum
 * level. Two threads read stdout and stderr into one shared list, so lines from the two streams
 * can interleave. The process wait and both joins share a 3-second deadline, and a separate thread
 * destroys the process after 3 seconds. Each reader stops after about 32 KB of UTF-8 text. Errors
 * are printed, and whatever was collected so far is returned.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {

    public static List<String> readLogcat(int lines, int level) {
        // Copy-on-write because the collector threads are only joined up to the cutoff and can
        // still be adding after the list is returned.
        List<String> result = new CopyOnWriteArrayList<>();
        Process process = null;

        try {
            try {
                // -t with a count makes logcat print that many recent lines and then exit; the
                // last argument is a level filter such as *:W.
                final String[] command = {"logcat", "-t", String.valueOf(lines), logLevelFilter(level)};
                process = Runtime.getRuntime().exec(command);
                final StreamLineCollector outCollector = new StreamLineCollector(process.getInputStream(), result);
                final StreamLineCollector errCollector = new StreamLineCollector(process.getErrorStream(), result);
                outCollector.start();
                errCollector.start();
                // The deadline is fixed before waiting, so the joins below get only the time that
                // is left. Math.max(1, ...) keeps each join timeout positive, because join(0)
                // would wait forever.
                final long deadline = System.currentTimeMillis() + 3000;
                new ProcessKiller(process, 3000).start();
                // The timed waitFor exists only from API 26; older devices block until logcat
                // exits or ProcessKiller destroys it.
                if (Build.VERSION.SDK_INT >= 26) {
                    process.waitFor(3000, TimeUnit.MILLISECONDS);
                } else {
                    process.waitFor();
                }
                outCollector.join(Math.max(1, deadline - System.currentTimeMillis()));
                errCollector.join(Math.max(1, deadline - System.currentTimeMillis()));
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    public static String logLevelFilter(int level) {
        // Indexes 0 to 5 map to verbose, debug, info, warn, error and fatal. For example, level 3
        // gives *:W, while an out-of-range level such as 9 falls back to *:V.
        final String[] log_level = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        if (level >= 0 && level < log_level.length) {
            return log_level[level];
        }
        return log_level[0];
    }

    private static class StreamLineCollector extends Thread {

        public InputStream stream;
        public List<String> lines;

        public StreamLineCollector(final InputStream stream, final List<String> lines) {
            this.stream = stream;
            this.lines = lines;
        }

        public void run() {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

            // byte budget for the collected lines
            int limit = 32768;

            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines starting with dashes are logcat's buffer separators, such as
                    // "--------- beginning of main". They are skipped and do not use up the
                    // budget.
                    if (line.startsWith("---------")) {
                        continue;
                    }
                    // The budget counts UTF-8 bytes, not characters. The line that would push it
                    // below zero is dropped and reading stops; for example, with 100 bytes left, a
                    // 120-byte line ends the loop.
                    limit -= line.getBytes("UTF-8").length;
                    if (limit < 0) {
                        break;
                    }
                    lines.add(line);
                }
            } catch (final IOException e) {
            } finally {
                // The reader is closed however reading ended: normally, by hitting the budget, or
                // by an IOException.
                IoUtils.close(reader);
            }
        }
    }

    private static class ProcessKiller extends Thread {

        public long timeoutMillis;
        public Process process;

        public ProcessKiller(final Process process, long timeoutMillis) {
            this.process = process;
            this.timeoutMillis = timeoutMillis;
        }

        public void run() {
            try {
                // Sleeps for the full timeout whether or not logcat has already exited, then
                // destroys it. An interrupt ends the sleep early and leads straight to destroy.
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
