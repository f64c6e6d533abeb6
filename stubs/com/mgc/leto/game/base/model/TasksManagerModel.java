// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.model;

/** One download task record: the FileDownloader task id and what it downloads. */
public class TasksManagerModel {
    private int id;
    private int status;
    private String gameId, gameName, icon, url, path;

    public TasksManagerModel(int id, String gameId, String gameName, String icon, String url, String path) {
        this.id = id;
        this.gameId = gameId;
        this.gameName = gameName;
        this.icon = icon;
        this.url = url;
        this.path = path;
    }

    public int getId() { return id; }
    public String getGameId() { return gameId; }
    public String getGameName() { return gameName; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
