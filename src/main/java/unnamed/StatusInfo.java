/*
 * Plain holder that pairs a text value with a long timestamp.
 */
package unnamed;

public final class StatusInfo {
    public long timestamp;
    public String text;
}
