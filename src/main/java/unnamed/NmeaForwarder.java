/*
 * Passes each NMEA sentence from the platform listener on to its host, but only the sentences that
 * the host's acceptsMessage check approves. The timestamp is dropped.
 */
package unnamed;

import android.location.OnNmeaMessageListener;

public class NmeaForwarder
    implements OnNmeaMessageListener
{

    public final NmeaHost host;

    public NmeaForwarder(NmeaHost nmeahost)
    {
        host = nmeahost;
    }

    @Override
    public void onNmeaMessage(String s, long l)
    {
        if(NmeaHost.acceptsMessage(host, s))
            host.handleNmea(s);
    }
}
