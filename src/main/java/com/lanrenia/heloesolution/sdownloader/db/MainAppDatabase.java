/*
 * Opens the SQLite file main_app.db at schema version 1 and, on first creation, builds its single
 * apps_detail table keyed by package name.
 */
package com.lanrenia.heloesolution.sdownloader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The downloader's local store: the partner apps the settings list. */
public class MainAppDatabase extends SQLiteOpenHelper {
    public MainAppDatabase(Context context) {
        super(context, "main_app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps_detail (pkgName TEXT PRIMARY KEY, activityDestination TEXT)");
    }

    /**
     * Runs only when the constructor's version rises above the stored one, so at version 1 it is
     * never called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
