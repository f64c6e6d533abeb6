/*
 * Reads and writes a config string stored under tnc_config_ plus the config id, inside the
 * config's named store. Both methods lock on the class.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Stores and retrieves TncConfig
 */

public class TncConfigStore2 {

    public synchronized static String readConfig(final TncConfig config, int sdk_ver) {
        String buff = null;

        try {
            buff = "";
            // Only sdk_ver 1 reads the store. Any other version, or an exception, leaves the empty
            // string.
            if (sdk_ver == 1) {
                buff = config.getStore().getString(
                        config.getName(),
                        "tnc_config_" + config.getId(),
                        "");
            }
        } catch (Exception e) {
        }

        // A non-null result passes through unchanged, and null becomes an empty string.
        if (buff instanceof String) {
            buff = String.valueOf(buff);
        } else {
            buff = "";
        }

        return buff;
    }

    public synchronized static void writeConfig(final TncConfig config, int sdk_ver, String changedConfig) {
        try {
            Map<String, String> map = new LinkedHashMap<String, String>();
            // For any other version the map stays empty, so putAll gets nothing to write. A null
            // store skips the write, and exceptions are ignored.
            if (sdk_ver == 1) {
                map.put("tnc_config_" + config.getId(), changedConfig);
            }
            if (config.getStore() != null) {
                config.getStore().putAll(config.getName(), map);
            }

        } catch (Exception e) {
        }
    }

}
