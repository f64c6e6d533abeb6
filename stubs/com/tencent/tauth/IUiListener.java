// Stand-in for the Tencent QQ connect SDK (com.tencent.tauth): the share result callback.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
