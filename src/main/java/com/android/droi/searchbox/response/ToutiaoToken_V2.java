/*
 * Read through getData and then getAccess_token. data is null when the reply lacks it, and
 * expires_in is read straight from the public field.
 */
package com.android.droi.searchbox.response;

/** The news partner's reply to the token registration: {"data":{"access_token":...,"expires_in":...}}. */
public class ToutiaoToken_V2 {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String access_token;
        public long expires_in;

        public String getAccess_token() {
            return access_token;
        }
    }
}
