package com.lanrenia.heloesolution.erm.ermdb;

import java.util.List;

public class CommonDbCalls {
    /** Drops the listed videos from the shown-videos table. */
    public void deleteList(AppDatabase db, List<String> videoIds) {
        if (videoIds == null) return;
        for (String videoId : videoIds) {
            db.getWritableDatabase().delete("shown_videos", "videoId = ?", new String[]{videoId});
        }
    }
}
