/*
 * Starts a video download from a web page. doInBackground fetches and parses the page at the given
 * URL. onPostExecute takes the content of the page's last og:video meta tag as the source URL,
 * builds a timestamped .mp4 file name and passes both, with the Byte folder path, to
 * FileDownloader. It then hides the progress dialog, shows a success toast and reports the
 * download id through the callback. The document, sourceUrl, hostActivity, progressDialog and
 * callback fields and the setSourceUrl and showDownloadError methods come from BaseDownloadTask,
 * and each failure path in onPostExecute ends in showDownloadError.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Adds only the page fetch and the og:video handling to BaseDownloadTask, and every download made
 * here lands in the Byte folder.
 */
public final class ByteDownloadTask extends BaseDownloadTask {
    /**
     * Holds the same activity given to the base constructor; this class uses it for storage paths
     * and FileDownloader, while resource lookups and toasts go through the inherited hostActivity.
     */
    public final Activity activity;

    public ByteDownloadTask(Activity activity, DownloadCallback callback) {
        // A null activity throws NullPointerException here, before the base constructor runs; the
        // callback is passed on unchecked.
        super(Objects.requireNonNull(activity), callback);
        this.activity = activity;
    }

    @Override
    public Document doInBackground(String... strings) {
        try {
            // Only the first argument is read, and calling with no arguments throws
            // ArrayIndexOutOfBoundsException, which this IOException catch does not cover. The
            // parsed page is stored in the inherited document field as well as returned.
            document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed fetch hands null to onPostExecute, which ends in showDownloadError.
            return null;
        }
        // The value returned is the Document just stored in the field, so onPostExecute receives
        // the same object that the field holds.
        return Objects.requireNonNull(document);
    }

