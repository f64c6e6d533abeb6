/*
 * Runnable that, when run, asks DownloadUtils to open the download for its URL, passing a callback
 * built around this task.
 */
package unnamed;

import android.content.Context;

import com.baidu.searchbox.OpenDownloadReceiver;

public class OpenDownloadTask implements Runnable {

	public final String url;
	public final Context context;

	public OpenDownloadTask(OpenDownloadReceiver receiver, String url, Context context) {
		this.url = url;
		this.context = context;
	}

	@Override
	public void run() {
		DownloadUtils.openDownload(url, new OpenDownloadCallback(this));
	}
}
