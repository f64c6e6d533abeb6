/*
 * Models a JSON reply listing games, which Gson maps through the @SerializedName keys. It holds a
 * top-level code and message plus a list of Data entries, each with a game's id, name, icon, large
 * picture, play count, promo text and tags. At the top level only the list has a getter and a
 * setter.
 */
package com.android.droi.searchbox.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameDataListResponse {
    @SerializedName("code")
    private Integer code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private ArrayList<Data> data;
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One game entry. The constructor fills only id, name and icon, so an object built with it
     * reports null for the picture, play count, promo text and tags until Gson or other code sets
     * them.
     */
    public static class Data{
        @SerializedName("game_id")
        private Integer gameId;

        @SerializedName("game_name")
        private String gameName;

        @SerializedName("icon")
        private String icon;

        @SerializedName("big_pic")
        private String bigPic;

        @SerializedName("play_num")
        private Integer playNum;

        @SerializedName("publicity")
        private String publicity;

        @SerializedName("tags")
        private List<String> tags;

        public Data(Integer gameId, String gameName, String icon) {
            this.gameId = gameId;
            this.gameName = gameName;
            this.icon = icon;
        }

        public String getBigPic() {
            return bigPic;
        }

        public Integer getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getPlayNum() {
            return playNum;
        }

        public String getPublicity() {
            return publicity;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
