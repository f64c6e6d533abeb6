/*
 * Runs the download pipeline end to end against the server that StandInServerRule runs at
 * files.example:8897. A URL handed to TN_DownloadActivity or DownloadUtil.startDownload opens a
 * dialog, a click there starts the download, and Await.until polls the DAO until a finished row
 * appears. The saved file's bytes are then compared with what FileRoute serves. setUp gives every
 * test mounted storage with room, an initialised DownloadTaskManager, an empty droi_searchbox
 * table and okdownload's provider, because the engine and DAO keep their state across the JVM. Two
 * tests call DownloadTaskManager directly, one for a name collision and one for a missing file.
 */
package com.android.droi.searchbox.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.TN_DownloadActivity;

import com.android.droi.searchbox.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.FileRoute;
import standin.StandInServerRule;
import unnamed.DownloadDao;
import unnamed.DownloadPaths;
import unnamed.DownloadTaskManager;

/**
 * A download handed to TN_DownloadActivity (as a page does) goes through the dialog into
 * searchbox_download.db and the download folder, with the stand-in file's bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private Application app;

    @Before
    public void setUp() {
        // mounted external storage: downloads go to the test's own folder, not to the host's /data
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // with room on it: okdownload sets a file's known length aside before it writes
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4096, 4096, 4096);
        // what the Application and Android do at start: the engine's context, okdownload's provider
        DownloadTaskManager.getInstance().init(app);
        // the DAO is a singleton of the test JVM: no rows of another test
        DownloadDao.getInstance().db.delete("droi_searchbox", null, null);
        // Set up for every test so that any of them can start a real okdownload task.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
    }


    @Test
    public void theDialogsStartButtonDownloadsTheFileIntoAFinishedRow() throws Exception {
        String url = "http://files.example:8897/download/report.pdf";
        Intent intent = new Intent(app, TN_DownloadActivity.class)
                .putExtra("downloadUrl", url).putExtra("mimetype", "application/pdf");
        Robolectric.buildActivity(TN_DownloadActivity.class, intent).setup();
        // The dialog may not exist right after setup, so the test polls until ShadowDialog reports
        // one.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The file name label can be filled after the dialog appears; waiting for report.pdf keeps
        // the size check below from reading a view that is not filled yet.
        Await.until(() -> "report.pdf".contentEquals(((android.widget.TextView) dialog.findViewById(R.id.download_file_name)).getText()));
        long size = FileRoute.bytesOf("/download/report.pdf").length;
        // The label is the served byte count with a B suffix: if FileRoute serves 1234 bytes, it
        // must read 文件大小：1234B.
        assertEquals("文件大小：" + size + "B", ((android.widget.TextView) dialog.findViewById(R.id.download_file_size)).getText().toString());
        dialog.findViewById(R.id.download_tv_start_download).performClick();
        Await.until(() -> DownloadDao.getInstance().getFinishedModels().size() == 1);

        List<DownloadModel> finished = DownloadDao.getInstance().getFinishedModels();
        assertEquals(1, finished.size());
        assertEquals(url, finished.get(0).getUrl());
        assertEquals("report.pdf", finished.get(0).getFilename());
        // getTotal must equal the served length, and the saved file must match its bytes exactly,
        // so a partial write fails.
        assertEquals(size, finished.get(0).getTotal());
        assertArrayEquals(FileRoute.bytesOf("/download/report.pdf"),
                Files.readAllBytes(new File(DownloadPaths.getDownloadDir(), "report.pdf").toPath()));
        // Starting the download also opened DownloadActivity on key 1, the running tab.
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("download_fragment_key", 0));
    }

    @Test
    public void aPageDownloadGoesThroughTheNewDialog() throws Exception {
        String url = "http://files.example:8897/download/page-offer.apk";
        DownloadUtil.startDownload(url, Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                "application/vnd.android.package-archive");
        // Both conditions are polled together because the latest dialog may at first be a
        // different one; only a DownloadNewDialog showing page-offer.apk counts.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof DownloadNewDialog
                && "page-offer.apk".contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_continue).performClick();
        Await.until(() -> DownloadDao.getInstance().getFinishedModels().size() == 1);

        assertEquals("page-offer.apk", DownloadDao.getInstance().getFinishedModels().get(0).getFilename());
        assertArrayEquals(FileRoute.bytesOf("/download/page-offer.apk"),
                Files.readAllBytes(new File(DownloadPaths.getDownloadDir(), "page-offer.apk").toPath()));
    }

    @Test
    public void anApkOfAnExistingNameTakesANumberNoFileHas() throws Exception {
        // With game.apk and game_2.apk both taken, the expected free name is game_3.apk.
        for (String name : new String[]{"game.apk", "game_2.apk"}) {
            new File(DownloadPaths.getDownloadDir(), name).createNewFile();
        }
        assertEquals("game_3.apk", DownloadTaskManager.getInstance().createFilenameIfRequired("game.apk", "application/vnd.android.package-archive"));
    }

    @Test
    public void aFileTheServerDoesNotHaveEndsAsAFailedRowToRetry() throws Exception {
        String url = "http://files.example:8897/missing/x.bin";
        // Called straight on the manager, with no dialog. The server has no /missing/x.bin, so the
        // test waits for the row keyed url + "_x.bin" to reach status 7.
        DownloadTaskManager.getInstance().restartDownload(url, "x.bin", "", null);
        Await.until(() -> DownloadDao.getInstance().queryModelById(url + "_x.bin") != null
                && DownloadDao.getInstance().queryModelById(url + "_x.bin").getStatus() == 7);

        assertEquals(7, DownloadDao.getInstance().queryModelById(url + "_x.bin").getStatus());
        // A row with status 7 is not counted by getFinishedModels.
        assertEquals(0, DownloadDao.getInstance().getFinishedModels().size());
    }
}
