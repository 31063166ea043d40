/*
 * Resolves a video link from a fetched web page and hands it to the file downloader.
 * doInBackground fetches and parses the page at the given URL with Jsoup, and its Document result
 * goes to onPostExecute. That method reads the page's og:video meta tag, names the output file
 * from a string resource suffix plus the current time in milliseconds, and queues the download
 * under the /VideoDownloader/chingari/ folder. On success it hides the progress dialog, shows a
 * success toast and reports the download id to the callback; an empty link, a null page or any
 * exception leads to showDownloadError instead. The hostActivity, progressDialog, sourceUrl,
 * document and callback fields that both steps share are inherited.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;
import java.io.IOException;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import static java.util.Objects.requireNonNull;

/**
 * Download task for pages that expose their video through an og:video meta tag, run as a
 * background fetch followed by a result step on the caller's side.
 */
public final class ChingariDownloadTask extends BaseDownloadTask {

    /**
     * Same Activity as the one given to the superclass; this class uses it for the storage base
     * path and to build the FileDownloader.
     */
    public final Activity activity;

    /**
     * A null activity fails here with a NullPointerException, before the superclass sees it;
     * callback is passed on unchecked and only tested for null when a download id is reported.
     */
    public ChingariDownloadTask(Activity activity, DownloadCallback callback) {
        super(requireNonNull(activity), callback);
        this.activity = activity;
    }

