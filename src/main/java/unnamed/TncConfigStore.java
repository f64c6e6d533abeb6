/*
 * Stores and reads a TNC config string for each config id, through the provider helper of that
 * id's config in TncConfigManager. Only type 1 carries a value, kept under "tnc_config" followed
 * by the id. All exceptions are swallowed.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.component.net.utils.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class TncConfigStore {
    public static void saveData(Context context, int i, String str, int i2) {
        try {
            Map map = new LinkedHashMap<>();
            // For other types the map stays empty, but it is still passed to saveMapToProvider.
            if (i == 1) {
                map.put(getKey(i2), str);
            }
            Logger.a("MultiProcessFileUtils", "saveData = " + str);
            // A null provider helper skips saving without any error.
            if (TncConfigManager.getInstance().getConfig(i2).getProviderHelper() != null) {
                TncConfigManager.getInstance().getConfig(i2).getProviderHelper().saveMapToProvider(context, map);
            }
        } catch (Exception e) {
        }
    }

    public static String getData(Context context, int i, int i2) {
        String providerString;
        String emptyValue = "";
        if (i == 1) {
            try {
                if (TncConfigManager.getInstance().getConfig(i2).getProviderHelper() != null) {
                    providerString = TncConfigManager.getInstance().getConfig(i2).getProviderHelper().getProviderString(context, getKey(i2), "");
                    // The instanceof check is false for a null result, so a missing value comes
                    // back as "" rather than null.
                    return providerString instanceof String ? String.valueOf(providerString) : emptyValue;
                }
            } catch (Exception e) {
            }
        }
        // Other types, a null helper and any exception all end here and return "".
        providerString = "";
        return providerString instanceof String ? String.valueOf(providerString) : emptyValue;
    }

    /**
     * For example, id 2 gives the key "tnc_config2".
     */
    public static String getKey(int i) {
        return "tnc_config" + i;
    }
}
