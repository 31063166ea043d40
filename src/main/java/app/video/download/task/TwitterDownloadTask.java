/*
 * Resolves a tweet link into a direct video URL and starts a file download for it. doInBackground
 * sends the link as the url query parameter to an external downloader page and keeps the parsed
 * HTML in the inherited document field. onPostExecute then takes the href of the last download
 * anchor on that page and hands it to FileDownloader under the Twitter folder with a time-stamped
 * .mp4 name. The returned download id goes to the callback, while a missing page, missing anchor,
 * empty or null link, or any exception ends in showDownloadError instead.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.util.StorageUtils;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.core.callback.DownloadCallback;
import es.dmoral.toasty.Toasty;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.File;
import java.io.IOException;

/**
 * The work is split across two overrides: the network fetch and parse happen in doInBackground,
 * and onPostExecute reads the resulting Document and starts the download.
 */
public final class TwitterDownloadTask extends BaseDownloadTask {
    /**
     * Holds the same Activity given to the constructor; it builds the FileDownloader and the
     * storage base paths, while the toast and the download call also use the inherited
     * hostActivity.
     */
    public final Activity activity;

    /**
     * The Activity c is passed to the base class and also kept in activity; the callback is what
     * later receives the download id.
     */
    public TwitterDownloadTask(Activity c, DownloadCallback callback) {
        super(c, callback);
        this.activity = c;
    }

