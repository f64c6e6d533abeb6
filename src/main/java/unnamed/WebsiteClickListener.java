/*
 * Click handler for one website grid cell. It logs the click and then branches on the item. A
 * "more" item opens the website list for a result. Type 1 opens the site. Type 2 launches an app,
 * or downloads and installs it. Type 3 launches an app or falls back to the site. Type 4 launches
 * an app or shows a failure toast. The app types parse the launch and extra data with Gson before
 * calling the launcher.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.beldetor.viewdemo.BrowserWebsiteActivity;
import com.beldetor.viewdemo.Utils.DownloadManager;
import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.beldetor.viewdemo.reponse.DownLoadItem;

import java.io.File;
import java.util.List;

/**
 * 网址列表项目点击监听器。
 */
public class WebsiteClickListener implements View.OnClickListener {

    /**
     * The adapter gives access to the item list, its context and its fragment; position picks the
     * item.
     */
    public final BrowserFragment.WebsiteGridAdapter holder;
    public final int position;

    public WebsiteClickListener(BrowserFragment.WebsiteGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time, so it reflects the adapter's current list.
        BrowserAppDataBean.WebsiteBean websiteBean =
                BrowserFragment.WebsiteGridAdapter.getItems(holder).get(position);
        WebsiteStat.onClick(BrowserFragment.WebsiteGridAdapter.getContext(holder), websiteBean.getName());
        if (websiteBean.isMoreFlag()) {
            Intent intent = new Intent(BrowserFragment.WebsiteGridAdapter.getContext(holder), BrowserWebsiteActivity.class);
            // The list activity's result returns to the fragment with request code 790.
            holder.fragment.startActivityForResult(intent, 790);
        } else {
            Gson gson = new Gson();
            if (websiteBean != null) {
                if (websiteBean.getType() == 1) {
                    BrowserFragment.openWebsite(holder.fragment, websiteBean);
                } else if (websiteBean.getType() == 2) {

                    // Type 2: the package, start data and parameters are logged before parsing, so
                    // bad input can be traced in the log.
                    String pkg = websiteBean.getDpkg();
                    SearchLog.v("app_download", ">>>>>>startApp pakge = " + pkg);
                    String shema = websiteBean.getDstart();
                    SearchLog.v("app_download", ">>>>>>startApp dstart = " + shema);
                    String extra = websiteBean.getDparam();
                    SearchLog.v("app_download", ">>>>>>startApp dparam = " + extra);
                    List shemaBeans = BrowserFragment.parseShemaBeans(holder.fragment, gson, shema);
                    List extraBeans = BrowserFragment.parseExtraBeans(holder.fragment, gson, extra);

                    // Download is considered only when the app could not be started.
                    if (!AppLauncher.startApp(BrowserFragment.WebsiteGridAdapter.getContext(holder), pkg, shemaBeans,
                            extraBeans)) {
                        DownLoadItem downloadItem = new DownLoadItem();
                        downloadItem.setDownurl(websiteBean.getDurl());
                        downloadItem.setAppName(websiteBean.getName());
                        downloadItem.setDownloadMode(websiteBean.getDask());
                        downloadItem.setPkg(websiteBean.getDpkg());
                        downloadItem.setInstallMode(websiteBean.getDinstall());
                        downloadItem.setShema(shemaBeans);
                        downloadItem.setExtra(extraBeans);

                        String url = websiteBean.getDurl();
                        // The file name is everything after the last slash, so "a/b/app.apk" gives
                        // "app.apk". With no slash, lastIndexOf returns -1 and the whole URL is
                        // used.
                        String filename = url.substring(url.lastIndexOf("/") + 1);
                        // The file is saved where DownloadManager puts its downloads.
                        String downloadPath = new File(PathUtils.getDownloadDir(), filename).getAbsolutePath();
                        downloadItem.setPath(downloadPath);
                        // Nothing happens unless the launcher says downloading is allowed.
                        if (AppLauncher.canDownload(BrowserFragment.WebsiteGridAdapter.getContext(holder))) {
                            File file = new File(downloadPath);
                            if (!file.exists()) {
                                // If the file is missing, the item's ask mode decides: 0 downloads
                                // at once, and any other value asks for confirmation first.
                                if (websiteBean.getDask() == 0) {
                                    BrowserFragment.downloadItem(BrowserFragment.WebsiteGridAdapter.getContext(holder), downloadItem);
                                } else {
                                    BrowserFragment.showDownloadConfirm(BrowserFragment.WebsiteGridAdapter.getContext(holder), downloadItem);
                                }
                            } else {
                                // If the file already exists and the download manager's state is
                                // COMPLETE, the file is installed. IDLE or ERROR download it
                                // again. Any other state, such as an active download, leaves it
                                // alone.
                                if (DownloadManager.getState() == DownloadManager.DownloadState.COMPLETE) {
                                    ApkInstaller.getInstance().install(BrowserFragment.WebsiteGridAdapter.getContext(holder), file, downloadItem);
                                } else if (DownloadManager.getState() == DownloadManager.DownloadState.IDLE
                                        || DownloadManager.getState() == DownloadManager.DownloadState.ERROR) {
                                    BrowserFragment.downloadItem(BrowserFragment.WebsiteGridAdapter.getContext(holder), downloadItem);
                                }
                            }
                        }
                    }
                } else if (websiteBean.getType() == 3) {
                    String pkg = websiteBean.getDpkg();
                    String shema = websiteBean.getDstart();
                    String extra = websiteBean.getDparam();
                    // Type 3: parse or launch errors are only logged, so when the launch throws,
                    // the website fallback below is not reached.
                    try {
                        List shemaBeans = BrowserFragment.parseShemaBeans(holder.fragment, gson,
                                shema);
                        List extraBeans = BrowserFragment.parseExtraBeans(holder.fragment, gson,
                                extra);
                        if (!AppLauncher.startApp(BrowserFragment.WebsiteGridAdapter.getContext(holder), pkg,
                                shemaBeans,
                                extraBeans)) {
                            BrowserFragment.openWebsite(holder.fragment, websiteBean);
                        }
                    } catch (Exception e) {
                        SearchLog.v("app_download", ">>>>>>startApp no_exist_open_url e = "
                                + e);
                    }

                } else if (websiteBean.getType() == 4) {
                    // Type 4 reads the same three fields under other local names. The first is
                    // still passed as the launch package.
                    String folder = websiteBean.getDpkg();
                    String name = websiteBean.getDstart();
                    String url = websiteBean.getDparam();
                    // An empty start value skips type 4 entirely; no launch and no toast.
                    if (!TextUtils.isEmpty(name)) {
                        try {
                            List shemaBeans = BrowserFragment.parseShemaBeans(holder.fragment, gson,
                                    name);
                            List extraBeans = BrowserFragment.parseExtraBeans(holder.fragment, gson,
                                    url);

                            if (!AppLauncher
                                    .startApp(BrowserFragment.WebsiteGridAdapter.getContext(holder), folder,
                                            shemaBeans,
                                            extraBeans)) {
                                // On a failed launch, a short toast saying the app could not be
                                // opened is shown; exceptions are only logged.
                                Toast.makeText(BrowserFragment.WebsiteGridAdapter.getContext(holder), "应用打开失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            SearchLog.v("app_download", ">>>>>>startApp no_exist_open_url e = "
                                    + e);
                        }

                    }
                }
            }
        }
    }
}
