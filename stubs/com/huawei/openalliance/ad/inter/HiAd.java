// Stand-in for Huawei HiAd (com.huawei.openalliance.ad): one instance that keeps its settings.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd implements IHiAd {
    private static HiAd instance;
    public boolean userInfo;
    public int logLevel = -1;

    public static synchronized IHiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    @Override
    public void enableUserInfo(boolean enable) {
        userInfo = enable;
    }

    @Override
    public void initLog(boolean enable, int level) {
        logLevel = enable ? level : -1;
    }
}
