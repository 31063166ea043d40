/*
 * Fetches a web page with Jsoup, reads the video stream address from its twitter:player:stream
 * meta tag, and passes that address to FileDownloader to save as an .mp4 file. doInBackground
 * returns the parsed Document, or null when the fetch fails. onPostExecute takes that Document,
 * stores the address through the inherited setSourceUrl, and either hands the download id to the
 * DownloadCallback or calls showDownloadError. Both methods rely on state in BaseDownloadTask: the
 * document, sourceUrl, hostActivity, progressDialog and callback fields.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.util.StorageUtils;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.core.callback.DownloadCallback;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.util.Objects;

/**
 * Final subclass whose work is split between a fetch step (doInBackground) and a result step
 * (onPostExecute); the second expects the Document that the first returns.
 */
public final class TwitterVideoTask extends BaseDownloadTask {
    /**
     * Public final copy of the constructor's activity, kept in addition to whatever the base class
     * stores; only FileDownloader and StorageUtils are given this reference, while strings, toasts
     * and the download call's third argument go through hostActivity.
     */
    public final Activity activity;

    public TwitterVideoTask(Activity activity, DownloadCallback callback) {
        // requireNonNull runs while the super argument is evaluated, so a null activity throws
        // NullPointerException before the object exists; callback is not checked here and is only
        // checked later, just before it is used.
        super(Objects.requireNonNull(activity), callback);
        // Because the field is final and was checked non-null just above, it is non-null for the
        // life of the task.
        this.activity = activity;
    }

    @Override
    public Document doInBackground(String... strings) {
        try {
            // Only strings[0] is read, as the page URL; Jsoup downloads and parses it and the
            // result is also kept in the inherited document field. An empty array or a malformed
            // URL raises an unchecked exception that the IOException handler below does not catch.
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            // A failed fetch is logged and null is returned; onPostExecute then reports the error.
            e.printStackTrace();
            return null;
        }
        // Reads back the field set just above rather than returning Jsoup's result directly.
        Document document = this.document;
        // Reached only after a successful fetch, so document is set here.
        Objects.requireNonNull(document);
        return document;
    }

    @Override
    public void onPostExecute(Document document) {
        try {
            // Stays null unless FileDownloader hands back an id; a null value at the end leads to
            // the error path.
            Long result = null;
            // A null document from a failed fetch throws NullPointerException here, which the
            // catch below turns into showDownloadError.
            Objects.requireNonNull(document);
            // Selects every matching meta tag and keeps the last; with no match last() gives null
            // and the NPE is caught below, while a tag without a content attribute gives an empty
            // string, which the next check handles.
            this.setSourceUrl(document.select("meta[property=\"twitter:player:stream\"]").last().attr("content"));
            // An empty address skips the download and falls through to the error call.
            if (!"".equals(this.sourceUrl)) {
                String url = this.sourceUrl;
                if (url != null) {
                    // Name is the localized Twitter_Suffix string, then the current time in
                    // milliseconds, then ".mp4"; for example, with the suffix text S at time
                    // 123456 it becomes "S123456.mp4", so two downloads in the same millisecond
                    // would share a name.
                    String file_name = (new StringBuilder()).append(this.hostActivity.getResources().getString(R.string.Twitter_Suffix)).append(System.currentTimeMillis()).append(".mp4").toString();
                    Activity activity = this.activity;
                    // Stays null unless the activity branch below assigns the folder.
                    String path = null;
                    if (activity != null) {
                        // Folder paths of every supported site are built, only the Twitter one is used
                        new StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Insta/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Likee/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Roposo/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/ShareChat/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/TikTok/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Twitter/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/GDrive/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/dailymotion/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/vimeo/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/chingari/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Rizzle/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Josh/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Zili/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Mitron/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Trell/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Dubsmash/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Triller/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/BoloIndya/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Hind/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/IFUNNY/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Mediafire/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/OKRU/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/VK/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/SolidFiles/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Vidoza/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/SendVid/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Bittube/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/SnackVideo/").toString();
                        // The folder passed to the downloader is the relative path
                        // "/VideoDownloader/Twitter/", with leading and trailing slashes;
                        // FileDownloader receives it as given.
                        path = "/" + "VideoDownloader" + "/Twitter/";
                        new StringBuilder().append('/').append("VideoDownloader").append("/Byte/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/MXTakatak/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/FAIRTOK/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/raask/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/OJOO/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/IMGUR/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/TUMBLR/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/IMDB/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Pinterest/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/Flickr/").toString();
                        new StringBuilder().append('/').append("VideoDownloader").append("/MOJ/").toString();
                        // Folder objects are created but never used
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Facebook"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Insta"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/TikTok"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Twitter"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Whatsapp"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Likee"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/ShareChat"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Roposo"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/GDrive"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/dailymotion"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/vimeo"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/chingari"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/rizzle"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Josh"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Zili"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Mitron"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Trell"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Dubsmash"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Triller"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/BoloIndya"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Hind"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/IFUNNY"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Mediafire"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/OKRU"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/VK"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/SolidFiles"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Vidoza"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/SendVid"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Bittube"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/SnackVideo"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Funimate"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Byte"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/MXTakatak"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/FAIRTOK"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/raask"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/OJOO"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/IMGUR"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/TUMBLR"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/IMDB"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Pinterest"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/Flickr"));
                        new java.io.File(StorageUtils.getStoragePath(activity) + ("VideoDownloader" + "/MOJ"));
                    }
                    if (activity != null) {
                        // Passes the stream address, the relative folder, the host activity and
                        // the file name; the returned Long is treated as the id of the started
                        // download, and null means no download began.
                        result = (new FileDownloader(activity)).download(url, path, this.hostActivity, file_name);
                    }
                    // The dialog, the toast and the callback are only reached when the downloader
                    // returned an id. A null result falls through to showDownloadError below.
                    if (result != null) {
                        // The progress dialog from the base class is hidden only on success; on
                        // the error path its handling is left to showDownloadError.
                        this.progressDialog.hide();
                        // Shows a short success toast with an icon, using the downloadstarted
                        // string resource; a null hostActivity would throw here and be caught
                        // below.
                        Toasty.success(Objects.requireNonNull(this.hostActivity), this.hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                        DownloadCallback callback = this.callback;
                        // A task built with a null callback fails at this point, after the
                        // download has already been queued, and the catch reports it as an error.
                        Objects.requireNonNull(callback);
                        // Hands the download id to the caller so it can follow that download.
                        callback.onDownloadStarted(result);
                        // Returning here keeps the success path from reaching the
                        // showDownloadError call after the if blocks.
                        return;
                    }
                }
            }

            // Reached for an empty or null stream address, or when no download id came back.
            this.showDownloadError();
        } catch (Exception exception) {
            // Any exception in this method ends here, including a missing meta tag, a null
            // document, a failing downloader or a null callback; unlike the fetch failure in
            // doInBackground, the exception itself is not logged.
            this.showDownloadError();
        }

    }
}
