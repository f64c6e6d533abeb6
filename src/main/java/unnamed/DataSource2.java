package unnamed;

import java.io.IOException;

/**
 * 一个字节的数据源。
 */
public interface DataSource2 {
    /**
     * Reads up to {@code readLength} bytes of data from the input.
     *
     * @param buffer The buffer into which the read data should be stored.
     * @param offset The start position in {@code buffer} at which data should be written.
     * @param readLength The maximum number of bytes to read.
     * @return The number of bytes read.
     * @throws IOException If an error occurs reading from the input.
     */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /**
     * @return The position of the data stream.
     */
    long getPosition() throws IOException;

    /**
     * @param position 位置
     * @param length 长度
     */
    void seek(long position, long length) throws IOException;

    /**
     * Closes the data source.
     *
     * @throws IOException If an error occurs.
     */
    void close() throws IOException;
}
