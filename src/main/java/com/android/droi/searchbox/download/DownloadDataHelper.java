/*
 * Opens the download database searchbox_download.db at schema version 4. It holds one table,
 * droi_searchbox, keyed by a text _id, with each download's URL, path, status, progress and extra
 * fields. Write-ahead logging is switched on every time the database opens.
 */
package com.android.droi.searchbox.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.Nullable;

public class DownloadDataHelper extends SQLiteOpenHelper {
    public DownloadDataHelper(@Nullable Context context) {
        super(context, "searchbox_download.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS droi_searchbox( _id VARCHAR PRIMARY KEY, url VARCHAR, path VARCHAR, status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR, pathAsDirectory TINYINT(1) DEFAULT 0, filename VARCHAR, connectionCount INTEGER DEFAULT 1, downloaddate INTEGER,display INTEGER,washPkgData VARCHAR,washPkg VARCHAR,washPkgState INTEGER DEFAULT 0 )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            setWriteAheadLoggingEnabled(true);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            db.enableWriteAheadLogging();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving to version 4 drops the table and creates it again, so every download row stored
        // under an older version is lost.
        if(newVersion==4){
            db.execSQL(" drop table droi_searchbox");
            onCreate(db);
        }
    }
}
