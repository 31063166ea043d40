/*
 * Fetches a web page with Jsoup, finds a poster image URL inside an embedded media template, and
 * derives a video URL from it to pass to the file downloader. doInBackground stores the parsed
 * page in the inherited document field and returns it. onPostExecute then receives that page,
 * records the derived address through setSourceUrl and starts a download under a time-based file
 * name. The download id goes back to the caller through DownloadCallback.onDownloadStarted.
 * Failures such as a failed fetch, a missing template or an empty source URL end in
 * showDownloadError.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VideoPageDownloadTask extends BaseDownloadTask {

    /**
     * The constructor's activity, kept alongside the base class's hostActivity; it is the context
     * given to FileDownloader when the download starts.
     */
    public final Activity activity;

    public VideoPageDownloadTask(Activity activity, DownloadCallback callback) {
        super(activity, callback);
        // The null check runs only after super has already received the activity, so a null
        // argument fails here after the base constructor has run.
        Intrinsics.checkNotNullParameter(activity, "c");
        this.activity = activity;
    }

    /**
     * Receives the page that doInBackground returned, or null if the fetch failed. Any exception
     * inside the try, including the null check on the next line, goes to the catch at the end.
     */
    @Override
    public void onPostExecute(Document document) {
        try {
            Intrinsics.checkNotNull(document);
            // Elements.first() returns null when no script element has that class, so .html() then
            // throws and the catch shows the error. Only the first matching script's contents are
            // searched.
            String code = document.select("script[class=\"js-media-template\"]").first().html();
            // Matches a video tag carrying a poster attribute in single or double quotes and
            // captures the unquoted value as group 1. For example, <video
            // poster='a/images/b_3.jpg'> yields a/images/b_3.jpg.
            Pattern p = Pattern.compile("<video[^>]+poster\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
            Matcher matcher = p.matcher(code);

            // Each match calls setSourceUrl again, so when the template holds several video tags
            // the last poster found decides the URL. With no match, setSourceUrl is never called
            // and sourceUrl keeps its earlier value.
            while (matcher.find()) {
                // Group 1 is the poster address without its surrounding quotes.
                String imgSrc = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(imgSrc, "imgSrc");
                // Example: ".../images/clip_3.jpg" becomes ".../videos/clip_1.mp4". Each replace
                // is case-sensitive and hits every occurrence anywhere in the URL, not just the
                // extension or the path segment.
                // The video URL is derived from the poster image URL
                String value = StringsKt.replace(StringsKt.replace(StringsKt.replace(imgSrc, "jpg", "mp4", false), "images", "videos", false), "_3", "_1", false);
                this.setSourceUrl(value);
            }

            // An empty source URL takes the error path here. A null one passes this test and is
            // caught by the null check below.
            if (Intrinsics.areEqual(sourceUrl, "")) {
                showDownloadError();
            } else {
                if (sourceUrl != null) {
                    Intrinsics.checkNotNull(hostActivity);
                    // The file name is this string resource followed by the current time in
                    // milliseconds and .mp4. For example, at time 1234 the name ends in 1234.mp4,
                    // so two downloads started in the same millisecond would get the same name.
                    String downloadToken = hostActivity.getResources().getString(R.string.Ifunny_Suffix);
                    long imageName = System.currentTimeMillis();

                    Activity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    String facebookPath = '/' + "VideoDownloader" + "/Facebook/";
                    String instaPath = '/' + "VideoDownloader" + "/Insta/";
                    String likeePath = '/' + "VideoDownloader" + "/Likee/";
                    String roposoPath = '/' + "VideoDownloader" + "/Roposo/";
                    String shareChatPath = '/' + "VideoDownloader" + "/ShareChat/";
                    String tiktokPath = '/' + "VideoDownloader" + "/TikTok/";
                    String twitterPath = '/' + "VideoDownloader" + "/Twitter/";
                    String gDrivePath = '/' + "VideoDownloader" + "/GDrive/";
                    String dailyMotionPath = '/' + "VideoDownloader" + "/dailymotion/";
                    String vimeoPath = '/' + "VideoDownloader" + "/vimeo/";
                    String chingariPath = '/' + "VideoDownloader" + "/chingari/";
                    String rizzlePath = '/' + "VideoDownloader" + "/Rizzle/";
                    String joshPath = '/' + "VideoDownloader" + "/Josh/";
                    String ziliPath = '/' + "VideoDownloader" + "/Zili/";
                    String mitronPath = '/' + "VideoDownloader" + "/Mitron/";
                    String trellPath = '/' + "VideoDownloader" + "/Trell/";
                    String dubsMashPath = '/' + "VideoDownloader" + "/Dubsmash/";
                    String trillerPath = '/' + "VideoDownloader" + "/Triller/";
                    String boloIndyaPath = '/' + "VideoDownloader" + "/BoloIndya/";
                    String hindPath = '/' + "VideoDownloader" + "/Hind/";
                    String ifunnyPath = '/' + "VideoDownloader" + "/IFUNNY/";
                    String mediafirePath = '/' + "VideoDownloader" + "/Mediafire/";
                    String okruPath = '/' + "VideoDownloader" + "/OKRU/";
                    String vkPath = '/' + "VideoDownloader" + "/VK/";
                    String solidfilePath = '/' + "VideoDownloader" + "/SolidFiles/";
                    String vidozaPath = '/' + "VideoDownloader" + "/Vidoza/";
                    String sendVidpath = '/' + "VideoDownloader" + "/SendVid/";
                    String bittubePath = '/' + "VideoDownloader" + "/Bittube/";
                    String snackvideoPath = '/' + "VideoDownloader" + "/SnackVideo/";
                    String funimatePath = '/' + "VideoDownloader" + "/Funimate/";
                    String bytePath = '/' + "VideoDownloader" + "/Byte/";
                    String mxtakatakpath = '/' + "VideoDownloader" + "/MXTakatak/";
                    String faitokPath = '/' + "VideoDownloader" + "/FAIRTOK/";
                    String raaskPath = '/' + "VideoDownloader" + "/raask/";
                    String ojooPath = '/' + "VideoDownloader" + "/OJOO/";
                    String imgurPath = '/' + "VideoDownloader" + "/IMGUR/";
                    String tumblrPath = '/' + "VideoDownloader" + "/TUMBLR/";
                    String imdbPath = '/' + "VideoDownloader" + "/IMDB/";
                    String pinterestPath = '/' + "VideoDownloader" + "/Pinterest/";
                    String flickrPath = '/' + "VideoDownloader" + "/Flickr/";
                    String mojPath = '/' + "VideoDownloader" + "/MOJ/";

                    File facebookapp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Facebook"));
                    File instaapp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Insta"));
                    File tiktokApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/TikTok"));
                    File twitterApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Twitter"));
                    File whatsapp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Whatsapp"));
                    File leekeeapp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Likee"));
                    File shareChatApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/ShareChat"));
                    File roposoApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Roposo"));
                    File gDriveApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/GDrive"));
                    File dailymotionApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/dailymotion"));
                    File vimeoApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/vimeo"));
                    File chingariApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/chingari"));
                    File rizzleApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/rizzle"));
                    File joshApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Josh"));
                    File ziliApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Zili"));
                    File mitronApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Mitron"));
                    File trellApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Trell"));
                    File dubsmashApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Dubsmash"));
                    File trillerApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Triller"));
                    File boloindyaApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/BoloIndya"));
                    File hindApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Hind"));
                    File ifunnyApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IFUNNY"));
                    File mediafireApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Mediafire"));
                    File okruApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/OKRU"));
                    File vkApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/VK"));
                    File solidFileApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SolidFiles"));
                    File vidozaApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Vidoza"));
                    File sendVidApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SendVid"));
                    File bittubeApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Bittube"));
                    File snackVideoApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SnackVideo"));
                    File funimateApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Funimate"));
                    File byteApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Byte"));
                    File mxTakatakApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/MXTakatak"));
                    File fairTokApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK"));
                    File raaskApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/raask"));
                    File ojooApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/OJOO"));
                    File imgurApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IMGUR"));
                    File tumblrApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/TUMBLR"));
                    File imdbApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IMDB"));
                    File pinterestApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Pinterest"));
                    File flikrApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Flickr"));
                    File mojApp = new File(StorageUtils.getRootPath(activity) + Intrinsics.stringPlus("VideoDownloader", "/MOJ"));
                    // Passes the source URL, one fixed relative folder string beginning with
                    // /VideoDownloader/, the host activity and the built file name. The returned
                    // id is what the callback receives below.
                    long downloadId = new FileDownloader(activity).download(sourceUrl, ifunnyPath, hostActivity, downloadToken + imageName + ".mp4");

                    // The progress dialog is hidden only on this success branch, before the toast
                    // and the callback.
                    progressDialog.hide();

                    Intrinsics.checkNotNull(hostActivity);
                    // Shows a short success toast with its icon enabled (the final true), using
                    // the host activity as context and a string resource as the text.
                    Toasty.success(hostActivity, hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    // A null callback throws here after download has already been called, and the
                    // catch below then shows the error even though the download call returned.
                    Intrinsics.checkNotNull(callback);
                    // Hands the id returned by FileDownloader.download to the caller so it can
                    // follow that download.
                    callback.onDownloadStarted(downloadId);
                } else {
                    showDownloadError();
                }
            }
        } catch (Exception e) {
            // Catches every exception from the steps above, such as a null document, a missing
            // template script or a failed resource lookup, and shows the same error.
            showDownloadError();
        }
    }

    /**
     * Only the first argument is used, as the page address. On an empty array, strings[0] throws
     * inside the try and null is returned.
     */
    @Override
    public Document doInBackground(String... strings) {
        // Throws if the varargs array itself is null. This check is outside the try, so that case
        // is not turned into a null return.
        Intrinsics.checkNotNullParameter(strings, "strings");
        try {
            // Jsoup.connect(...).get() performs an HTTP GET and parses the response. The page is
            // kept in the inherited document field as well as being returned.
            this.document = Jsoup.connect(strings[0]).get();

        } catch (Exception e) {
            // A failed fetch returns null, which onPostExecute turns into showDownloadError.
            e.printStackTrace();
            // A failed fetch returns null, and the null check in onPostExecute then sends it to
            // the catch, which calls showDownloadError.
            return null;
        }
        // Reads the page back from the field that was just set. The null check holds because
        // Jsoup's get either returns a document or throws.
        Document document = this.document;
        Intrinsics.checkNotNull(document);
        return document;

    }
}
