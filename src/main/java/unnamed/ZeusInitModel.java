/*
 * Static helpers for a marker file in the web context's files directory, named by process type
 * plus a fixed suffix. markInitModelOpt creates the file and sends I/O errors to the exception
 * handler. isInitModelOptChecked tests the file only on its first call and always returns 1.
 */
package unnamed;

import com.baidu.webkit.sdk.WebKitFactory;
import com.baidu.webkit.sdk.WebViewFactory;

import java.io.File;
import java.io.IOException;

public abstract class ZeusInitModel {
    public static boolean initChecked = false;

    public static synchronized void markInitModelOpt() {
        File file = new File(WebViewFactory.getContext().getFilesDir(), WebKitFactory.getProcessTypeString() + "zeus_init_model_opt");
        try {
            file.createNewFile();
        } catch (IOException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    public static synchronized int isInitModelOptChecked() {
        if (!initChecked) {
            new File(WebViewFactory.getContext().getFilesDir(), WebKitFactory.getProcessTypeString() + "zeus_init_model_opt").exists();
            initChecked = true;
        }
        return 1;
    }
}
