/*
 * Immutable string-keyed pair whose toString renders key=value, with a null value shown as empty,
 * e.g. ("a", null) gives "a=".
 */
package unnamed;

/**
 * 键值对
 */
public final class KeyValue<V>
{
    public final String key;
    
    public final V value;
    
    public KeyValue(final String key, final V value)
    {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public String toString()
    {
        // A null key makes the StringBuilder constructor throw NullPointerException.
        StringBuilder builder = new StringBuilder(key);
        builder.append('=').append(value == null ? "" : value.toString());
        return builder.toString();
    }
}
