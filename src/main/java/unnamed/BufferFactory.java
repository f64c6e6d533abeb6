/*
 * Both factories return a BufferWrapper. createWithCapacity first builds a BoundedBuffer from
 * maxSize, with Integer.MAX_VALUE as its second limit; wrapBuffer wraps the given buffer as it is.
 */
package unnamed;

public class BufferFactory
{
    public static DataBuffer createWithCapacity(final int maxSize) {
        return new BufferWrapper(new BoundedBuffer(maxSize,Integer.MAX_VALUE));
    }
    
    public static DataBuffer wrapBuffer(final DataBuffer buf) {
        return new BufferWrapper(buf);
    }
}
