/*
 * Builds string keys that tie a host name to a listener instance.
 */
package unnamed;

import android.text.TextUtils;

public abstract class HostKeys implements BaseBridge {
    public static final boolean DEBUG = NovelRuntimeConfig.DEBUG;

    /**
     * @param hostname        宿主名字
     * @param listenerBusiness 业务的实例
     * @return host@instanceHashCode
     */
    public static String buildHostKey(String hostname, Object listenerBusiness) {
        // An empty or null name becomes defaultHost. With no listener the key is just the name;
        // otherwise it is name@hashCode, e.g. host reader and hash 42 give reader@42.
        if (TextUtils.isEmpty(hostname)) {
            hostname = "defaultHost";
        }
        if (null == listenerBusiness) {
            return hostname;
        }
        return new StringBuilder().append(hostname).append("@").append(listenerBusiness.hashCode()).toString();
    }
}
