/*
 * A Runnable that shows a fixed Chinese-language network error toast on the callback's activity.
 */
package unnamed;

import app.novel.core.ui.widget.toast.Toasts;

public class NetworkErrorToast implements Runnable{

    public final DownloadListCallback2 toastSource;

    public NetworkErrorToast(DownloadListCallback2 callback){
        toastSource=callback;
    }

    @Override
    public void run(){
        Toasts.makeText(toastSource.activity, "网络异常，请稍后再试").show();
    }
}
