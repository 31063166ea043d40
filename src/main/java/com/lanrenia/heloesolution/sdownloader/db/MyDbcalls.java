/*
 * Writes partner-app rows into apps_detail through the helper the caller passes in;
 * getWritableDatabase opens or creates the database on first use, so an insert can be the first
 * access.
 */
package com.lanrenia.heloesolution.sdownloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MyDbcalls {
    /** Stores a partner app, replacing the row of the same package. */
    public void insertAppsDetail(MainAppDatabase db, String pkgName, String activityDestination, Context context) {
        ContentValues values = new ContentValues();
        values.put("pkgName", pkgName);
        values.put("activityDestination", activityDestination);
        db.getWritableDatabase().insertWithOnConflict("apps_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
