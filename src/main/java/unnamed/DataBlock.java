/*
 * Holds a byte buffer with its key, tag and chunk list, plus a mutable bit offset and an optional
 * group id, sub id and payload. start and end are fixed at construction and default to -1, which
 * isValid treats as unset.
 */
package unnamed;

import java.util.List;

public final class DataBlock {
  public final String tag;

  public final String key;

  public final int end;
  public int offset;
  public final byte[] data;
  public final List<byte[]> chunks;
  public final int start;
  public Integer groupId;
  public Integer subId;
  public Object payload;

  public DataBlock(final byte[] dataBuffer, final String dataKey, final List<byte[]> chunksList,
    final String dataTag) {
    this(dataBuffer, dataKey, chunksList, dataTag, -1, -1);
  }

  public DataBlock(final byte[] dataBuffer, final String dataKey, final List<byte[]> chunksList,
    final String dataTag, final int initialOffset, final int finalOffset) {
    this.data = dataBuffer;
    // The offset is in bits and starts at the end of the buffer: a 4-byte buffer starts at 32, and
    // a null buffer starts at 0.
    this.offset = dataBuffer == null ? 0 : dataBuffer.length * 8;
    this.key = dataKey;
    this.chunks = chunksList;
    this.tag = dataTag;
    this.start = initialOffset;
    this.end = finalOffset;
  }

  public String getTag() {
    return tag;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(final int newOffset) {
    this.offset = newOffset;
  }

  public Object getPayload() {
    return payload;
  }

  public void setPayload(final Object valueObject) {
    payload = valueObject;
  }

  public byte[] getData() {
    return data;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

  public String getKey() {
    return key;
  }

  /**
   * True only when both start and end were given as non-negative, so an object from the
   * four-argument constructor is never valid.
   */
  public boolean isValid() {
    return start >= 0 && end >= 0;
  }

  public List<byte[]> getChunks() {
    return chunks;
  }

  public void setGroupId(final Integer valueId) {
    this.groupId = valueId;
  }

  public void setSubId(final Integer valueId) {
    this.subId = valueId;
  }

}