    @Override
    public void onPostExecute(Document document) {
        try {
            // When several og:video tags exist, the last one wins. A null document, or a page
            // without such a tag (last() then yields null), throws NullPointerException, which the
            // catch below turns into showDownloadError. A tag without a content attribute yields
            // an empty string instead, which the next check handles.
            setSourceUrl(document.select("meta[property=\"og:video\"]").last().attr("content"));
            // Rejects the empty string from a missing content attribute. A null sourceUrl is not
            // equal to "", so it reaches the null check below.
            if (!"".equals(sourceUrl)) {
                if (sourceUrl != null) {
                    StringBuilder fileName = new StringBuilder();
                    // The name is the suffix resource, then the current time in milliseconds, then
                    // the extension, so a suffix S at time 1234 gives S1234.mp4. Two calls in the
                    // same millisecond would produce the same name.
                    fileName.append(hostActivity.getResources().getString(R.string.Byte_Suffix)).append(System.currentTimeMillis()).append(".mp4");
                    // This stays null unless download runs, and the callback fires only when
                    // it is set.
                    Long downloadId = null;

                    // Stays empty until the Byte path is appended after the block below, and its
                    // text is the folder argument given to the downloader.
                    StringBuilder directory = new StringBuilder();
                    StringBuilder directory_Facebook = new StringBuilder();
                    StringBuilder directory_Insta = new StringBuilder();
                    StringBuilder Likee = new StringBuilder();
                    StringBuilder Roposo = new StringBuilder();
                    StringBuilder ShareChat = new StringBuilder();
                    StringBuilder TikTok = new StringBuilder();
                    StringBuilder Twitter = new StringBuilder();
                    StringBuilder GDrive = new StringBuilder();
                    StringBuilder Dailymotion = new StringBuilder();
                    StringBuilder Vimeo = new StringBuilder();
                    StringBuilder Chingari = new StringBuilder();
                    StringBuilder Rizzle = new StringBuilder();
                    StringBuilder Josh = new StringBuilder();
                    StringBuilder Zili = new StringBuilder();
                    StringBuilder Mitron = new StringBuilder();
                    StringBuilder Trell = new StringBuilder();
                    StringBuilder Dubsmash = new StringBuilder();
                    StringBuilder Triller = new StringBuilder();
                    StringBuilder BoloIndya = new StringBuilder();
                    StringBuilder Hind = new StringBuilder();
                    StringBuilder IFUNNY = new StringBuilder();
                    StringBuilder Mediafire = new StringBuilder();
                    StringBuilder OKRU = new StringBuilder();
                    StringBuilder VK = new StringBuilder();
                    StringBuilder SolidFiles = new StringBuilder();
                    StringBuilder Vidoza = new StringBuilder();
                    StringBuilder SendVid = new StringBuilder();
                    StringBuilder Bittube = new StringBuilder();
                    StringBuilder SnackVideo = new StringBuilder();
                    StringBuilder Funimate = new StringBuilder();
                    StringBuilder Byte = new StringBuilder();
                    StringBuilder MXTakatak = new StringBuilder();
                    StringBuilder FAIRTOK = new StringBuilder();
                    StringBuilder raask = new StringBuilder();
                    StringBuilder OJOO = new StringBuilder();
                    StringBuilder IMGUR = new StringBuilder();
                    StringBuilder TUMBLR = new StringBuilder();
                    StringBuilder IMDB = new StringBuilder();
                    StringBuilder Pinterest = new StringBuilder();
                    StringBuilder Flickr = new StringBuilder();
                    StringBuilder MOJ = new StringBuilder();
                    // The constructor rejects a null activity and the field is final, so this
                    // condition holds on every call, and so does the one guarding the download.
                    if (activity != null) {
                        String folderName = "VideoDownloader";

                        // Paths of every site folder; only the Byte folder is used below
                        directory_Facebook.append('/').append(folderName).append("/Facebook/");
                        directory_Insta.append('/').append(folderName).append("/Insta/");
                        Likee.append('/').append(folderName).append("/Likee/");
                        Roposo.append('/').append(folderName).append("/Roposo/");
                        ShareChat.append('/').append(folderName).append("/ShareChat/");
                        TikTok.append('/').append(folderName).append("/TikTok/");
                        Twitter.append('/').append(folderName).append("/Twitter/");
                        GDrive.append('/').append(folderName).append("/GDrive/");
                        Dailymotion.append('/').append(folderName).append("/dailymotion/");
                        Vimeo.append('/').append(folderName).append("/vimeo/");
                        Chingari.append('/').append(folderName).append("/chingari/");
                        Rizzle.append('/').append(folderName).append("/Rizzle/");
                        Josh.append('/').append(folderName).append("/Josh/");
                        Zili.append('/').append(folderName).append("/Zili/");
                        Mitron.append('/').append(folderName).append("/Mitron/");
                        Trell.append('/').append(folderName).append("/Trell/");
                        Dubsmash.append('/').append(folderName).append("/Dubsmash/");
                        Triller.append('/').append(folderName).append("/Triller/");
                        BoloIndya.append('/').append(folderName).append("/BoloIndya/");
                        Hind.append('/').append(folderName).append("/Hind/");
                        IFUNNY.append('/').append(folderName).append("/IFUNNY/");
                        Mediafire.append('/').append(folderName).append("/Mediafire/");
                        OKRU.append('/').append(folderName).append("/OKRU/");
                        VK.append('/').append(folderName).append("/VK/");
                        SolidFiles.append('/').append(folderName).append("/SolidFiles/");
                        Vidoza.append('/').append(folderName).append("/Vidoza/");
                        SendVid.append('/').append(folderName).append("/SendVid/");
                        Bittube.append('/').append(folderName).append("/Bittube/");
                        SnackVideo.append('/').append(folderName).append("/SnackVideo/");
                        Funimate.append('/').append(folderName).append("/Funimate/");
                        // Builds /VideoDownloader/Byte/, with both a leading and a trailing slash.
                        // This is the only one of these builders read after the block.
                        Byte.append('/').append(folderName).append("/Byte/");
                        MXTakatak.append('/').append(folderName).append("/MXTakatak/");
                        FAIRTOK.append('/').append(folderName).append("/FAIRTOK/");
                        raask.append('/').append(folderName).append("/raask/");
                        OJOO.append('/').append(folderName).append("/OJOO/");
                        IMGUR.append('/').append(folderName).append("/IMGUR/");
                        TUMBLR.append('/').append(folderName).append("/TUMBLR/");
                        IMDB.append('/').append(folderName).append("/IMDB/");
                        Pinterest.append('/').append(folderName).append("/Pinterest/");
                        Flickr.append('/').append(folderName).append("/Flickr/");
                        MOJ.append('/').append(folderName).append("/MOJ/");
                        // Constructing a File only forms a path and creates nothing on disk. The
                        // storage root and "VideoDownloader" are joined with no separator, so
                        // these paths hold a proper folder only if getStorage returns a value that
                        // ends in one.
                        File FacebookFolder = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Facebook");
                        File InstaFolder = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Insta");
                        File TikTokFolder = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/TikTok");
                        File TwitterFolder = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Twitter");
                        File WhatsApp = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Whatsapp");
                        File File_likee = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Likee");
                        File File_Sharechat = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/ShareChat");
                        File File_Roposo = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Roposo");
                        File File_gdrive = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/GDrive");
                        File File_dailymotion = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/dailymotion");
                        File File_vimeo = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/vimeo");
                        File File_chingari = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/chingari");
                        File File_rizzle = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/rizzle");
                        File File_Josh = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Josh");
                        File File_Zili = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Zili");
                        File File_Mitron = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Mitron");
                        File File_Trell = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Trell");
                        File File_Dubsmash = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Dubsmash");
                        File File_Triller = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Triller");
                        File File_BoloIndya = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/BoloIndya");
                        File File_Hind = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Hind");
                        File File_IFUNNY = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/IFUNNY");
                        File File_Mediafire = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Mediafire");
                        File File_OKRU = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/OKRU");
                        File File_VK = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/VK");
                        File File_Sf = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/SolidFiles");
                        File File_VidOza = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Vidoza");
                        File File_SendVid = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/SendVid");
                        File File_Bittube = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Bittube");
                        File File_SV = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/SnackVideo");
                        File File_Funi = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Funimate");
                        // Names the same Byte folder as the string path, but the download below
                        // receives the string, not this File.
                        File File_Byte = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Byte");
                        File File_MXT = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/MXTakatak");
                        File File_FAIR = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/FAIRTOK");
                        File File_raask = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/raask");
                        File File_OJOO = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/OJOO");
                        File File_IMGUR = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/IMGUR");
                        File File_TUMBLR = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/TUMBLR");
                        File File_IMDB = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/IMDB");
                        File File_Pint = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Pinterest");
                        File File_Flickr = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/Flickr");
                        File File_MOJ = new File(StorageUtils.getStorage(activity) + "VideoDownloader" + "/MOJ");
                    }
                    directory.append(Byte);
                    if (activity != null) {
                        // Passes both activity and hostActivity to the downloader. If download
                        // throws, control jumps to the catch, so the dialog is not hidden here, no
                        // toast appears and the callback is not reached.
                        downloadId = new FileDownloader(activity).download(sourceUrl, directory.toString(), hostActivity, fileName.toString());
                    }
                    // Runs only after download has returned, so the dialog stays up while the
                    // request is being handed to FileDownloader.
                    progressDialog.hide();
                    // The success toast appears whenever download returns, before the callback.
                    // The final true asks Toasty to show its icon.
                    Toasty.success(hostActivity, hostActivity.getResources()
                        .getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    // The callback is not null-checked. A null callback throws here, and the catch
                    // then calls showDownloadError after the success toast has already been shown.
                    if (downloadId != null) {
                        callback.onDownloadStarted(downloadId);
                    }
                } else
                    showDownloadError();
            } else {
                // Reached when the og:video content attribute is missing or empty.
                showDownloadError();
            }
        } catch (Exception e) {
            // Catches every Exception thrown in this method, including failures in resource
            // lookup, storage lookup, the downloader and the callback, so each of them ends in the
            // same error path.
            showDownloadError();
        }
    }
}
