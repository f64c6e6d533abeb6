/*
 * Holds the state of one media load: the file, where loading starts and its priority, plus mutable
 * counters for loaded bytes, progress and status. toString renders them as a multi-line text
 * block.
 */
package unnamed;

public class MediaLoadTask {

    public MediaFile file = null;
    public long loadedBytes = 0;
    public long startOffset = 0;
    public int priority = 0;
    public float progress = 0;
    public int status = 0;

    public MediaLoadTask(MediaFile f, long startOffset, int priority) {
        this.file = f;
        this.startOffset = startOffset;
        this.priority = priority;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n MediaLoadTask: \n");
        // File details appear only when a file is set, and URLs only when they are non-null.
        // startOffset is not included in the text.
        if (file != null) {
            sb.append("file_key: ").append(file.getFileKey()).append("\n");
            sb.append("playsourceid: ").append(file.getPlaySourceId()).append("\n");
            if (file.getUrls() != null)
                sb.append("urls: ").append(file.getUrls().toString()).append("\n");
        }
        sb.append("mLoadByteSize: ").append(loadedBytes).append("\n");
        sb.append("mPriority: ").append(priority).append("\n");
        sb.append("mLoadProgress: ").append(progress).append("\n");
        sb.append("mStatus: ").append(status).append("\n");
        return sb.toString();
    }
}
