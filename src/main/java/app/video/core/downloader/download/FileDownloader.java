/*
 * Maps a download item to its save folder under external storage by joining "VideoDownloader" and
 * the item's site name.
 */
package app.video.core.downloader.download;

import android.content.Context;
import android.os.Environment;

import com.lanrenia.heloesolution.videodownloader.Models.SaveDataModel;

import java.io.File;

public class FileDownloader {
    public FileDownloader(Context context) {
    }

    /** Where the item's files are saved: {@code <storage root>/VideoDownloader/<site>/}. */
    public SaveDataModel getSaveDataModel(DownloadItem item, Context context) {
        // Site "Vimeo" gives <external storage>/VideoDownloader/Vimeo, and a null site gives a
        // folder named "null".
        return new SaveDataModel(new File(Environment.getExternalStorageDirectory(), "VideoDownloader/" + item.site));
    }
}
