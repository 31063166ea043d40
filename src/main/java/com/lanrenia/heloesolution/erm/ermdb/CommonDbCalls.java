/*
 * Removes video ids from the shown_videos table that AppDatabase creates, running one delete per
 * id.
 */
package com.lanrenia.heloesolution.erm.ermdb;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class CommonDbCalls {
    /** Drops the listed videos from the shown-videos table. */
    public void deleteList(AppDatabase db, List<String> videoIds) {
        // A null list returns before the database is opened; an id that is not in the table
        // deletes nothing.
        if (videoIds == null) return;
        SQLiteDatabase database = db.getWritableDatabase();
        for (String videoId : videoIds) {
            database.delete("shown_videos", "videoId = ?", new String[]{videoId});
        }
    }
}
