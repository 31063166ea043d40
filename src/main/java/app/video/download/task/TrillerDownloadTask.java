/*
 * Fetches a Triller page in the background, takes the src of the page's last video element, and
 * hands it to FileDownloader to save as a timestamped .mp4 under VideoDownloader/Triller.
 * doInBackground takes the page URL as its first argument, removes every hyphen from it and parses
 * the page with Jsoup into the document field held by the base task. onPostExecute then reads that
 * result, turns a protocol-relative address into an https one, and starts the download only when
 * an activity is present and the URL is non-empty. On success it hides the progress dialog, shows
 * a success toast and passes the download id to the callback. A missing video element, an empty
 * URL, a null id or any thrown exception ends in showDownloadError instead.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;

/**
 * Download and Parse Triller Document.
 */
public final class TrillerDownloadTask extends BaseDownloadTask
{
    /**
     * The same activity given to the base constructor, kept here so onPostExecute can check it for
     * null and pass it to StorageUtils and FileDownloader.
     */
    public final Activity activity;

    // constructor to init callback
    public TrillerDownloadTask(Activity activity, DownloadCallback callback) {
        // The base task receives the activity and callback; the later code reads the inherited
        // hostActivity, callback, progressDialog and document.
        super(activity, callback);
        // Save activity
        this.activity = activity;
    }

    /**
     * Only strings[0] is read and cast to String, so the first argument must be the page URL as a
     * String; a different type or an empty array throws inside the try and is only printed.
     */
    @Override
    public Object doInBackground(Object... strings) {

        // Any failure, such as a network error or bad URL, is caught and printed, so the method
        // still returns whatever the document field held before this call.
        try {

            /**
             * download the page
             */

            // get video url as string
            final String url = (String) strings[0];

            // parse url
            document = Jsoup.connect(url.replace("-", "")).get();
        } catch (Exception e) {

            // print error
            e.printStackTrace();
        }

        // The returned Document is what onPostExecute receives as result.
        return document;
    }

