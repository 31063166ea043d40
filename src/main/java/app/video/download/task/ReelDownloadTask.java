/*
 * Finds a video's direct download link by posting a page URL to a fixed web form, then queues that
 * link for download into the "/VideoDownloader/vimeo/" folder. doInBackground sends the URL taken
 * from its first argument and parses the HTML reply into a jsoup Document, which it stores in the
 * inherited document field and returns. onPostExecute is meant to receive that Document. It reads
 * the href of the first anchor that has a download attribute, passes it to FileDownloader with a
 * time-stamped ".mp4" name, then hides the progress dialog, shows a success toast and reports the
 * download id to the callback. An empty link or any exception on that path ends in
 * showDownloadError instead.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import kotlin.jvm.internal.Intrinsics;
import es.dmoral.toasty.Toasty;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.IOException;

/**
 * Looks up a video's download link through a web form and downloads the video into the vimeo folder.
 */
public final class ReelDownloadTask extends BaseDownloadTask {
    /**
     * A separate reference from the inherited hostActivity. This one is passed to FileDownloader
     * and StorageUtils. hostActivity supplies the resource strings, the toast context and the
     * third download argument.
     */
    public final Activity activity;

    /**
     * The same Activity goes to the base class and into this class's own field, so both references
     * come from one constructor argument.
     */
    public ReelDownloadTask(final Activity activity, final DownloadCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    /**
     * Every failure on the success path lands in showDownloadError, either at the end of the if
     * chain or through the catch. A success toast and callback appear only after
     * FileDownloader.download has returned an id.
     */
    @Override
    public void onPostExecute(final Document result) {
        // The catch covers a null result, a page with no matching anchor, resource lookups, the
        // download call and a missing callback, so none of these escape the method.
        try {
            // Kotlin's checkNotNull throws a NullPointerException for a null Document, such as the
            // null returned by doInBackground after an IOException. The catch turns that into
            // showDownloadError.
            Intrinsics.checkNotNull(result);
            // "a[download]" matches only anchors carrying a download attribute. With no such
            // anchor, first() gives null and attr throws, which is caught. An anchor without an
            // href yields "" from attr, which the next check rejects.
            String str = result.select("a[download]").first().attr("href");
            setSourceUrl(str);
            // The value is read back through sourceUrl after setSourceUrl. An empty link skips the
            // whole download block and falls through to showDownloadError.
            if (!Intrinsics.areEqual(sourceUrl, "")) {
                String str2 = sourceUrl;
                // A null sourceUrl also falls through to showDownloadError rather than being
                // passed to the downloader.
                if (str2 != null) {
                    Activity activity = hostActivity;
                    Intrinsics.checkNotNull(activity);
                    // This resource string becomes the start of the saved file name, before the
                    // timestamp and ".mp4".
                    String string = activity.getResources().getString(R.string.Vimeo_Suffix);
                    // The millisecond clock keeps names distinct between downloads. A suffix S and
                    // a clock of 1234 give the name "S1234.mp4".
                    long currentTimeMillis = System.currentTimeMillis();
                    // activity2 is this class's own field, not hostActivity. It is the Activity
                    // used for the StorageUtils base-path lookups below.
                    Activity activity2 = this.activity;
                    // Only the vimeo path is used; the other paths and files are built and discarded.
                    new StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Insta/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Likee/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Roposo/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/ShareChat/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/TikTok/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Twitter/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/GDrive/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/dailymotion/").toString();
                    // This is the relative folder "/VideoDownloader/vimeo/", with slashes at both
                    // ends. It is the one passed to download as the target folder.
                    String vimeoDir = new StringBuilder().append('/').append("VideoDownloader").append("/vimeo/").toString();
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
                    new StringBuilder().append('/').append("VideoDownloader").append("/Funimate/").toString();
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
                    String str3 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Facebook");
                    File file = new File(str3);
                    String str4 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Insta");
                    File file2 = new File(str4);
                    String str5 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/TikTok");
                    File file3 = new File(str5);
                    String str6 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Twitter");
                    File file4 = new File(str6);
                    String str7 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Whatsapp");
                    File file5 = new File(str7);
                    String str8 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Likee");
                    File file6 = new File(str8);
                    String str9 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/ShareChat");
                    File file7 = new File(str9);
                    String str10 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Roposo");
                    File file8 = new File(str10);
                    String str11 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/GDrive");
                    File file9 = new File(str11);
                    String str12 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/dailymotion");
                    File file10 = new File(str12);
                    String str13 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/vimeo");
                    File file11 = new File(str13);
                    String str14 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/chingari");
                    File file12 = new File(str14);
                    String str15 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/rizzle");
                    File file13 = new File(str15);
                    String str16 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Josh");
                    File file14 = new File(str16);
                    String str17 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Zili");
                    File file15 = new File(str17);
                    String str18 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Mitron");
                    File file16 = new File(str18);
                    String str19 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Trell");
                    File file17 = new File(str19);
                    String str20 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Dubsmash");
                    File file18 = new File(str20);
                    String str21 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Triller");
                    File file19 = new File(str21);
                    String str22 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/BoloIndya");
                    File file20 = new File(str22);
                    String str23 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Hind");
                    File file21 = new File(str23);
                    String str24 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IFUNNY");
                    File file22 = new File(str24);
                    String str25 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Mediafire");
                    File file23 = new File(str25);
                    String str26 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/OKRU");
                    File file24 = new File(str26);
                    String str27 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/VK");
                    File file25 = new File(str27);
                    String str28 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SolidFiles");
                    File file26 = new File(str28);
                    String str29 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Vidoza");
                    File file27 = new File(str29);
                    String str30 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SendVid");
                    File file28 = new File(str30);
                    String str31 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Bittube");
                    File file29 = new File(str31);
                    String str32 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/SnackVideo");
                    File file30 = new File(str32);
                    String str33 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Funimate");
                    File file31 = new File(str33);
                    String str34 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Byte");
                    File file32 = new File(str34);
                    String str35 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/MXTakatak");
                    File file33 = new File(str35);
                    String str36 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK");
                    File file34 = new File(str36);
                    String str37 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/raask");
                    File file35 = new File(str37);
                    String str38 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/OJOO");
                    File file36 = new File(str38);
                    String str39 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IMGUR");
                    File file37 = new File(str39);
                    String str40 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/TUMBLR");
                    File file38 = new File(str40);
                    String str41 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/IMDB");
                    File file39 = new File(str41);
                    String str42 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Pinterest");
                    File file40 = new File(str42);
                    String str43 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/Flickr");
                    File file41 = new File(str43);
                    String str44 = StorageUtils.getBasePath(activity2) + Intrinsics.stringPlus("VideoDownloader", "/MOJ");
                    File file42 = new File(str44);
                    // Arguments are the link, the relative folder with slashes at both ends,
                    // hostActivity, and the file name. The returned long identifies the download
                    // and is handed to the callback below. If this call throws, the dialog is not
                    // hidden here and only showDownloadError runs.
                    long downloadId = new FileDownloader(this.activity).download(str2, vimeoDir, hostActivity, string + currentTimeMillis + ".mp4");
                    // The dialog is hidden only once download has returned, so it stays visible
                    // for the whole lookup and queueing step.
                    this.progressDialog.hide();
                    Activity activity4 = hostActivity;
                    // hostActivity is checked twice, once as the toast context and once for the
                    // message resource. A null value throws here, after the download was already
                    // queued, and ends in showDownloadError.
                    Intrinsics.checkNotNull(activity4);
                    Activity activity5 = hostActivity;
                    Intrinsics.checkNotNull(activity5);
                    // Toasty.success with a short duration and true for the icon argument shows
                    // the "download started" message in Toasty's success style.
                    Toasty.success(activity4, activity5.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    // Without a callback this throws after the toast was shown. The catch then
                    // also calls showDownloadError, so both messages can appear for one download.
                    Intrinsics.checkNotNull(downloadCallback);
                    // The id from FileDownloader.download is passed on unchanged, so the receiver
                    // can match later events to this download.
                    downloadCallback.onDownloadStarted(downloadId);
                    // Returning here is what keeps a successful run from reaching the
                    // showDownloadError call that follows the if blocks.
                    return;
                }
            }
            // Reached only when the link is empty or null.
            showDownloadError();
        } catch (Exception e2) {
            // The exception is not logged or rethrown. Only the generic error path runs, whatever
            // the cause.
            showDownloadError();
        }
    }

    /**
     * objArr must be a String[] holding at least one element, the page URL. A different array type
     * or an empty array throws before the try, and neither error is caught here.
     */
    @Override
    public Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        try {
            // Jsoup.connect only configures the request. Nothing is sent until post() is called
            // below.
            Connection connection = Jsoup.connect("https://www.expertsphp.com/instagram-reels-downloader.php");
            String str = strArr[0];
            // The cast relies on Jsoup.connect returning jsoup's HttpConnection implementation.
            // Both names refer to the same connection object.
            HttpConnection htmlConnection = (HttpConnection) connection;
            // The page URL is sent as a form field named "url". The form reply is expected to
            // contain the download anchor that onPostExecute searches for.
            htmlConnection.data("url", str);
            // Sets a minimal browser-style user agent on the request.
            htmlConnection.userAgent("Mozilla");
            // post() sends the form, parses the reply as HTML and stores it in the inherited
            // document field. jsoup throws an IOException subtype for network failures and, by
            // default, for non-success HTTP statuses. Both reach the catch below.
            document = htmlConnection.post();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed request returns null, which onPostExecute turns into showDownloadError.
            return null;
        }
        // The Document is read back from the inherited field instead of a local variable.
        // checkNotNull would throw if that field were null, and the throw would not be caught in
        // this method.
        Document result = document;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
