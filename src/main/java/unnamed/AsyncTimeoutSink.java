/*
 * Wraps a sink so that each write, flush and close runs inside the async timeout's enter/exit
 * window, and exposes that timeout through timeout(). Large writes are split into chunks, so the
 * timeout applies to each chunk rather than to the whole request.
 */
package unnamed;

import java.io.IOException;

public class AsyncTimeoutSink implements Sink {
    public final AsyncTimeout asyncTimeout;
    public final Sink sink;

    public AsyncTimeoutSink(AsyncTimeout asyncTimeout, Sink sink) {
        this.asyncTimeout = asyncTimeout;
        this.sink = sink;
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        long remaining;
        // Rejects a byteCount that is negative or larger than the source buffer's size before any
        // segment is read.
        Util2.checkOffsetAndCount(source.size, 0, byteCount);
        while (true) {
            long toWrite = 0;
            if (byteCount > 0) {
                Segment s = source.head;
                // Collect whole segments until at least 64 KiB or the rest of the request is reached.
                while (true) {
                    if (toWrite >= 65536) {
                        remaining = toWrite;
                        break;
                    }
                    // Worked example with 8192-byte segments and byteCount 100000: toWrite reaches
                    // 65536 after eight segments, so that many bytes are written. The next pass
                    // writes the remaining 34464, which is found within five segments.
                    long extended = toWrite + ((long) (s.limit - s.pos));
                    if (extended >= byteCount) {
                        remaining = byteCount;
                        break;
                    } else {
                        s = s.next;
                        toWrite = extended;
                    }
                }
                this.asyncTimeout.enter();
                try {
                    try {
                        this.sink.write(source, remaining);
                    } catch (IOException e) {
                        // An IOException goes through exit(e), which returns the exception to
                        // throw. The outer catch then also calls exit(false) for it and rethrows,
                        // as it does for any other throwable.
                        throw this.asyncTimeout.exit(e);
                    }
                } catch (Throwable th) {
                    this.asyncTimeout.exit(false);
                    throw th;
                }
                // Only after a chunk succeeds is its size subtracted and exit(true) called, which
                // closes that chunk's window before the next enter.
                byteCount -= remaining;
                this.asyncTimeout.exit(true);
            } else {
                // Returns once byteCount reaches zero. A zero-byte request writes nothing and
                // never enters the timeout.
                return;
            }
        }
    }

    @Override
    public void flush() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                this.sink.flush();
            } catch (IOException e) {
                throw this.asyncTimeout.exit(e);
            }
        } catch (Throwable th) {
            this.asyncTimeout.exit(false);
            throw th;
        }
        this.asyncTimeout.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                this.sink.close();
            } catch (IOException e) {
                throw this.asyncTimeout.exit(e);
            }
        } catch (Throwable th) {
            this.asyncTimeout.exit(false);
            throw th;
        }
        this.asyncTimeout.exit(true);
    }

    @Override
    public Timeout timeout() {
        return this.asyncTimeout;
    }

    @Override
    public String toString() {
        return Strings.builder("AsyncTimeout.sink(").append(this.sink).append(")").toString();
    }
}
