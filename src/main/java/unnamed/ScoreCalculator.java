/*
 * Scores a sequence from 0 to 100 by pulling entries through advance and counting symbols, codes
 * above 255 and codes found in an optional table.
 */
package unnamed;

import java.util.Arrays;

public abstract class ScoreCalculator extends AdProvider {
    public abstract boolean advance(ReadState state, AdParams params);

    public int computeScore(AdParams params, int[] tokenArray) {
        ReadState state = new ReadState();
        state.code = 0;
        state.position = 0;
        state.isSymbol = false;
        state.done = false;

        int tokenCount = 0;
        int totalTokenCount = 0;
        int symbolCount = 0;
        int matchedCount = 0;

        while (advance(state, params)) {
            totalTokenCount++;
            if (state.isSymbol) {
                symbolCount++;
            } else if (((long) state.code & 0xFFFFFFFFL) > 255L) {
                tokenCount++;
                if (tokenArray != null && Arrays.binarySearch(tokenArray, (int) ((long) state.code & 0xFFFFFFFFL)) >= 0) {
                    matchedCount++;
                }
            }

            // Rejects early once there are two or more symbols and at least one per five tokens,
            // e.g. 2 symbols against 10 tokens.
            if (symbolCount >= 2 && 5 * symbolCount >= tokenCount) {
                return 0;
            }
        }

        if (tokenCount <= 10 && symbolCount == 0) {
            return (tokenCount != 0 || totalTokenCount >= 10) ? 10 : 0;
        }

        // Each symbol costs 20 tokens: 50 tokens, 1 symbol, no table gives 50+30-20 = 60; with a
        // table, 9 matches among 40 tokens give 90*log 10/log 10+10 = 100. tokenCount exceeds 10
        // here, so the log divisor stays positive.
        int threshold = symbolCount * 20;
        if (tokenCount >= threshold) {
            if (tokenArray == null) {
                return Math.min(tokenCount + 30 - threshold, 100);
            } else {
                return Math.min((int) (Math.log(matchedCount + 1)
                        * (90.0 / Math.log(tokenCount / 4.0F)) + 10.0), 100);
            }
        }
        return 0;
    }
}
