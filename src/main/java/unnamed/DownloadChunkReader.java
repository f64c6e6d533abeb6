/*
 * Reads one buffer of a download stream per call. It hands the bytes to the chunk writer under
 * this stream id, adds them to the chunk's fetched count, and flushes the chunk whenever the
 * global flush strategy says to.
 */
package unnamed;

import com.app.novel.downloader.core.exception.DownloadInterruptedException;
import com.baidu.searchbox.bddownload.BdDownload;

import java.io.IOException;
import java.io.InputStream;

public class DownloadChunkReader implements DataFetcher {
    public final int streamId;
    public final InputStream inputStream;
    public final ChunkWriter progressListener;
    public final byte[] buffer;
    public final DownloadConfig config;
    public final FlushStrategy throttle;

    public DownloadChunkReader(int streamId, InputStream inputStream, ChunkWriter progressListener, DownloadConfig config) {
        this.streamId = streamId;
        this.inputStream = inputStream;
        // The config fixes the buffer size at construction, so each read moves at most that many
        // bytes.
        this.buffer = new byte[config.readBufferSize];
        this.progressListener = progressListener;
        this.config = config;
        this.throttle = BdDownload.getInstance().flushStrategy;
    }

    @Override
    public long read(DownloadChunk downloadChunk) throws IOException {
        // Interruption is checked before every read, so a stop request takes effect on the next
        // call.
        if (downloadChunk.cache.isInterrupted()) {
            throw DownloadInterruptedException.INSTANCE;
        }

        // The network inspector sees the chunk's task before any bytes are read.
        BdDownload.getInstance().networkInspector.inspect(downloadChunk.task);
        final int bytesRead;
        if ((bytesRead = inputStream.read(buffer)) != -1) {
            progressListener.write(streamId, buffer, bytesRead);
            downloadChunk.fetchedBytes += bytesRead;

            if (throttle.shouldFlush(config)) {
                downloadChunk.flushBytes();
            }
        }

        // Returns -1 at end of stream; in that case nothing is written, counted or flushed.
        return bytesRead;
    }
}
