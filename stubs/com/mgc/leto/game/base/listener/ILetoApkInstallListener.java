// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.listener;

public interface ILetoApkInstallListener {
    void onAppInstalled();

    void onAppInstallFailed(String msg);
}
