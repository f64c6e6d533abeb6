/*
 * Maps each Scheme ordinal to a switch case number: HTTP to 1, HTTPS to 2, and every other
 * constant to 0.
 */
package unnamed;

import network.client.request.protocol.Scheme;

public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$network$client$request$protocol$Scheme = new int[Scheme.values().length];

    static {
        // NoSuchFieldError is caught so a missing constant leaves its slot at 0 instead of
        // breaking class setup.
        try {
            $SwitchMap$network$client$request$protocol$Scheme[Scheme.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$network$client$request$protocol$Scheme[Scheme.HTTPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
