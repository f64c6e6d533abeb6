/*
 * Serializable holder that pairs a numeric channel id with its name, read and written through
 * plain getters and setters; both fields are also public.
 */
package com.android.droi.searchbox.provider;

import java.io.Serializable;

public class ChannelBean implements Serializable {
    public int channelId;
    public String channelName;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
