/*
 * Keeps a SQLite city database and runs queries against it. On construction, the database bundled
 * in assets is copied once into the app's files directory under databases; each query method then
 * opens that file, reads rows from the CITY table and closes it again. Both list queries turn rows
 * into City objects and sort them by the first letter of their pinyin.
 */
package com.android.droi.searchbox.cities.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.City;

public class DBManager {
    public String databasePath;
    public Context context;

    // Orders cities by the first letter of their pinyin
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            // Compares only the first character, so cities sharing a first letter count as equal
            // and keep their query order, because Collections.sort is stable. Every pinyin must be
            // non-empty, or substring(0, 1) throws.
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }

    public DBManager(Context context) {
        this.context = context;
        // Built from the data directory and the package name; the query methods below open the
        // database under getFilesDir instead.
        this.databasePath = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + "databases" + File.separator;
        // Runs on every construction, so the database file exists before any query method opens
        // it.
        copyDatabaseIfMissing();
    }

    public final boolean copyDatabaseIfMissing() {
        try {
            File cf = new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db");
            // If the database is already in place, nothing is copied, so a bundled database that
            // changes later will not replace an existing copy.
            if (cf.exists()) {
                return true;
            }
            File cityDir = new File(context.getFilesDir().getAbsolutePath() + "/databases");
            if (!cityDir.exists()) {
                cityDir.mkdirs();
            }

            // Copy the bundled asset to a temp file first, then rename it into place
            File tempDb = new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProviderTemp.db");
            // A temp file left by an earlier failed attempt is removed before copying again.
            if (tempDb.exists()) {
                tempDb.delete();
            }
            InputStream inputStream = context.getAssets().open("CityProvider.db");
            FileOutputStream fos = new FileOutputStream(tempDb);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the loop.
                if (length <= 0) {
                    break;
                }
                fos.write(buffer, 0, length);
            }
            fos.flush();
            fos.close();
            inputStream.close();
            // The final name appears only after the whole copy is written, so the check at the top
            // never finds a half-written database.
            tempDb.renameTo(cf);
            return true;
        } catch (Exception e) {
            Log.e("CityDatabase", "=======================copyCityDatabase error:" + e);
            return false;
        }
    }

    public List<City> loadAllCities() {
        List<City> cities = new ArrayList();
        // openOrCreateDatabase creates an empty file if the copy failed, and the CITY query would
        // then fail.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db"), null);
        Cursor cursor = db.rawQuery("select * from CITY", null);
        while (cursor.moveToNext()) {
            // Columns map in the order name, province, ph and city_id to the City constructor.
            cities.add(new City(cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("province")), cursor.getString(cursor.getColumnIndex("ph")), cursor.getString(cursor.getColumnIndex("city_id"))));
        }
        cursor.close();
        db.close();
        // The caller gets a new ArrayList, so it can insert rows into it, as PickCityActivity
        // does.
        Collections.sort(cities, new CityComparator());
        return cities;
    }

    public static String getCityCode(Context context, String city) {
        String cityCode = "";
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db"), null);
        // Exact name match through a bound argument; when several rows match, the first one's code
        // is returned, and "" when none do.
        Cursor cursor = db.query("CITY", new String[]{"city_id"}, "name=?", new String[]{city}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            cityCode = cursor.getString(cursor.getColumnIndex("city_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.i("location", "citycode = " + cityCode);
        return cityCode;
    }

    public List<City> searchCities(String keyword) {
        List<City> cities = new ArrayList();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir().getAbsolutePath() + "/databases", "CityProvider.db"), null);
        // For keyword "bei", name is matched anywhere with "%bei%" while ph is matched only as a
        // prefix with "bei%"; the keyword is bound, not spliced into the SQL.
        Cursor cursor = db.rawQuery("select * from CITY where name like ? or ph like ? ", new String[]{"%" + keyword + "%", keyword + "%"});
        while (cursor.moveToNext()) {
            cities.add(new City(cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("province")), cursor.getString(cursor.getColumnIndex("ph")), cursor.getString(cursor.getColumnIndex("city_id"))));
        }
        cursor.close();
        db.close();
        // Results use the same first-letter order as loadAllCities, without the head rows that
        // PickCityActivity adds.
        Collections.sort(cities, new CityComparator());
        return cities;
    }
}
