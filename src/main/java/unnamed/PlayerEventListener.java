/*
 * Watches bus events for TargetEvents whose id matches one of the host's two ids. It marks the
 * matching id done and unregisters itself once both are done.
 */
package unnamed;

public class PlayerEventListener implements CardEventListener {

    public final PageHost host;

    public PlayerEventListener(PageHost host) {
        this.host = host;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof TargetEvent) {
            TargetEvent targetEvent = (TargetEvent) event;
            // Because of the else-if, an id equal to both stored ids marks only the first; null
            // stored ids never match.
            if (PageHost.accessFirstId(host) != null && PageHost.accessFirstId(host).equals(targetEvent.getId())) {
                PageHost.accessMarkFirstDone(host);
            } else if (PageHost.accessSecondId(host) != null && PageHost.accessSecondId(host).equals(targetEvent.getId())) {
                PageHost.accessMarkSecondDone(host);
            }
            // Both flags are checked after every TargetEvent, even one that matched neither id.
            if (PageHost.accessIsFirstDone(host) & PageHost.accessIsSecondDone(host)) {
                DpEventBus.getInstance().unregister(this);
            }
        }
    }
}
