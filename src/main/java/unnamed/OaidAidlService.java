/*
 * Service that answers identifier queries: a() returns the anonymous device id from
 * OpenDeviceIdHelper, or an empty string when that lookup throws, and b() returns the
 * limit-tracking setting. Each a() call first records its caller through a posted
 * CallerRecordTask.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

public class OaidAidlService extends com.huawei.openalliance.ad.ppskit.se.a {
    public Context context;

    public com.huawei.openalliance.ad.ppskit.ab ppsService;

    public OaidAidlService(Context context) {
        super();
        this.context = context;
        this.ppsService = new com.huawei.openalliance.ad.ppskit.y(context);
    }

    public static Context getContext(OaidAidlService service) {
        return service.context;
    }

    public static com.huawei.openalliance.ad.ppskit.ab getPpsService(OaidAidlService service) {
        return service.ppsService;
    }

    @Override
    public String a() {
        String aid = "";
        fetchOaidAsync();
        try {
            aid = OpenDeviceIdHelper.getOaid(context);
        } catch (com.huawei.opendevice.open.i e) {
            com.huawei.openalliance.ad.ppskit.ia.d("OaidAidlService", "getId getOpenAnonymousID meet PpsOpenDeviceException");
        }
        return aid;
    }

    @Override
    public boolean b() {
        return OpenDeviceIdHelper.isLimitTracking(context);
    }

    public final void fetchOaidAsync() {
        // Binder.getCallingUid and getCallingPid name the remote caller only while a binder call
        // is being served, so they are read here before the task is posted.
        String callerInfo = com.huawei.openalliance.ad.ppskit.utils.ca.a(context, Binder.getCallingUid(), Binder.getCallingPid());
        com.huawei.openalliance.ad.ppskit.utils.l.d(new CallerRecordTask(this, callerInfo));
    }
}
