/*
 * One step of a task chain. It reads a total reading duration from the first parameter of the task
 * context, uploads it through the read-flow manager when allowed, and returns the same context for
 * the next step.
 */
package unnamed;

public class ReadDurationUploadTask extends BaseTransformer {

    public final boolean requireThreshold;
    public final int threshold;

    public ReadDurationUploadTask(
            ReadFlowDBHelper dbHelper, boolean requireThreshold, int threshold) {
        this.requireThreshold = requireThreshold;
        this.threshold = threshold;
    }

    @Override
    public TaskContext transform(TaskContext queue) {
        Object[] result = queue.getParams();
        long readSum = 0l;
        try {
            // If the parameter is missing or is not a Long, readSum stays 0 and nothing is
            // uploaded.
            readSum = (Long) result[0];
        } catch (Exception e) {
            ExceptionLogger.e("ReadFlowDBHelper", "get task params error" + e.getMessage());
        }
        ExceptionLogger.d("ReadFlowDBHelper", "after check dbtotal readSum：" + readSum);

        // With requireThreshold set, sums below threshold are held back. For example, with
        // threshold 60 a sum of 45 sends nothing and 90 uploads. A sum of zero is never uploaded.
        if (requireThreshold) {
            if (readSum >= threshold) {
                // upload
                ExceptionLogger.d("ReadFlowDBHelper", "enter uploadNewReadDurationupload readSum：" + readSum);
                if (readSum > 0) {
                    ReadFlowManager.getInstance().uploadReadFlow(readSum);
                }
            }
        } else {
            ExceptionLogger.d("ReadFlowDBHelper", "enter uploadNewReadDurationupload readSum：" + readSum);
            if (readSum > 0) {
                ReadFlowManager.getInstance().uploadReadFlow(readSum);
            }
        }
        return queue;
    }
}
