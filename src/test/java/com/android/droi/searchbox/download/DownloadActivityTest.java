/*
 * Opens the download screen under Robolectric on one of two tabs, page 0 for finished rows and
 * page 1 for running ones, over rows written straight into the download DAO. setUp resets what the
 * screen shares across tests: it clears the DAO's table and the static edit-mode listeners,
 * initialises the task manager, then writes one finished row (status 9) and one running row
 * (status 8). Tests click the edit, delete and count views or send a row an ACTION_UP, then idle
 * the main looper so posted work runs before the DAO and lists are checked.
 */
package com.android.droi.searchbox.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServerRule;
import unnamed.DownloadDao;
import unnamed.DownloadListFragment;
import unnamed.DownloadPaths;
import unnamed.DownloadTaskManager;
import unnamed.StateDispatcher;

/**
 * The download list (DownloadActivity, extra download_fragment_key): finished and running rows of
 * searchbox_download.db on their tabs; select all and delete removes them; a tap opens a finished
 * file or resumes a paused download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp() {
        // mounted external storage: downloads go to the test's own folder, not to the host's /data
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // with room on it: okdownload sets a file's known length aside before it writes
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4096, 4096, 4096);
        // The task manager gets the application context before any screen or row uses it.
        DownloadTaskManager.getInstance().init(RuntimeEnvironment.getApplication());
        // the DAO is a singleton of the test JVM: no rows of another test
        DownloadDao.getInstance().db.delete("droi_searchbox", null, null);
        // the edit-mode listeners are static too: no adapter of another test's screen
        StateDispatcher.listeners.clear();
        // Status 9 lands on the finished tab and status 8 on the running tab; each row is 5 of 10
        // bytes done.
        row("http://files.example:8897/download/a.pdf", "a.pdf", 9);
        row("http://files.example:8897/download/b.zip", "b.zip", 8);
    }

    private static void row(String url, String name, int status) {
        DownloadModel model = new DownloadModel();
        // The task id joins the URL and the file name with an underscore.
        model.setTaskId(url + "_" + name);
        model.setUrl(url);
        model.setFilename(name);
        // Rows point into the download folder, where the file tests write and check their files.
        model.setPath(DownloadPaths.getDownloadPath(), false);
        model.setSoFar(5);
        model.setTotal(10);
        model.setStatus((byte) status);
        DownloadDao.getInstance().insertModel(model);
    }

    private static DownloadActivity open(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("download_fragment_key", key);
        // setup runs create through resume; idling then lets posted work fill the lists.
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the list on a tab, then leaves the screen and comes back to it. */
    private static DownloadActivity openAndReturn(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("download_fragment_key", key);
        // The full leave-and-return cycle, with no idling after; the tests that use it check edit
        // mode still reaches the lists.
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup()
                .pause().stop().restart().start().resume().get();
    }

    private static View firstRow(DownloadActivity activity, int page) {
        RecyclerView list = ((DownloadListFragment) activity.pagerAdapter.getItem(page)).recyclerView;
        // Raw ints as measure specs carry UNSPECIFIED mode; layout to 1080 by 1920 creates the row
        // views getChildAt reads.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private static String firstTitle(DownloadActivity activity, int page) {
        return ((TextView) firstRow(activity, page).findViewById(R.id.title)).getText().toString();
    }

    private static void tap(View row) {
        // Only an ACTION_UP is sent, with no ACTION_DOWN before it; these tests need the row to
        // react to the up alone.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void eachTabListsItsRows() {
        DownloadActivity activity = open(1);
        // Extra key 1 opens the running tab.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("b.zip", firstTitle(activity, 1));
        assertEquals("a.pdf", firstTitle(activity, 0));
        // a finished row shows the file's size
        assertEquals("10B", ((TextView) firstRow(activity, 0).findViewById(R.id.size)).getText().toString());
    }

    @Test
    public void selectAllAndDeleteEmptyTheFinishedTab() {
        DownloadActivity activity = open(0);
        // In edit mode the delete button selects every row, as the checked select-all box shows;
        // clicking the count text then deletes.
        activity.editButton.performClick();
        activity.deleteButton.performClick();
        assertTrue(activity.selectAllCheckBox.isChecked());
        activity.selectCountText.performClick();
        ShadowLooper.idleMainLooper();

        // Only the finished row goes; the running row on the other tab stays.
        assertEquals(0, DownloadDao.getInstance().getFinishedModels().size());
        assertEquals(1, DownloadDao.getInstance().getUnfinishedModels().size());
    }

    @Test
    public void afterLeavingAndReturningDeleteStillEmptiesTheRunningTab() {
        DownloadActivity activity = openAndReturn(1);
        activity.editButton.performClick();
        activity.deleteButton.performClick();
        activity.selectCountText.performClick();
        ShadowLooper.idleMainLooper();
        // After returning, delete still reaches the running tab and removes its only row.
        assertEquals(0, DownloadDao.getInstance().getUnfinishedModels().size());
    }

    @Test
    public void afterLeavingAndReturningATapInEditModeStillChoosesAFinishedRow() {
        DownloadActivity activity = openAndReturn(0);
        activity.editButton.performClick();
        tap(firstRow(activity, 0));
        ShadowLooper.idleMainLooper();
        // In edit mode the tap chose the row, and the count label shows one chosen row.
        assertEquals("删除(1)", activity.selectCountText.getText().toString());
        activity.selectCountText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, DownloadDao.getInstance().getFinishedModels().size());
    }

    @Test
    public void inEditModeATapChoosesARowAndDeleteRemovesOnlyIt() {
        // A second finished row, so the delete can be seen to remove only the chosen one.
        row("http://files.example:8897/download/c.pdf", "c.pdf", 9);
        DownloadActivity activity = open(0);
        activity.editButton.performClick();
        tap(firstRow(activity, 0));
        ShadowLooper.idleMainLooper();

        // The tap chose the row instead of opening its file.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("删除(1)", activity.selectCountText.getText().toString());
        activity.selectCountText.performClick();
        ShadowLooper.idleMainLooper();
        // One of the two finished rows is left.
        assertEquals(1, DownloadDao.getInstance().getFinishedModels().size());
    }

    @Test
    public void aRowAddedOnAWorkerThreadJoinsTheRunningTabOnTheMainThread() throws Exception {
        DownloadActivity activity = open(1);
        // The row is written on a worker thread and the list change is posted to the main looper.
        Thread worker = new Thread(() -> row("http://files.example:8897/download/c.zip", "c.zip", 8));
        worker.start();
        worker.join();
        // the list the adapter reads changes only with its notification
        assertEquals(1, ((DownloadListFragment) activity.pagerAdapter.getItem(1)).recyclerView.getAdapter().getItemCount());
        // Idling runs the posted change, and the new row heads the running list.
        ShadowLooper.idleMainLooper();
        assertEquals("c.zip", firstTitle(activity, 1));
    }

    @Test
    public void tappingAFinishedRowOpensItsFile() throws Exception {
        File file = new File(DownloadPaths.getDownloadDir(), "a.pdf");
        // Writes a file of the row's name into the download folder; tapping the row then asks to
        // view it with the PDF type.
        Files.write(file.toPath(), "pdf".getBytes());
        tap(firstRow(open(0), 0));

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void tappingAPausedRowResumesTheDownload() throws Exception {
        // Sets up okdownload's provider, from which the library takes the application context it
        // downloads with.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        DownloadActivity activity = open(1);
        tap(firstRow(activity, 1));
        // The download runs off the main thread; wait until no unfinished row is left.
        Await.until(() -> DownloadDao.getInstance().getUnfinishedModels().isEmpty());

        // Both a.pdf and the resumed b.zip are now finished, and b.zip's file was written to the
        // download folder.
        assertEquals(2, DownloadDao.getInstance().getFinishedModels().size());
        assertTrue(new File(DownloadPaths.getDownloadDir(), "b.zip").exists());
        // the finished row leaves the running tab and heads the finished one
        assertEquals(0, ((DownloadListFragment) activity.pagerAdapter.getItem(1)).recyclerView.getAdapter().getItemCount());
        assertEquals("b.zip", firstTitle(activity, 0));
    }
}
