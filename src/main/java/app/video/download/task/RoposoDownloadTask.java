/*
 * Turns a page URL into a started video download in two steps: doInBackground fetches and parses
 * the page, and onPostExecute takes that parsed Document as its input. onPostExecute reads the
 * content of the last og:video meta tag and stores it through setSourceUrl. It then reads the
 * sourceUrl field back and passes it to FileDownloader with the relative folder
 * "/VideoDownloader/Roposo/" and a timestamped .mp4 name. On success it hides the progress dialog,
 * shows a toast and reports the download id to the callback. An empty URL, or any exception on the
 * way, ends in showDownloadError instead.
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

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Loads a page, reads the video URL from its og:video meta tag and downloads it into the Roposo folder.
 */
public final class RoposoDownloadTask extends BaseDownloadTask {

    /**
     * The same Activity the constructor hands to the base class; this subclass uses it for the
     * storage base path and to construct FileDownloader, while resources, toasts and the download
     * call's context argument go through hostActivity.
     */
    public final Activity activity;

    /**
     * Keeps the activity locally as well as passing it and the callback on, so the fields above
     * are set before any download step runs.
     */
    public RoposoDownloadTask(final Activity c, final DownloadCallback callback) {
        super(c, callback);
        this.activity = c;
    }

    @Override
    public void onPostExecute(Document document) {
        try {
            // When several og:video tags exist, last() picks the final one; when none exist
            // jsoup's last() yields null and the attr call throws, landing in the catch below; a
            // tag without a content attribute yields "" from attr, which the check below rejects.
            setSourceUrl(document.select("meta[property=\"og:video\"]").last().attr("content"));
            // The check reads the field rather than the attr result. Putting the literal first
            // keeps equals itself from throwing on null, so both the empty and the null case reach
            // the else branch.
            if (!"".equals(sourceUrl) && sourceUrl != null) {
                // Fixes the URL in a local before the long run of path building, so the download
                // call uses the value checked just above.
                String sourceUrlLocal = sourceUrl;

                // The site suffix from resources becomes the start of the saved file name.
                String app_name = hostActivity.getResources().getString(R.string.Roposo_Suffix);
                // Milliseconds since the epoch, appended after the suffix so each run produces a
                // different name, e.g. suffix "R" and 12345 give "R12345.mp4".
                final long date = System.currentTimeMillis();

                // Paths for every supported site are built, but only the Roposo one is used below.
                final String root_Facebook = '/' + "VideoDownloader" + "/Facebook/";
                final String root_Insta = '/' + "VideoDownloader" + "/Insta/";
                final String root_Likee = '/' + "VideoDownloader" + "/Likee/";

                // A char plus a String concatenates, so this evaluates to
                // "/VideoDownloader/Roposo/", the relative folder handed to the downloader; the
                // base path is not prepended here.
                final String root_roposo = '/' + "VideoDownloader" + "/Roposo/";
                final String root_share = '/' + "VideoDownloader" + "/ShareChat/";
                final String root_tiktok = '/' + "VideoDownloader" + "/TikTok/";
                final String root_twitter = '/' + "VideoDownloader" + "/Twitter/";
                final String root_Whatsapp = '/' + "VideoDownloader" + "/GDrive/";
                final String root_dailymotion = '/' + "VideoDownloader" + "/dailymotion/";
                final String root_vimeo = '/' + "VideoDownloader" + "/vimeo/";
                final String root_chingari = '/' + "VideoDownloader" + "/chingari/";
                final String root_rizzle = '/' + "VideoDownloader" + "/Rizzle/";
                final String root_josh = '/' + "VideoDownloader" + "/Josh/";
                final String root_zili = '/' + "VideoDownloader" + "/Zili/";
                final String root_mitron = '/' + "VideoDownloader" + "/Mitron/";
                final String root_trell = '/' + "VideoDownloader" + "/Trell/";
                final String root_dubsmash = '/' + "VideoDownloader" + "/Dubsmash/";
                final String root_triller = '/' + "VideoDownloader" + "/Triller/";
                final String root_boloindya = '/' + "VideoDownloader" + "/BoloIndya/";
                final String root_hind = '/' + "VideoDownloader" + "/Hind/";
                final String root_ifunny = '/' + "VideoDownloader" + "/IFUNNY/";
                final String root_mediafire = '/' + "VideoDownloader" + "/Mediafire/";
                final String root_okru = '/' + "VideoDownloader" + "/OKRU/";
                final String root_vk = '/' + "VideoDownloader" + "/VK/";
                final String root_solidfiles = '/' + "VideoDownloader" + "/SolidFiles/";
                final String root_vidoza = '/' + "VideoDownloader" + "/Vidoza/";
                final String root_sendvid = '/' + "VideoDownloader" + "/SendVid/";
                final String root_bittube = '/' + "VideoDownloader" + "/Bittube/";
                final String root_snackvideo = '/' + "VideoDownloader" + "/SnackVideo/";
                final String root_funimate = '/' + "VideoDownloader" + "/Funimate/";
                final String root_byte = '/' + "VideoDownloader" + "/Byte/";
                final String root_mxtakatak = '/' + "VideoDownloader" + "/MXTakatak/";
                final String root_fairTok = '/' + "VideoDownloader" + "/FAIRTOK/";
                final String root_raask = '/' + "VideoDownloader" + "/raask/";
                final String root_ojoo = '/' + "VideoDownloader" + "/OJOO/";
                final String root_imgur = '/' + "VideoDownloader" + "/IMGUR/";
                final String root_tumblr = '/' + "VideoDownloader" + "/TUMBLR/";
                final String root_imdb = '/' + "VideoDownloader" + "/IMDB/";
                final String root_pinterest = '/' + "VideoDownloader" + "/Pinterest/";
                final String root_flickr = '/' + "VideoDownloader" + "/Flickr/";
                final String root_moj = '/' + "VideoDownloader" + "/MOJ/";

                final String dirPath_Facebook = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Facebook";
                final File projDir_Facebook = new File(dirPath_Facebook);
                final String dirPath_InstaGram = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Insta";
                final File projDir_Instagram = new File(dirPath_InstaGram);
                final String dirPath_Tiktok = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/TikTok";
                final File projDir_Tiktok = new File(dirPath_Tiktok);

                final String dirPath_Twitter = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Twitter";
                final File projDir_twitter = new File(dirPath_Twitter);
                final String dirPath_whatappstatus = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Whatsapp";
                final File projDir_Whatsapp = new File(dirPath_whatappstatus);
                final String dirPath_likee = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Likee";
                final File projDir_Likee = new File(dirPath_likee);
                final String dirPath_sharechat = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/ShareChat";
                final File projDir_sharechat = new File(dirPath_sharechat);

                final String dirPath_Roposo = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Roposo";
                final File projDir_Roposo = new File(dirPath_Roposo);

                final String dirPath_GDrive = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/GDrive";
                final File projDir_GDrive = new File(dirPath_GDrive);


                final String dirPath_dailymotion = StorageUtils.getBasePath(activity) + "VideoDownloader" + "/dailymotion";
                final File projDir_dailymotion = new File(dirPath_dailymotion);

                final String dirPath_vimeo = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/vimeo";
                final File projDir_vimeo = new File(dirPath_vimeo);

                final String dirPath_chingari= StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/chingari";
                final File projDir_chingari = new File(dirPath_chingari);

                final String dirPath_rizzle = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/rizzle";
                final File projDir_rizzle = new File(dirPath_rizzle);

                final String dirPath_josh = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Josh";
                final File projDir_josh = new File(dirPath_josh);

                final String dirPath_zili = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Zili";
                final File projDir_zili = new File(dirPath_zili);


                final String dirPath_mitron = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Mitron";
                final File projDir_mitron = new File(dirPath_mitron);

                final String dirPath_trell = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Trell";
                final File projDir_trell = new File(dirPath_trell);

                final String dirPath_dubsmash = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Dubsmash";
                final File projDir_dubsmash = new File(dirPath_dubsmash);

                final String dirPath_triller = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Triller";
                final File projDir_triller = new File(dirPath_triller);

                final String dirPath_boloindya = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/BoloIndya";
                final File projDir_boloindya = new File(dirPath_boloindya);

                final String dirPath_hind = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Hind";
                final File projDir_hind = new File(dirPath_hind);

                final String dirPath_ifunny = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/IFUNNY";
                final File projDir_ifunny = new File(dirPath_ifunny);

                final String dirPath_mediafire = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Mediafire";
                final File projDir_mediafire = new File(dirPath_mediafire);

                final String dirPath_okru = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/OKRU";
                final File projDir_okru = new File(dirPath_okru);

                final String dirPath_vk = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/VK";
                final File projDir_vk = new File(dirPath_vk);

                final String dirPath_solidfiles = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/SolidFiles";
                final File projDir_solidfiles = new File(dirPath_solidfiles);

                final String dirPath_vidoza = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Vidoza";
                final File projDir_vidoza = new File(dirPath_vidoza);

                final String dirPath_sendvid = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/SendVid";
                final File projDir_sendvid = new File(dirPath_sendvid);

                final String dirPath_bittube = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Bittube";
                final File projDir_bittube = new File(dirPath_bittube);

                final String dirPath_snackvideo = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/SnackVideo";
                final File projDir_snackvideo = new File(dirPath_snackvideo);

                final String dirPath_funimate = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Funimate";
                final File projDir_funimate = new File(dirPath_funimate);

                final String dirPath_byte = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Byte";
                final File projDir_byte = new File(dirPath_byte);

                final String dirPath_mxtakatak = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/MXTakatak";
                final File projDir_mxtakatak = new File(dirPath_mxtakatak);

                final String dirPath_fairTok = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/FAIRTOK";
                final File projDir_fairTok = new File(dirPath_fairTok);

                final String dirPath_raask = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/raask";
                final File projDir_raask = new File(dirPath_raask);

                final String dirPath_ojoo = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/OJOO";
                final File projDir_ojoo = new File(dirPath_ojoo);

                final String dirPath_imgur = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/IMGUR";
                final File projDir_imgur = new File(dirPath_imgur);

                final String dirPath_tumblr = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/TUMBLR";
                final File projDir_tumblr = new File(dirPath_tumblr);

                final String dirPath_imdb = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/IMDB";
                final File projDir_imdb = new File(dirPath_imdb);

                final String dirPath_pinterest = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Pinterest";
                final File projDir_pinterest = new File(dirPath_pinterest);

                final String dirPath_flickr = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/Flickr";
                final File projDir_flickr = new File(dirPath_flickr);

                final String dirPath_moj = StorageUtils.getBasePath(activity) + "VideoDownloader"+ "/MOJ";
                final File projDir_moj = new File(dirPath_moj);

                // The downloader receives the checked URL, the relative Roposo folder,
                // hostActivity and the built file name. The id it returns is the only value passed
                // on to the callback, and if this call throws, none of the three steps below run.
                long id = new FileDownloader(activity).download(sourceUrlLocal, root_roposo, hostActivity, app_name + date + ".mp4");

                // The dialog is hidden only on this success path; the error paths hand everything
                // to showDownloadError.
                progressDialog.hide();
                // The toast text comes from the downloadstarted string resource and is shown with
                // Toasty's success style and its icon enabled.
                Toasty.success(hostActivity, hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                // The callback fires last, after the UI has been updated, and gets the id from the
                // download call so the caller can track that download.
                callback.onDownloadStarted(id);

            } else {
                // Reached when the og:video content is empty or the field is null, so no download
                // is attempted.
                showDownloadError();
            }

        } catch (Exception e) {
            // Catching Exception covers the null from a missing meta tag, a null document from a
            // failed fetch, resource lookups and the download call itself; every such failure
            // gives the same error display and the callback is not told.
            showDownloadError();
        }

    }

    /**
     * Only the first argument is read as the page URL. A call with no arguments throws
     * ArrayIndexOutOfBoundsException, which this method does not catch.
     */
    @Override
    public Document doInBackground(String... strings) {
        try {
            // Jsoup performs the HTTP GET and parses the HTML in one step, and the result goes
            // into the shared document field as well as being returned.
            document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            // Network failures and HTTP error statuses both arrive as IOException; the stack trace
            // is printed and the task yields null instead of a Document.
            e.printStackTrace();
            return null;
        }

        // A failed fetch returned null above, which onPostExecute turns into showDownloadError.
        Objects.requireNonNull(document);
        // Returns the same object now held in the field, which is the Document onPostExecute
        // receives.
        return document;
    }
}
