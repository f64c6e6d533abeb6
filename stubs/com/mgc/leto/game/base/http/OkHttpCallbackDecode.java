// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Decodes the server's {"code":200,"msg":"","data":...} reply into T. */
public abstract class OkHttpCallbackDecode<T> {
    private final Type type;

    public OkHttpCallbackDecode() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public OkHttpCallbackDecode(Object context, Type type) {
        this.type = type;
    }

    public abstract void onDataSuccess(T data);

    public abstract void onFailure(String code, String msg);

    public void onResponse(String body) {
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        int code = json.has("code") ? json.get("code").getAsInt() : -1;
        if (code != 200) {
            onFailure(String.valueOf(code), json.has("msg") ? json.get("msg").getAsString() : "");
        } else {
            onDataSuccess(new Gson().fromJson(json.get("data"), type));
        }
    }
}
