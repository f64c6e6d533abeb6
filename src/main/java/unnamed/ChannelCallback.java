/*
 * Marker type extending ChannelListener without declaring any methods of its own.
 */
package unnamed;

public interface ChannelCallback extends ChannelListener {
}
