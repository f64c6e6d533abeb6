/*
 * Scores how often 3-byte windows of an input match a sorted table of values. scan maps each input
 * byte through symbolTable, drops bytes that map to 0, collapses runs of the separator code, and
 * feeds each kept code to update. update shifts the code into a 24-bit window and counts a hit
 * when a binary search finds that exact window in thresholds. ratio runs a scan, adds one trailing
 * separator, and turns hits/total into a score. readPos, window, hits and total carry over between
 * calls.
 */
package unnamed;

public class FrequencyModel {
    public int readPos = 0;
    public byte separator;
    public int hits;
    public int[] thresholds;
    public int total;
    public byte[] symbolTable;
    public int window = 0;

    public void update(int value) {
        // Keeps only the last three codes. For example, window 0x112233 plus value 0x44 gives
        // 0x11223344, which the mask cuts to 0x223344.
        window = 0x00FFFFFF & ((window << 8) + (value & 0xFF));
        int v = window;
        total++;
        //binary search thresholds
        int i = 0;
        if (thresholds[i + 32] <= v)
            i += 32;
        if (thresholds[i + 16] <= v)
            i += 16;
        if (thresholds[i + 8] <= v)
            i += 8;
        if (thresholds[i + 4] <= v)
            i += 4;
        if (thresholds[i + 2] <= v)
            i += 2;
        if (thresholds[i + 1] <= v)
            i += 1;
        if (thresholds[i] > v)
            i -= 1;
        if (i < 0 || thresholds[i] != v)
            i = -1;
        if (i >= 0) {
            hits++;
        }
    }

    public void scan(AdParams input) {
        int next;
        boolean lastSeparator = false;
        for (; ; ) {
            next = -1;
            if (readPos < input.length) {
                int b = input.bytes[readPos++];
                b = b & 0xFF;
                next = b;
            }
            if (next < 0) {
                return;
            }

            byte code = symbolTable[next];
            if (code != 0) {
                // A separator is dropped when the previous kept code was also a separator, so a
                // run such as sep sep sep causes only one window update.
                if (code != separator || !lastSeparator) {
                    update(code);
                }
                if (code == separator) {
                    lastSeparator = true;
                } else {
                    lastSeparator = false;
                }
            }
        }
    }

    public int ratio(AdParams input, byte separator) {
        this.separator = separator;
        scan(input);
        update(this.separator);
        // total is at least 1 here because of the update just above. For example, 10 hits in 40
        // updates gives d of 0.25 and returns 75; any d above 0.33 returns 98.
        double d = ((double) hits) / total;
        if (d > 0.33) {
            return 98;
        }
        return (int) (300 * d);
    }

    public FrequencyModel(int[] thresholdsArg, byte[] symbolTableArg) {
        this.thresholds = thresholdsArg;
        this.symbolTable = symbolTableArg;
        this.window = 0;
        this.hits = 0;
        this.total = 0;
    }
}
