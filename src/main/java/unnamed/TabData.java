/*
 * One browser window as both a database row and a thumbnail target. getKey supplies the thumbnail
 * cache key, and setBitmap stores the loaded image as the thumbnail. fillContentValues copies the
 * persistent fields into tab-table columns. The live fragment, id, type, position and search key
 * are not written there.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

/**
 * One browser window: a row of the tab table (web page or search page) or one of the host's own
 * tab fragments, with its thumbnail.
 */
public class TabData implements ThumbnailTarget {
    /**
     * The row's id; fillContentValues never writes it, so it is not part of the values it builds.
     */
    public long id;
    public String title;
    public String url;
    public String key;
    public String searchKey;
    /**
     * Has a getter but no setter here, so code that creates the object must assign the public
     * field directly.
     */
    public String type;
    public long time;
    public int index;
    public int position;
    public Bitmap thumbnail;
    public Bitmap icon;
    /**
     * Set only for the host's own tab pages; it is never written to the table.
     */
    public Fragment fragment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The thumbnail cache key: the stored key, else the URL.
     */
    @Override
    public String getKey() {
        return key != null ? key : url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Called with the loaded image, which replaces the thumbnail that fillContentValues later
        // saves.
        setThumbnail(bitmap);
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getInfo() {
        // A one-line summary of the identifying fields, including the fragment's own toString.
        return "id=" + id + ", title=" + title + ", url=" + url + ", position=" + position + ", fragment=" + fragment;
    }

    public void fillContentValues(Context context, ContentValues values) {
        values.put("tab_title", title);
        // Both bitmaps are stored as byte arrays produced by BitmapUtils.toBytes.
        values.put("tab_thumbnail", BitmapUtils.toBytes(thumbnail));
        values.put("tab_icon", BitmapUtils.toBytes(icon));
        values.put("tab_url", url);
        values.put("tab_key", key);
        values.put("tab_time", time);
        // This is the last column written; searchKey, type, position and id are not stored by this
        // method.
        values.put("tab_index", index);
    }
}
