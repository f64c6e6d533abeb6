/*
 * Contract for controlling one download: start, pause, cancel, state queries and a settable
 * offset.
 */
package unnamed;

public interface DownloadTaskHandle {

    boolean start(int type, String filename, boolean spotCheckStatus, long overWriteStartPosCould);

    boolean isActive();

    void pause();

    boolean isFinished();

    void cancel();

    void setOffset(long pos);

    long getOffset();
}
