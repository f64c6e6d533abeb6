package com.android.droi.searchbox.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DownloadDao;
import unnamed.DownloadListFragment;
import unnamed.DownloadPaths;
import unnamed.DownloadTaskManager;

/**
 * The download list (DownloadActivity, extra download_fragment_key): finished and running rows of
 * searchbox_download.db on their tabs; select all and delete removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Before
    public void setUp() {
        DownloadTaskManager.getInstance().init(RuntimeEnvironment.getApplication());
        // the DAO is a singleton of the test JVM: no rows of another test
        DownloadDao.getInstance().db.delete("droi_searchbox", null, null);
        row("http://files.example:8897/download/a.pdf", "a.pdf", 9);
        row("http://files.example:8897/download/b.zip", "b.zip", 8);
    }

    private static void row(String url, String name, int status) {
        DownloadModel model = new DownloadModel();
        model.setTaskId(url + "_" + name);
        model.setUrl(url);
        model.setFilename(name);
        model.setPath(DownloadPaths.getDownloadPath(), false);
        model.setSoFar(5);
        model.setTotal(10);
        model.setStatus((byte) status);
        DownloadDao.getInstance().insertModel(model);
    }

    private static DownloadActivity open(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("download_fragment_key", key);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String firstTitle(DownloadActivity activity, int page) {
        RecyclerView list = ((DownloadListFragment) activity.pagerAdapter.getItem(page)).recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachTabListsItsRows() {
        DownloadActivity activity = open(1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("b.zip", firstTitle(activity, 1));
        assertEquals("a.pdf", firstTitle(activity, 0));
    }

    @Test
    public void selectAllAndDeleteEmptyTheFinishedTab() {
        DownloadActivity activity = open(0);
        activity.editButton.performClick();
        activity.deleteButton.performClick();
        assertTrue(activity.selectAllCheckBox.isChecked());
        activity.selectCountText.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, DownloadDao.getInstance().getFinishedModels().size());
        assertEquals(1, DownloadDao.getInstance().getUnfinishedModels().size());
    }
}
