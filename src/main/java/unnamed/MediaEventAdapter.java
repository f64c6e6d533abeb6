/*
 * Tracks the current play event on the owner's host: a start stores it and a stop clears it.
 */
package unnamed;

public class MediaEventAdapter implements ClickHost.MediaEventListener {
    public final EventOwner owner;

    public MediaEventAdapter(EventOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStarted(MediaEvent event) {
        if (event instanceof MediaPlayEvent) {
            ClickHost.setPlayEvent(this.owner.host, (MediaPlayEvent) event);
        }

    }

    @Override
    public void onPlayStopped(MediaEvent event) {
        // Only media play events count, and a stop clears the stored event only when one is
        // present.
        if (event instanceof MediaPlayEvent && ClickHost.getPlayEvent(this.owner.host) != null) {
            ClickHost.setPlayEvent(this.owner.host, (MediaPlayEvent) null);
        }

    }

}