    /**
     * Takes the parsed page, or null when the fetch failed, and either queues a download or shows
     * the download error; every failure path, including thrown exceptions, ends in
     * showDownloadError.
     */
    @Override
    public void onPostExecute(Document document) {
        try {
            // When a page has several og:video tags, the last one wins. If there are none, last()
            // yields null and the attr call throws, which the catch at the end turns into
            // showDownloadError. A null document fails the same way through requireNonNull.
            setSourceUrl(requireNonNull(document).select("meta[property=\"og:video\"]").last().attr("content"));

            // The test reads the sourceUrl field rather than the attribute value itself; an empty
            // string and null both go to the error branch.
            if (!"".equals(sourceUrl) && sourceUrl != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // A null hostActivity throws here and is handled by the catch below, so no file
                // name is built without it.
                stringBuilder.append(requireNonNull(hostActivity).getResources().getString(R.string.Chingari_Suffix));
                stringBuilder.append(System.currentTimeMillis());
                stringBuilder.append(".mp4");
                // The name is the resource suffix, then the millisecond clock, then ".mp4"; for a
                // clock of 1234567890123 it ends in "1234567890123.mp4", so downloads started in
                // different milliseconds get distinct names.
                String FileName = stringBuilder.toString();
                String filePath;
                // With no activity, no folder path is chosen and no download is queued, so id
                // below stays null and the callback is not told of a download.
                if (activity == null) {
                    filePath = null;
                } else {
                    // Folder paths for every supported source; only the Chingari one is used here.
                    String FbFileName = '/' + "VideoDownloader" + "/Facebook/";
                    String InstaFileName = '/' + "VideoDownloader" + "/Insta/";
                    String likeeFileName = '/' + "VideoDownloader" + "/Likee/";
                    String roposoFileName =  '/' + "VideoDownloader" + "/Roposo/";
                    String shareChatFileName =  '/' + "VideoDownloader" + "/ShareChat/";
                    String tikTokFileName =  '/' + "VideoDownloader" + "/TikTok/";
                    String twitterFileName=  '/'+ "VideoDownloader" + "/Twitter/";
                    String gDriveFileName =  '/' + "VideoDownloader" + "/GDrive/";
                    String dailyMotionName = '/' + "VideoDownloader" + "/dailymotion/";
                    String vimeoFileName = '/' + "VideoDownloader" + "/vimeo/";
                    String chingariFileName = '/' + "VideoDownloader" + "/chingari/";
                    String rizzleFileName = '/' + "VideoDownloader" + "/Rizzle/";
                    String joshFileName = '/' + "VideoDownloader" + "/Josh/";
                    String ziliFileName = '/' + "VideoDownloader" + "/Zili/";
                    String mitronFileName = '/' + "VideoDownloader" + "/Mitron/";
                    String trellFileName = '/' + "VideoDownloader" + "/Trell/";
                    String dubsmashFileName = '/' + "VideoDownloader" + "/Dubsmash/";
                    String trillerFileName = '/' + "VideoDownloader" + "/Triller/";
                    String boloFileName = '/' + "VideoDownloader" + "/BoloIndya/";
                    String hindFileName = '/' + "VideoDownloader" + "/Hind/";
                    String ifunnyFileName = '/' + "VideoDownloader" + "/IFUNNY/";
                    String mediafireFileName = '/' + "VideoDownloader" + "/Mediafire/";
                    String okruFileName = '/' + "VideoDownloader" + "/OKRU/";
                    String vkFileName = '/' + "VideoDownloader" + "/VK/";
                    String solidFileName = '/' + "VideoDownloader" + "/SolidFiles/";
                    String vidozaFileName = '/' + "VideoDownloader" + "/Vidoza/";
                    String sendVidFileName = '/' + "VideoDownloader" + "/SendVid/";
                    String bittubeFileName = '/' + "VideoDownloader" + "/Bittube/";
                    String snackVideoFileName = '/' + "VideoDownloader" + "/SnackVideo/";
                    String funniMateFileName = '/' + "VideoDownloader" + "/Funimate/";
                    String byteFileName = '/' + "VideoDownloader" + "/Byte/";
                    String mxtkFileName = '/' + "VideoDownloader" + "/MXTakatak/";
                    String fairToKFileName = '/' + "VideoDownloader" + "/FAIRTOK/";
                    String raaskFileName = '/' + "VideoDownloader" + "/raask/";
                    String ojooFileName = '/' + "VideoDownloader" + "/OJOO/";
                    String imgurFileName = '/' + "VideoDownloader" + "/IMGUR/";
                    String tumblrFileName = '/' + "VideoDownloader" + "/TUMBLR/";
                    String imdbFileName = '/' + "VideoDownloader" + "/IMDB/";
                    String pinterestFileName = '/' + "VideoDownloader" + "/Pinterest/";
                    String flickerFileName = '/' + "VideoDownloader" + "/Flickr/";
                    String mojFileName = '/' + "VideoDownloader" + "/MOJ/";
                    String dir;

                    // Each pair below rebuilds dir as the storage base path plus one per-source
                    // folder name and wraps it in a File; new File only forms a path object and
                    // does not touch the disk.
                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Facebook";
                    File folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Insta";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/TikTok";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Twitter";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Whatsapp";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Likee";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/ShareChat";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Roposo";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/GDrive";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/dailymotion";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/vimeo";
                    folder = new File(dir);

                    // The lowercase "chingari" folder name here matches the one in
                    // chingariFileName.
                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/chingari";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/rizzle";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Josh";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Zili";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Mitron";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Trell";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Dubsmash";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Triller";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/BoloIndya";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Hind";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IFUNNY";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Mediafire";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/OKRU";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/VK";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SolidFiles";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Vidoza";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SendVid";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Bittube";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SnackVideo";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Funimate";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Byte";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/MXTakatak";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/FAIRTOK";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/raask";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/OJOO";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IMGUR";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/TUMBLR";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IMDB";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Pinterest";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Flickr";
                    folder = new File(dir);

                    dir = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/MOJ";
                    folder = new File(dir);

                    // A relative folder with a leading and trailing slash; the folder and the file
                    // name go to the downloader as separate arguments.
                    filePath = chingariFileName;
                }

                // The Long returned by download is the id later handed to the callback; both the
                // activity and hostActivity are passed in.
                Long id = activity == null ? null : new FileDownloader(activity).download(sourceUrl, filePath, hostActivity, FileName);
                // The dialog is hidden and the success toast is shown whether or not an id came
                // back.
                progressDialog.hide();
                Toasty.success(requireNonNull(hostActivity), requireNonNull(hostActivity).getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();

                // The callback hears of the download only when an id exists; a null callback with
                // a non-null id throws and ends in showDownloadError.
                if (id != null)
                    requireNonNull(callback).onDownloadStarted(id);
            } else {
                showDownloadError();
            }

        } catch (Exception e) {
            // Catches everything thrown above, including the NullPointerExceptions from the
            // requireNonNull checks and from a missing og:video tag, so a failed parse or download
            // request never escapes this method.
            showDownloadError();
        }
    }

    /**
     * Fetches the page over HTTP and parses it into a Jsoup Document.
     */
    @Override
    public Document doInBackground(String... strings) {

        try {
            // strings[0] must be the page URL. On IOException, null goes to onPostExecute, which
            // shows the download error.
            document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The parsed page is kept in the inherited document field as well as returned, and the
        // null check makes a null page fail here rather than later.
        return requireNonNull(document);
    }
}