    /**
     * Every failure on this path, including a null result or a page with no video element, ends in
     * showDownloadError, because the whole body sits in one try block that catches Exception.
     */
    @Override
    public void onPostExecute(Document result)
    {
        // In Jsoup, select("video").last() gives null when the page has no video element, and
        // calling attr on it then throws into the catch below. When the element has no src
        // attribute, attr returns an empty string, which the empty check further down rejects.
        try {

            /**
             * Grab and save url.
             */

            // find video url
            final String url = result.select("video").last().attr("src");
            // The URL is stored through the base setter and read back through the sourceUrl field
            // in the checks that follow.
            setSourceUrl(url);

            /**
             * Some website return https url using only double slash like //www.example.com.
             * Such type url is not acceptable for download and that's why app need to
             * attach only "https:" to existing url.
             */
            if (sourceUrl.startsWith("//")) {

                setSourceUrl("https:" + sourceUrl);
            }

            /**
             * If all go right then initiate download.
             * Otherwise show download error message.
             */
            if (!"".equals(sourceUrl)) {

                /**
                 * Start download.
                 */
                if (sourceUrl != null) {

                    // Keeps the final, normalised URL in a local so the download call below uses
                    // exactly the value that passed the empty and null checks.
                    final String if_url = sourceUrl;

                    // The file name is the Triller_Suffix string resource, then the current time
                    // in milliseconds, then ".mp4"; with a time of 12345 it is the suffix followed
                    // by "12345.mp4". Two downloads in the same millisecond would get the same
                    // name.
                    StringBuilder builder = new StringBuilder();
                    String task = builder
                            .append(hostActivity.getResources().getString(R.string.Triller_Suffix))
                            .append(System.currentTimeMillis())
                            .append(".mp4")
                            .toString();

                    // Root folder name that every relative path below begins with.
                    String folder_main = "VideoDownloader";

                    // Stays null unless the download call inside the activity check runs and
                    // returns an id, so the null check below also covers a null activity.
                    Long id = null;


                    String folder_f = "/" + folder_main + "/Facebook/";
                    String folder_i = "/" + folder_main + "/Insta/";
                    String folder_l = "/" + folder_main + "/Likee/";
                    String folder_r = "/" + folder_main + "/Roposo/";
                    String folder_s = "/" + folder_main + "/ShareChat/";
                    String folder_k = "/" + folder_main + "/TikTok/";
                    String folder_t = "/" + folder_main + "/Twitter/";
                    String folder_d = "/" + folder_main + "/GDrive/";
                    String folder_dailymotion = "/" + folder_main + "/dailymotion/";
                    String folder_vimeo = "/" + folder_main + "/vimeo/";
                    String folder_chingari = "/" + folder_main + "/chingari/";
                    String folder_rizzle = "/" + folder_main + "/Rizzle/";
                    String folder_josh = "/" + folder_main + "/Josh/";
                    String folder_zili = "/" + folder_main + "/Zili/";
                    String folder_mitron = "/" + folder_main + "/Mitron/";
                    String folder_trell = "/" + folder_main + "/Trell/";
                    String folder_dubsmash = "/" + folder_main + "/Dubsmash/";
                    // Evaluates to "/VideoDownloader/Triller/", with a slash on both ends; this is
                    // the relative folder handed to FileDownloader.
                    String folder_triller = "/" + folder_main + "/Triller/";
                    String folder_boloindya = "/" + folder_main + "/BoloIndya/";
                    String folder_hind = "/" + folder_main + "/Hind/";
                    String folder_ifunny = "/" + folder_main + "/IFUNNY/";
                    String folder_mediafire = "/" + folder_main + "/Mediafire/";
                    String folder_okru = "/" + folder_main + "/OKRU/";
                    String folder_vk = "/" + folder_main + "/VK/";
                    String folder_solidfiles = "/" + folder_main + "/SolidFiles/";
                    String folder_vidoza = "/" + folder_main + "/Vidoza/";
                    String folder_sendvid = "/" + folder_main + "/SendVid/";
                    String folder_bittube = "/" + folder_main + "/Bittube/";
                    String folder_snackvideo = "/" + folder_main + "/SnackVideo/";
                    String folder_funimate = "/" + folder_main + "/Funimate/";
                    String folder_byte = "/" + folder_main + "/Byte/";
                    String folder_mxtakatak = "/" + folder_main + "/MXTakatak/";
                    String folder_fairtok = "/" + folder_main + "/FAIRTOK/";
                    String folder_raask = "/" + folder_main + "/raask/";
                    String folder_ojoo = "/" + folder_main + "/OJOO/";
                    String folder_imgur = "/" + folder_main + "/IMGUR/";
                    String folder_tumblr = "/" + folder_main + "/TUMBLR/";
                    String folder_imdb = "/" + folder_main + "/IMDB/";
                    String folder_pinterest = "/" + folder_main + "/Pinterest/";
                    String folder_flickr = "/" + folder_main + "/Flickr/";
                    String folder_moj = "/" + folder_main + "/MOJ/";

                    // FileDownloader is built from this activity, so no download is attempted
                    // without one.
                    if (activity != null) {


                        File StorageDir = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Facebook");

                        File StorageDir_insta = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Insta");

                        File StorageDir_TikTok = new File(StorageUtils.getStoragePath(activity)+folder_main+"/TikTok");

                        File StorageDir_twitter = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Twitter");

                        File StorageDir_whatsapp = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Whatsapp");

                        File StorageDir_likee = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Likee");

                        File StorageDir_sharechat = new File(StorageUtils.getStoragePath(activity)+folder_main+"/ShareChat");

                        File StorageDir_roposo = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Roposo");

                        File StorageDir_gdrive = new File(StorageUtils.getStoragePath(activity)+folder_main+"/GDrive");

                        File StorageDir_dailymotion = new File(StorageUtils.getStoragePath(activity)+folder_main+"/dailymotion");

                        File StorageDir_vimeo = new File(StorageUtils.getStoragePath(activity)+folder_main+"/vimeo");

                        File StorageDir_chingari = new File(StorageUtils.getStoragePath(activity)+folder_main+"/chingari");

                        File StorageDir_rizzle = new File(StorageUtils.getStoragePath(activity)+folder_main+"/rizzle");

                        File StorageDir_josh = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Josh");


                        File StorageDir_zili = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Zili");

                        File StorageDir_mitron = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Mitron");

                        File StorageDir_trell = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Trell");

                        File StorageDir_dubsmash = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Dubsmash");

                        File StorageDir_triller = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Triller");

                        File StorageDir_boloindya = new File(StorageUtils.getStoragePath(activity)+folder_main+"/BoloIndya");

                        File StorageDir_hind = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Hind");

                        File StorageDir_ifunny = new File(StorageUtils.getStoragePath(activity)+folder_main+"/IFUNNY");

                        File StorageDir_mediafire = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Mediafire");

                        File StorageDir_okru = new File(StorageUtils.getStoragePath(activity)+folder_main+"/OKRU");

                        File StorageDir_vk = new File(StorageUtils.getStoragePath(activity)+folder_main+"/VK");

                        File StorageDir_solidfiles = new File(StorageUtils.getStoragePath(activity)+folder_main+"/SolidFiles");

                        File StorageDir_vidoza = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Vidoza");

                        File StorageDir_sendvid = new File(StorageUtils.getStoragePath(activity)+folder_main+"/SendVid");

                        File StorageDir_bittube = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Bittube");

                        File StorageDir_snackvideo = new File(StorageUtils.getStoragePath(activity)+folder_main+"/SnackVideo");

                        File StorageDir_funimate = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Funimate");

                        File StorageDir_byte = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Byte");

                        File StorageDir_mxtakatak = new File(StorageUtils.getStoragePath(activity)+folder_main+"/MXTakatak");

                        File StorageDir_fairtok = new File(StorageUtils.getStoragePath(activity)+folder_main+"/FAIRTOK");

                        File StorageDir_raask = new File(StorageUtils.getStoragePath(activity)+folder_main+"/raask");

                        File StorageDir_ojoo = new File(StorageUtils.getStoragePath(activity)+folder_main+"/OJOO");

                        File StorageDir_imgur = new File(StorageUtils.getStoragePath(activity)+folder_main+"/IMGUR");

                        File StorageDir_tumblr = new File(StorageUtils.getStoragePath(activity)+folder_main+"/TUMBLR");

                        File StorageDir_imdb = new File(StorageUtils.getStoragePath(activity)+folder_main+"/IMDB");

                        File StorageDir_pinterest = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Pinterest");

                        File StorageDir_flickr = new File(StorageUtils.getStoragePath(activity)+folder_main+"/Flickr");

                        File StorageDir_moj = new File(StorageUtils.getStoragePath(activity)+folder_main+"/MOJ");


                        // Starts the download of if_url into the Triller folder under the name
                        // built above and returns its id as a Long.
                        id = new FileDownloader(activity).download(if_url, folder_triller, hostActivity, task);
                    }

                    // without an activity no download was started
                    if (id == null) {
                        // Reached when the activity was null or the downloader returned no id.
                        showDownloadError();
                        // Returning here stops the success steps below, so the dialog, toast and
                        // callback never see a missing id.
                        return;
                    }

                    // hide progress
                    progressDialog.hide();


                    // The success toast is shown through the host activity with the
                    // downloadstarted string resource, a short duration and its icon flag set to
                    // true.
                    Toasty.success(hostActivity, hostActivity.getResources().getString(R.string.downloadstarted),
                                  Toast.LENGTH_SHORT, true).show();

                    // The caller learns the id of the started download only on this path.
                    callback.onDownloadStarted(id);
                    // Returning here keeps the shared showDownloadError call below from running
                    // after a successful start.
                    return;
                }
            }

            // show error message
            showDownloadError();
        } catch (Exception e) {

            // show error message
            showDownloadError();
        }
    }
}
