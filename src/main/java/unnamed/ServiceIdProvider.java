/*
 * Base for identity providers whose id string comes from a ServiceConnector. Subclasses supply the
 * Intent and the result parser, fetchIdentity runs the connector with them, and SupportChecker
 * answers isSupported for each context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 通过服务获取标识
 */
public abstract class ServiceIdProvider<SERVICE> implements IdentityProvider {

    public ContextLazyValue<Boolean> supportChecker = new SupportChecker(this);
    public final String serviceName;

    public ServiceIdProvider(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context is reported as unsupported without consulting supportChecker.
        if (context == null) {
            return false;
        }

        return supportChecker.get(context);
    }

    @Override
    public Identity fetchIdentity(Context context) {
        Intent intent = createIntent(context);
        ServiceConnector.ResultParser<SERVICE, String> parser = createResultParser();
        String adsId = new ServiceConnector<>(context, intent, parser).getResult();
        // A null or empty id gives null rather than an Identity with an empty id.
        if (TextUtils.isEmpty(adsId)) {
            return null;
        }
        Identity info = new Identity();
        info.id = adsId;
        return info;
    }

    /**
     * @return 结果解析器
     */
    public abstract ServiceConnector.ResultParser<SERVICE, String> createResultParser();

    /**
     * @return 获取标识的 Intent
     */
    public abstract Intent createIntent(Context context);

}
