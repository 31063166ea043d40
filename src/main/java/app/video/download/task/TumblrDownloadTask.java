/*
 * Takes a page address, fetches and parses the page off the UI thread, finds the video address in
 * its og:video:secure_url meta tag, and starts a file download of it into the TUMBLR folder. The
 * two overrides form a pair: doInBackground produces a jsoup Document and stores it in the
 * inherited document field, and onPostExecute consumes that Document. Shared state comes from
 * BaseDownloadTask: document, sourceUrl, hostActivity, progressDialog and callback. On success the
 * progress dialog is hidden, a success toast is shown, and the callback receives the download id;
 * every failure path ends in showDownloadError.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.IOException;

/**
 * Download task for one site, built on BaseDownloadTask's fields and error handling.
 */
public final class TumblrDownloadTask extends BaseDownloadTask {

    /**
     * Kept separately from the inherited hostActivity; it is the context given to StorageUtils and
     * FileDownloader.
     */
    public final Activity activity;

    /**
     * The same activity goes to the superclass and to the field. super runs first, so a null
     * activity reaches the base constructor before the check below throws.
     */
    public TumblrDownloadTask(Activity activity, DownloadCallback callback) {
        super(activity, callback);
        Intrinsics.checkNotNullParameter(activity, "c");
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Document document) {
        // Any exception in the body, including a NullPointerException from a page with no matching
        // meta tag, falls through to showDownloadError instead of escaping.
        try {
            // Throws NullPointerException when doInBackground produced no document, which the
            // catch turns into the error message.
            Intrinsics.checkNotNull(document);
            // When the tag appears more than once, last() picks the final one. If it is absent,
            // last() yields null and attr throws; if the tag lacks content, jsoup returns an empty
            // string.
            String videoUrl = document.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
            // Throws if attr returned null; the long message string is only the text reported with
            // that exception.
            Intrinsics.checkNotNullExpressionValue(videoUrl, "document!!.select(\"meta[property=\\\"og:video:secure_url\\\"]\").last().attr(\"content\")");
            setSourceUrl(videoUrl);
            // Reads the field rather than videoUrl, so it depends on setSourceUrl having stored
            // the value. An empty or null address skips the download and shows the error.
            if (!Intrinsics.areEqual(this.sourceUrl, "") && this.sourceUrl != null) {
                Activity activity = this.hostActivity;
                Intrinsics.checkNotNull(activity);
                // Resource text used as the start of the saved file name.
                String downloadText = activity.getResources().getString(R.string.Tumblr_Suffix);
                // Appended to the name so two downloads started in different milliseconds get
                // different files.
                long currentTimeMillis = System.currentTimeMillis();
                Activity activity2 = this.activity;
                // Throws before any file work if the task's own activity reference is null.
                Intrinsics.checkNotNullParameter(activity2, "activity");
                // Folder paths for every supported site; only the Tumblr one is used below.
                String FACEBOOK_DIRECTORY = '/' + "VideoDownloader" + "/Facebook/";
                String INSTA_DIRECTORY = '/' + "VideoDownloader" + "/Insta/";
                String LIKEE_DIRECTORY = '/' + "VideoDownloader" + "/Likee/";
                String ROPOSO_DIRECTORY = '/' + "VideoDownloader" + "/Roposo/";
                String SHARECHAT_DIRECTORY = '/' + "VideoDownloader" + "/ShareChat/";
                String TIKTOK_DIRECTORY = '/' + "VideoDownloader" + "/TikTok/";
                String TWITTER_DIRECTORY = '/' + "VideoDownloader" + "/Twitter/";
                String GDRIVE_DIRECTORY = '/' + "VideoDownloader" + "/GDrive/";
                String DAILYMOTION_DIRECTORY = '/' + "VideoDownloader" + "/dailymotion/";
                String VIMEO_DIRECTORY = '/' + "VideoDownloader" + "/vimeo/";
                String CHINGARI_DIRECTORY = '/' + "VideoDownloader" + "/chingari/";
                String RIZZLE_DIRECTORY = '/' + "VideoDownloader" + "/Rizzle/";
                String JOSH_DIRECTORY = '/' + "VideoDownloader" + "/Josh/";
                String ZILI_DIRECTORY = '/' + "VideoDownloader" + "/Zili/";
                String MITRON_DIRECTORY = '/' + "VideoDownloader" + "/Mitron/";
                String TRELL_DIRECTORY = '/' + "VideoDownloader" + "/Trell/";
                String DUBSMASH_DIRECTORY = '/' + "VideoDownloader" + "/Dubsmash/";
                String TRILLER_DIRECTORY = '/' + "VideoDownloader" + "/Triller/";
                String BOLOINDYA_DIRECTORY = '/' + "VideoDownloader" + "/BoloIndya/";
                String HIND_DIRECTORY = '/' + "VideoDownloader" + "/Hind/";
                String IFUNNY_DIRECTORY = '/' + "VideoDownloader" + "/IFUNNY/";
                String MEDIAFIRE_DIRECTORY = '/' + "VideoDownloader" + "/Mediafire/";
                String OKRU_DIRECTORY = '/' + "VideoDownloader" + "/OKRU/";
                String VK_DIRECTORY = '/' + "VideoDownloader" + "/VK/";
                String SOLIDFILES_DIRECTORY = '/' + "VideoDownloader" + "/SolidFiles/";
                String VIDOZA_DIRECTORY = '/' + "VideoDownloader" + "/Vidoza/";
                String SENDVID_DIRECTORY = '/' + "VideoDownloader" + "/SendVid/";
                String BITTUBE_DIRECTORY = '/' + "VideoDownloader" + "/Bittube/";
                String SNACKVIDEO_DIRECTORY = '/' + "VideoDownloader" + "/SnackVideo/";
                String FUNIMATE_DIRECTORY = '/' + "VideoDownloader" + "/Funimate/";
                String BYTE_DIRECTORY = '/' + "VideoDownloader" + "/Byte/";
                String MX_TAKATAK_DIRECTORY = '/' + "VideoDownloader" + "/MXTakatak/";
                String FAIRTOK_DIRECTORY = '/' + "VideoDownloader" + "/FAIRTOK/";
                String RAASK_DIRECTORY = '/' + "VideoDownloader" + "/raask/";
                String OJOO_DIRECTORY = '/' + "VideoDownloader" + "/OJOO/";
                String IMGUR_DIRECTORY = '/' + "VideoDownloader" + "/IMGUR/";
                String TUMBLR_DIRECTORY = '/' + "VideoDownloader" + "/TUMBLR/";
                String IMDB_DIRECTORY = '/' + "VideoDownloader" + "/IMDB/";
                String PINTEREST_DIRECTORY = '/' + "VideoDownloader" + "/Pinterest/";
                String FLICKR_DIRECTORY = '/' + "VideoDownloader" + "/Flickr/";
                String MOJ_DIRECTORY = '/' + "VideoDownloader" + "/MOJ/";
                // File handles for each site folder under the storage root; they are not used further.
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Facebook"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Insta"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/TikTok"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Twitter"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Whatsapp"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Likee"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/ShareChat"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Roposo"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/GDrive"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/dailymotion"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/vimeo"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/chingari"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/rizzle"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Josh"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Zili"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Mitron"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Trell"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Dubsmash"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Triller"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/BoloIndya"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Hind"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IFUNNY"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Mediafire"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/OKRU"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/VK"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SolidFiles"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Vidoza"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SendVid"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Bittube"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SnackVideo"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Funimate"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Byte"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/MXTakatak"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/raask"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/OJOO"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IMGUR"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/TUMBLR"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IMDB"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Pinterest"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Flickr"));
                new File(StorageUtils.getRootPath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/MOJ"));
                // The file goes to TUMBLR_DIRECTORY, "/VideoDownloader/TUMBLR/". The name is
                // prefix + millis + ".mp4", so with a prefix P and a time of 12345 it becomes
                // "P12345.mp4". The returned id is what the callback receives below.
                long downloadId = new FileDownloader(activity2).download(this.sourceUrl, TUMBLR_DIRECTORY, this.hostActivity, downloadText + currentTimeMillis + ".mp4");
                // The dialog is hidden only after download() returns. If download() throws, the
                // catch shows the error without reaching this line.
                this.progressDialog.hide();
                // Toasty success toast with its icon enabled (last argument true), short duration.
                Toasty.success(this.hostActivity, this.hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                DownloadCallback downloadCallback = this.callback;
                // A null callback throws here, after the download has already been queued. The
                // catch then shows an error even though the file transfer started.
                Intrinsics.checkNotNull(downloadCallback);
                // Hands the download id to the caller so it can follow that download.
                downloadCallback.onDownloadStarted(downloadId);
            } else {
                showDownloadError();
            }
        } catch (Exception unused) {
            showDownloadError();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The caller must pass a String array; any other array type throws ClassCastException
        // here, outside the try.
        String[] strings = (String[]) params;
        Intrinsics.checkNotNullParameter(strings, "strings");
        // Only the first argument is read, so callers pass the page address at index 0. An empty
        // array throws ArrayIndexOutOfBoundsException.
        String url = strings[0];
        // A null address throws NullPointerException before any network call.
        Intrinsics.checkNotNull(url);
        // Removes every newline and then every space, case-sensitively (false), so pasted text
        // such as "a b\nc" becomes "abc". Tabs and other whitespace are left in place.
        String cleanUrl = StringsKt.replace(StringsKt.replace(url, "\n", "", false), " ", "", false);
        try {
            // Performs an HTTP GET and parses the HTML. The result is stored in the field as well
            // as returned.
            this.document = Jsoup.connect(cleanUrl).get();
        } catch (IOException e) {
            // Only IOException is caught here; the failure is logged to the stack trace and the
            // field keeps whatever it held before.
            e.printStackTrace();
        }
        // A failed request leaves the document null; onPostExecute then shows the error.
        return this.document;
    }
}
