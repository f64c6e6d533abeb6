/*
 * Closeable byte source that reads into an okio Buffer, with a Timeout for its I/O; read and close
 * may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

/**
 * 数据读取源
 */
public interface StreamSource extends Closeable {

    long read(Buffer sink, long byteCount) throws IOException;

    /* StreamSource执行当前所有IO操作的时限 */
    Timeout timeout();

    /* 关闭该StreamSource */
    @Override
    void close() throws IOException;

}
