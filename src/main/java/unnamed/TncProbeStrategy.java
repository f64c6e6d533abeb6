/*
 * Network strategy that tracks a probe command and version sent in a tnc-cmd response header and
 * persists the newest pair in shared preferences. The constructor loads the stored pair.
 * handleTncProbe replaces the pair only when a header carries a higher version, and command 10000
 * fires the strategy trigger.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class TncProbeStrategy extends BaseNetStrategy {

    public int probeCmd = 0;

    /**
     * This default applies until a stored value exists, and any header version must exceed it to
     * be accepted.
     */
    public long probeVersion = 19700101000L;

    public TncProbeStrategy(NetStrategyManager volleyStrategyManager) {
        super(volleyStrategyManager);
        loadProbeState();
    }

    public final void loadProbeState() {
        // The preferences file name comes from the manager's prefs key, the same name
        // handleTncProbe writes to; the current field values are the defaults when nothing is
        // stored.
        SharedPreferences preferences = manager.getContext().getSharedPreferences(SpNameHelper.getSpName(manager.getPrefsKey()),
            Context.MODE_PRIVATE);
        probeCmd = preferences.getInt("tnc_probe_cmd", probeCmd);
        probeVersion = preferences.getLong("tnc_probe_version", probeVersion);
    }

    public void handleTncProbe(NetResponse reponse, TncConfig request) {
        if (reponse == null) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "response null");
            return;
        }
        if (request == null) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "config null");
            return;
        }
        String probeHeader = reponse.getHeader("tnc-cmd", null);
        NetLogger.log("NetHeaderStrategy", "handleTncProbe", "probe header", probeHeader);
        if (TextUtils.isEmpty(probeHeader)) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "probe header is empty");
            return;
        }
        // The header must split on '@' into exactly two parts, command first and version second.
        // For example, "10000@99999999999" gives command 10000 with a version above the default.
        String[] probeProto = probeHeader.split("@");
        if (probeProto == null || probeProto.length != 2) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "probeProto length error");
            return;
        }
        int protoCmd = 0;
        long protoVersion = 0;
        // A parse failure leaves protoVersion at 0, which is below the default and every accepted
        // version, so the header is then ignored.
        try {
            protoCmd = Integer.parseInt(probeProto[0]);
            protoVersion = Long.parseLong(probeProto[1]);
        } catch (Throwable e) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "probeProto except", e);
        }
        if (protoVersion <= this.probeVersion) {
            return;
        }
        // The fields update immediately, while apply writes the same pair to storage
        // asynchronously.
        probeCmd = protoCmd;
        probeVersion = protoVersion;
        manager.getContext().getSharedPreferences(SpNameHelper.getSpName(manager.getPrefsKey()), Context.MODE_PRIVATE).edit()
                .putInt("tnc_probe_cmd", protoCmd)
                .putLong("tnc_probe_version", protoVersion)
                .apply();
        // The trigger fires only when a newer version carries command 10000; any other command is
        // stored without further action.
        if (10000 == protoCmd) {
            NetLogger.log("NetHeaderStrategy", "handleTncProbe", "strategy trigger");
            onStrategyTrigger(true);
        }
    }
}
