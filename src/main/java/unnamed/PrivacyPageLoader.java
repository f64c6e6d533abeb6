package unnamed;

import com.huawei.openalliance.ad.ppskit.ia;
import com.huawei.openalliance.ad.ppskit.utils.ca;
import com.huawei.openalliance.ad.ppskit.utils.ch;
import com.huawei.openalliance.ad.ppskit.utils.r;
import com.huawei.opendevice.open.SimplePrivacyActivity;

import java.util.Locale;

public class PrivacyPageLoader implements Runnable {

    public final SimplePrivacyActivity activity;

    public final SelectionCallback callback;

    public PrivacyPageLoader(SimplePrivacyActivity activity, SelectionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        String modifiedAppId = ca.z(activity.getApplicationContext());
        // Both parts are lowercased with the default locale itself; for example, en_US gives
        // language en and country us.
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());

        String fileName;
        String sdkType;
        String modifiedVersion = ca.a(activity.getApplicationContext(), activity.getContentResolver());
        // The branch only changes which two getters supply fileName and sdkType; the path building
        // after it is shared.
        if (r.a(modifiedAppId, modifiedVersion)) {
            fileName = SimplePrivacyActivity.j_4();
            sdkType = SimplePrivacyActivity.k_4();
        } else {
            fileName = SimplePrivacyActivity.l_3();
            sdkType = SimplePrivacyActivity.m();
        }

        String filePath = SimplePrivacyActivity.a(activity, "file:///android_asset/",
                fileName, sdkType, country, language);

        ia.a("SimplePrivacyActivity", "filePath: %s",
                new Object[]{ch.a(filePath)});
        // The callback runs on whichever thread runs this Runnable.
        callback.onSelected(filePath);
    }
}
