/*
 * Callback that receives a ready downloaded file together with its URL, an info string and JSON
 * data; implementations may throw BaseException.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.File;

import org.json.JSONObject;

public interface DownloadCallback2 {
    void onFileReady(String url, String info,
                     File file, JSONObject json) throws BaseException;
}
