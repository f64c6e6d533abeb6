// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.bean;

import java.io.Serializable;

/** One game of the game centre. */
public class GameModel implements Serializable {
    private int id;
    private int classify;
    private String name, icon, packageurl, packagename, version, play_num;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAppId() { return String.valueOf(id); }
    public int getClassify() { return classify; }
    public void setClassify(int classify) { this.classify = classify; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getPackageurl() { return packageurl; }
    public void setPackageurl(String packageurl) { this.packageurl = packageurl; }
    public String getPackagename() { return packagename; }
    public void setPackagename(String packagename) { this.packagename = packagename; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getPlay_num() { return play_num; }
}
