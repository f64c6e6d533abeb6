/*
 * Opens a file for read-write access and writes through a buffered stream built on the same file
 * descriptor, so buffered writes and the RandomAccessFile's seek and setLength act on one open
 * file. flush moves buffered bytes to the descriptor, sync forces the descriptor's data to the
 * device, and flushAndSync does both in that order; bytes still in the buffer are not reached by
 * sync alone.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements Closeable {
    public RandomAccessFile file;
    public FileDescriptor fileDescriptor;
    public BufferedOutputStream output;

    public BufferedFileWriter(File file, int i) throws BaseException {
        int i2;
        try {
            this.file = new RandomAccessFile(file, "rw");
            this.fileDescriptor = this.file.getFD();
            // A positive size is clamped to 8192..131072 bytes, e.g. 4000 becomes 8192 and 200000
            // becomes 131072; zero or negative uses the stream's default buffer size.
            if (i > 0) {
                if (i < 8192) {
                    i2 = 8192;
                } else if (i > 131072) {
                    i2 = 131072;
                } else {
                    i2 = i;
                }
                this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()), i2);
            } else {
                this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
            }
        } catch (IOException e) {
            // Any failure while opening is reported as BaseException code 1039 with the I/O error
            // as cause.
            throw new BaseException(1039, e);
        }
    }

    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.output.write(bArr, i, i2);
    }

    public void flush() throws IOException {
        BufferedOutputStream bufferedOutputStream = this.output;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
    }

    public void sync() throws IOException {
        FileDescriptor fileDescriptor = this.fileDescriptor;
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        CloseUtils.closeAll(this.output, this.file);
    }

    public void flushAndSync() throws IOException {
        BufferedOutputStream bufferedOutputStream = this.output;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
        FileDescriptor fileDescriptor = this.fileDescriptor;
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    public void setLength(long j) throws IOException {
        this.file.setLength(j);
    }

    /**
     * The position is shared with the buffered stream, so bytes still buffered are written at the
     * new position when flushed; flush first to keep them at the old one.
     */
    public void seek(long j) throws IOException {
        this.file.seek(j);
    }
}
