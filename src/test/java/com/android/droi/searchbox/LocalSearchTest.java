/*
 * Puts one file, one contact and one launchable app where the app's local search looks for them.
 * It then opens the search page through SearchPageTest.open, types a query, and checks the
 * suggestion rows and the intent that each row starts. Two ContentProviders answer under the
 * contacts and media authorities, and LauncherApps gets one activity built through hidden platform
 * constructors.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.data.AppItem;
import com.android.droi.searchbox.data.BaseSearchItem;
import com.android.droi.searchbox.data.SearchItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.SearchFragment;
import unnamed.SearchManager2;

/** Local search on the search page: a file, a contact and an app that are on the device are found and opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's contacts: one contact, 张三, with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"13800000000"});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "display_name", "lookup", "photo_thumb_uri", "has_phone_number"});
            contacts.addRow(new Object[]{7L, "张三", "k7", null, "1"});
            return contacts;
        }

        /**
         * Only query matters here; the other operations return null or 0, so writes through this
         * provider change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's files: one PDF in Download. */
    public static class Files extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The caller's projection becomes the column list, so these five values only line up
            // if the app asks for its columns in this order.
            MatrixCursor files = new MatrixCursor(projection);
            files.addRow(new Object[]{3L, "/sdcard/Download/zs周报.pdf", "zs周报", "0", "application/pdf"});
            return files;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void putFileContactAndAppOnTheDevice() throws Exception {
        // Clears the static singleton so that the test's later getInstance builds a fresh manager,
        // which reads LauncherApps after the activity below is added.
        SearchManager2.instance = null;
        // Granted so that the app may query the contacts provider registered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Files.class, MediaStore.AUTHORITY);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.example.notes";
        activity.name = "com.example.notes.Main";
        // The label holds the query's letters in upper case, so the match on "zs" below must
        // ignore case.
        activity.nonLocalizedLabel = "ZS Notes";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = activity.packageName;
        activity.applicationInfo.enabled = true;
        // LauncherActivityInfo has no public constructor. The hidden IncrementalStatesInfo and
        // LauncherActivityInfoInternal classes are therefore built by reflection, with the
        // parameter types their constructors declare. The test thus depends on the Android level
        // that Robolectric runs.
        Class<?> statesInfo = Class.forName("android.content.pm.IncrementalStatesInfo");
        Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object states = ReflectionHelpers.callConstructor(statesInfo, ClassParameter.from(boolean.class, false),
                ClassParameter.from(float.class, 1f), ClassParameter.from(long.class, 0L));
        Object info = ReflectionHelpers.callConstructor(internal, ClassParameter.from(ActivityInfo.class, activity),
                ClassParameter.from(statesInfo, states), ClassParameter.from(android.os.UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(internal, info));
        // Registered for the current user, the profile the app's LauncherApps queries use.
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
    }

    @Test
    public void typingFindsTheFileTheContactAndTheAppAndTheirRowsOpenThem() throws Exception {
        SearchPageTest page = new SearchPageTest();
        SearchFragment fragment = page.open(new Bundle());
        // The app list loads off the test thread; waiting until appItems is non-empty makes sure
        // the app row can appear in the results.
        Await.until(() -> !SearchManager2.getInstance(app).appItems.isEmpty());

        fragment.searchEditText.setText("zs");
        // Advancing the main looper's clock lets delayed work posted by the text change run before
        // the test waits for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(305));
        // Six rows for three hits: the checks below take rows 1, 3 and 5 as the file, the contact
        // and the app, and leave positions 0, 2 and 4 unchecked.
        Await.until(() -> fragment.suggestionAdapter.getItemCount() == 6);
        List<BaseSearchItem> rows = new ArrayList<>();
        for (int i = 0; i < fragment.suggestionAdapter.getItemCount(); i++) {
            rows.add(fragment.suggestionAdapter.getDataByPosition(i));
        }
        assertEquals("zs周报.pdf", ((SearchItem) rows.get(1)).getShowTitle());
        assertEquals("张三", ((SearchItem) rows.get(3)).getShowTitle());
        assertTrue(rows.get(5) instanceof AppItem);
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), ((AppItem) rows.get(5)).getComponentName());

        // Measured and laid out so that view holders exist for the clicks below.
        RecyclerView list = fragment.suggestionRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent file = shadowOf(page.host).getNextStartedActivity();
        // The file opens through a content uri of the app's share authority. The absolute path is
        // appended, with non-ASCII characters as UTF-8 percent escapes, and the MIME type is taken
        // from the media row.
        assertEquals("content://com.android.droi.searchbox.share/root/sdcard/Download/zs%E5%91%A8%E6%8A%A5.pdf", file.getDataString());
        assertEquals("application/pdf", file.getType());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent open = shadowOf(page.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The contact opens with ACTION_VIEW on a lookup uri built from the row's lookup key k7
        // and its id 7.
        assertEquals("content://com.android.contacts/contacts/lookup/k7/7", open.getDataString());

        // The contact row's buttons: a message and a call to its number.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.local_item_close).performClick();
        // Each tap fetches the holder at position 3 afresh, and both intents carry the number from
        // the Phone query, as smsto: and tel: uris.
        assertEquals("smsto:13800000000", shadowOf(page.host).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.local_item_fill).performClick();
        assertEquals("tel:13800000000", shadowOf(page.host).getNextStartedActivity().getDataString());
    }
}
