/*
 * Shows the novel_download_speech_lib_start_download string as a TempFreeToast through the
 * application context. The activity passed to the constructor is not kept.
 */
package unnamed;

import android.content.Context;

import com.baidu.searchbox.story.DownloadSpeechLibDialogActivity;
import com.example.novelaarmerge.R$string;
import com.novel.core.sdk.ui.toast.TempFreeToast;

public class SpeechLibDownloadTask implements Runnable {

    public SpeechLibDownloadTask(DownloadSpeechLibDialogActivity activity) {
    }

    @Override
    public void run() {
        Context context = Application.getInstance();
        TempFreeToast.makeText(context, context.getResources().getString(R$string.novel_download_speech_lib_start_download)).show(false);
    }
}
