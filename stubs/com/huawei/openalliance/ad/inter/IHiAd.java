// Stand-in for Huawei HiAd (com.huawei.openalliance.ad), which no registry serves.
package com.huawei.openalliance.ad.inter;

public interface IHiAd {
    void enableUserInfo(boolean enable);

    void initLog(boolean enable, int level);
}
