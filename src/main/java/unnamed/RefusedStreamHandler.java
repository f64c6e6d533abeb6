/*
 * Stream handler that answers each stream reset by resetting the frame with the REFUSED_STREAM
 * code.
 */
package unnamed;

import java.io.IOException;

import com.bytedance.sdk.dp.proguard.bf.b_2;

public final class RefusedStreamHandler extends StreamConnection.StreamHandlerBase {
    @Override public void onStreamReset(StreamResetFrame frame) throws IOException {
        frame.reset(b_2.REFUSED_STREAM);
    }
}