    /**
     * Each failure path here ends in showDownloadError, and the callback is reached only when
     * FileDownloader.download returns without throwing.
     */
    @Override
    public void onPostExecute(Document document) {
        try {
            // The selector matches anchors that carry a download attribute, whatever its value.
            Elements links = document.select("a[download]");
            // Only the last matching anchor is used; when nothing matches, last() returns null and
            // the attr call below throws, which the catch block turns into showDownloadError.
            Element lastLink = links.last();
            // attr returns an empty string when the anchor has no href, which the emptiness check
            // below rejects.
            String href = lastLink.attr("href");
            setSourceUrl(href);
            // The checks that follow read the value back from sourceUrl after setSourceUrl, not
            // href directly.
            if (!"".equals(this.sourceUrl)) {
                String url = this.sourceUrl;
                // A null sourceUrl gets the same error handling as an empty one.
                if (url == null) {
                    showDownloadError();
                } else {
                    Activity context = this.hostActivity;
                    // The resource string becomes the file-name prefix.
                    String suffix = context.getResources().getString(R.string.Twitter_Suffix);
                    // The millisecond timestamp keeps successive file names apart: a suffix of
                    // "tw_" and a time of 1234567890123 produce "tw_1234567890123.mp4".
                    long currentTimeMillis = System.currentTimeMillis();
                    String facebookDir = "/" + "VideoDownloader" + "/Facebook/";
                    String instaDir = "/" + "VideoDownloader" + "/Insta/";
                    String likeeDir = "/" + "VideoDownloader" + "/Likee/";
                    String roposoDir = "/" + "VideoDownloader" + "/Roposo/";
                    String shareChatDir = "/" + "VideoDownloader" + "/ShareChat/";
                    String tikTokDir = "/" + "VideoDownloader" + "/TikTok/";
                    // This relative folder, not a File object, is what the download call receives
                    // as its target directory.
                    String twitterDir = "/" + "VideoDownloader" + "/Twitter/";
                    String GFileDir = "/" + "VideoDownloader" + "/GDrive/";
                    String dailyMotionDir = "/" + "VideoDownloader" + "/dailymotion/";
                    String vimeoDir = "/" + "VideoDownloader" + "/vimeo/";
                    String chingariDir="/" + "VideoDownloader" + "/chingari/";
                    String rizzleDir="/" + "VideoDownloader" + "/Rizzle/";
                    /*For Josh*/
                    String joshDir="/" + "VideoDownloader" + "/Josh/";
                    String ziliDir="/" + "VideoDownloader" + "/Zili/";
                    String mitronDir="/" + "VideoDownloader" + "/Mitron/";
                    String trellDir="/" + "VideoDownloader" + "/Trell/";
                    String dubsmashDir="/" + "VideoDownloader" + "/Dubsmash/";
                    String trillerDir="/" + "VideoDownloader" + "/Triller/";
                    String boloIndyaDir="/" + "VideoDownloader" + "/BoloIndya/";
                    String hindDir="/" + "VideoDownloader" + "/Hind/";
                    String ifunnyDir="/" + "VideoDownloader" + "/IFUNNY/";
                    String mediafireDir="/" + "VideoDownloader" + "/Mediafire/";
                    String okruDir="/" + "VideoDownloader" + "/OKRU/";
                    String vkDir="/" + "VideoDownloader" + "/VK/";
                    String solidFilesDir="/" + "VideoDownloader" + "/SolidFiles/";
                    String vidozaDir="/" + "VideoDownloader" + "/Vidoza/";
                    String sendVidDir="/" + "VideoDownloader" + "/SendVid/";
                    String bittubeDir="/" + "VideoDownloader" + "/Bittube/";
                    /*For SnackVideo*/
                    String SnackVideoDir="/" + "VideoDownloader" + "/SnackVideo/";
                    String funimateDir="/" + "VideoDownloader" + "/Funimate/";
                    String byteDir="/" + "VideoDownloader" + "/Byte/";
                    String mxTakatakDir="/" + "VideoDownloader" + "/MXTakatak/";
                    String fairtokDir="/" + "VideoDownloader" + "/FAIRTOK/";
                    String raaskDir="/" + "VideoDownloader" + "/raask/";
                    String ojooDir="/" + "VideoDownloader" + "/OJOO/";
                    String imgurDir="/" + "VideoDownloader" + "/IMGUR/";
                    String tumblrDir="/" + "VideoDownloader" + "/TUMBLR/";
                    String imdbDir="/" + "VideoDownloader" + "/IMDB/";
                    String pinterestDir="/" + "VideoDownloader" + "/Pinterest/";
                    String flickrDir="/" + "VideoDownloader" + "/Flickr/";
                    String mojDir="/" + "VideoDownloader" + "/MOJ/";
                    /*Download folder for Facebook*/
                    Activity host=this.activity;
                    File FacebookPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Facebook");
                    /*Download folder for Insta*/
                    File InstaPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Insta");
                    /*Download folder for TIKTOK*/
                    File TikTokPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/TikTok");
                    /*Download folder for Twitter*/
                    File TwitterPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Twitter");
                    /*Download folder for Whatsapp*/
                    File WhatsappPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Whatsapp");
                    /*Download folder for Likee*/
                    File LikeePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Likee");
                    /*Download folder for ShareChat*/
                    File ShareChatPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/ShareChat");
                    /*Download folder for Roposo*/
                    File RoposoPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Roposo");
                    File GFilePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/GDrive");
                    /*dailymotion*/
                    File dailyMotionPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/dailymotion");
                    /*vimeo*/
                    File vimeoPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/vimeo");
                    File chingariPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/chingari");
                    File rizzlePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/rizzle");
                    File joshPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Josh");
                    File ziliPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Zili");
                    File mitronPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Mitron");
                    File trellPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Trell");
                    File dubsmashPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Dubsmash");
                    File trillerPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Triller");
                    File boloIndyaPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/BoloIndya");
                    File hindPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Hind");
                    File ifunnyPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/IFUNNY");
                    File mediafirePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Mediafire");
                    File okruPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/OKRU");
                    File vkPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/VK");
                    File solidFilesPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/SolidFiles");
                    File vidozaPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Vidoza");
                    File sendVidPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/SendVid");
                    File bittubePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Bittube");
                    /*File path folder for snackVideo*/
                    File snackVideoPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/SnackVideo");
                    File funimatePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Funimate");
                    File bytePath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Byte");
                    File mxTakatakPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/MXTakatak");
                    File fairtokPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/FAIRTOK");
                    File raaskPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/raask");
                    File ojooPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/OJOO");
                    File imgurPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/IMGUR");
                    File tumblrPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/TUMBLR");
                    File imdbPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/IMDB");
                    File pinterestPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Pinterest");
                    File flickrPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/Flickr");
                    File mojPath = new File(StorageUtils.getBasePath(host) + "VideoDownloader" + "/MOJ");
                    // The call receives the resolved URL, the relative Twitter folder, the host
                    // activity and the built file name, and returns a long id that is handed to
                    // the callback.
                    long id = (new FileDownloader(this.activity)).download(url, twitterDir, this.hostActivity,suffix+currentTimeMillis+".mp4");
                    // The progress dialog is hidden only on this success path.
                    this.progressDialog.hide();
                    Toasty.success(this.hostActivity, this.hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    // Reached only after download returns, so a throwing download never reports an
                    // id.
                    this.callback.onDownloadStarted(id);
                }
            } else {
                // Covers an empty href, for example an anchor that has a download attribute but no
                // href.
                showDownloadError();
            }
        } catch (Exception e) {
            // Catches everything thrown above, including the null anchor, a resource lookup
            // failure, and errors from the downloader, so the task always ends with either a
            // started download or an error message.
            this.showDownloadError();
        }
    }

    /**
     * Runs the network request off the UI thread and returns the parsed page for onPostExecute.
     */
    @Override
    public Object doInBackground(Object[] params) {
        // params must be a String[] whose first element is the tweet link. A different array type
        // fails this cast outside the try block. An empty array fails at strings[0], and because
        // that is not an IOException it is not caught here either.
        String[] strings = (String[])params;

        try {
            // The link is not fetched directly; it is sent to an external downloader page whose
            // HTML is expected to contain the download anchors.
            Connection connection = Jsoup.connect("https://www.savetweetvid.com/downloader");
            // The cast relies on Jsoup.connect returning its HttpConnection implementation.
            HttpConnection httpConnection = (HttpConnection)connection;
            // On a GET request, Jsoup encodes data pairs into the query string, so the tweet link
            // travels URL-encoded as the url parameter.
            httpConnection.data("url", strings[0]);
            // A browser-like user agent is sent with the request in place of the library default.
            httpConnection.userAgent("Mozilla");
            // get performs the request and parses the response into a Document; if it throws, the
            // field keeps whatever value it held before.
            this.document = httpConnection.get();
        } catch (IOException e) {
            // The IOException is printed and swallowed, so the caller sees failure only through
            // the returned value.
            e.printStackTrace();
        }

        // May be null when the request failed; onPostExecute then reports the error.
        return this.document;
    }
}
