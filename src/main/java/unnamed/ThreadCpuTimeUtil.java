package unnamed;

public class ThreadCpuTimeUtil {
    /**
     * Get the specific thread's cpu time from its stat file, or -1 if it can't be read
     */
    public static long getThreadCpuTime(int tid) {
        //read file by path 
        String[] statFiled = FileUtils.readFirstLineSplit("/proc/self/task/" + tid + "/stat");

        if (statFiled == null) {
            return -1L;
        }

        // Sums split fields 11 and 12, each scaled by milliseconds per jiffy. A short or
        // non-numeric line throws.
        return Long.parseLong(statFiled[11]) * ((SystemClockInfo.JiffyUnit) null).getMillisPerJiffy() +
            Long.parseLong(statFiled[12]) * ((SystemClockInfo.JiffyUnit) null).getMillisPerJiffy();
    }
}
