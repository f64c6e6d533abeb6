/*
 * Base for parsers that turn a byte range into a ParsedFrame, with shared offset, length and
 * capacity fields.
 */
package unnamed;

import core.common.codec.frame.ParsedFrame;

public abstract class FrameParser {
    /**
     * Frame Parser
     */
    public int offset;
    public int length;
    public int capacity;

    public abstract ParsedFrame parseFrame(final byte[] bytes, int offset, int length);
}
