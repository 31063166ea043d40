/*
 * Fetches a web page with Jsoup, reads the video address from its Open Graph secure video meta
 * tag, and passes it to FileDownloader to save as an .mp4 file under a VideoDownloader subfolder.
 * doInBackground fetches and parses the page, stores it in the inherited document field and
 * returns it. onPostExecute takes that result, builds the folder and file name, and starts the
 * download. It then hides the progress dialog, shows a success toast and reports the download id
 * to the callback. A null page, a missing tag, an empty address or any exception thrown inside
 * onPostExecute ends in showDownloadError instead.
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
import kotlin.jvm.internal.Intrinsics;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * A task that reads one page URL as input and produces a started download, or an error message.
 * The shared state it relies on (document, sourceUrl, hostActivity, progressDialog, callback)
 * comes from BaseDownloadTask and is read here, not declared.
 */
public final class ShareChatDownloadTask extends BaseDownloadTask {

    /**
     * The activity passed to the constructor. It is used to resolve the storage base path and to
     * construct FileDownloader; toasts and resources go through the inherited hostActivity
     * instead.
     */
    public final Activity activity;

    /**
     * The same activity goes both to the base class and to the local activity field, so both
     * references come from one caller-supplied object.
     */
    public ShareChatDownloadTask(Activity activity, DownloadCallback downloadCallback) {
        super(activity, downloadCallback);
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        try {
            // The first argument must be the page URL inside a String[]. Any other array type
            // throws ClassCastException, which this catch does not handle. On IOException null
            // goes to onPostExecute, which shows the download error.
            this.document = Jsoup.connect(((String[]) objArr)[0]).get();
        } catch (IOException e) {
            // The stack trace is printed, and null becomes the result that onPostExecute must
            // treat as a failed fetch.
            e.printStackTrace();
            return null;
        }
        Document document = this.document;
        // Kotlin's checkNotNull throws NullPointerException if the field is null. This catch only
        // covers IOException, so such a throw would escape doInBackground.
        Intrinsics.checkNotNull(document);
        return document;
    }

    @Override
    public void onPostExecute(Document document) {
        try {
            // A null page from the failed-fetch path throws here. The catch below turns that into
            // showDownloadError, so no separate null branch is needed.
            Intrinsics.checkNotNull(document);
            // When the page has several matching meta tags, last() picks the final one. If none
            // match, Jsoup returns null and the attr call throws, which also ends in the catch. A
            // tag without a content attribute yields an empty string, which the check below
            // rejects.
            String videoUrl = document.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
            setSourceUrl(videoUrl);
            // The check reads the field sourceUrl back after setSourceUrl, not the local videoUrl.
            // Both an empty string and a null value fall through to showDownloadError.
            if (!"".equals(this.sourceUrl)) {
                String url = this.sourceUrl;
                if (url != null) {
                    Activity host = this.hostActivity;
                    Intrinsics.checkNotNull(host);
                    // The file name is this resource text, then the current time in milliseconds,
                    // then ".mp4". For example, a suffix S at time 123456 gives "S123456.mp4". Two
                    // downloads in the same millisecond with the same suffix would get the same
                    // name.
                    String fileSuffix = host.getResources().getString(R.string.ShareChat_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    Activity pathActivity = this.activity;
                    // Folder paths for every platform; only the ShareChat one is used here
                    new StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Insta/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Likee/").toString();
                    new StringBuilder().append('/').append("VideoDownloader").append("/Roposo/").toString();
                    // This relative folder string, "/VideoDownloader/ShareChat/", is the second
                    // argument to download. It is not combined with the storage base path here.
                    String shareChatPath = new StringBuilder().append('/').append("VideoDownloader").append("/ShareChat/")
                            .toString();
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
                    // Folder handles for every platform; nothing is created on disk here
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Facebook");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Insta");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/TikTok");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Twitter");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Whatsapp");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Likee");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/ShareChat");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Roposo");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/GDrive");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/dailymotion");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/vimeo");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/chingari");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/rizzle");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Josh");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Zili");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Mitron");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Trell");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Dubsmash");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Triller");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/BoloIndya");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Hind");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/IFUNNY");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Mediafire");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/OKRU");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/VK");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/SolidFiles");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Vidoza");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/SendVid");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Bittube");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/SnackVideo");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Funimate");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Byte");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/MXTakatak");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/FAIRTOK");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/raask");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/OJOO");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/IMGUR");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/TUMBLR");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/IMDB");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Pinterest");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/Flickr");
                    new File(StorageUtils.getBasePath(pathActivity) + "VideoDownloader" + "/MOJ");
                    // The downloader is built with this.activity, while the host passed to
                    // download is hostActivity. These are separate fields.
                    FileDownloader fileDownloader = new FileDownloader(this.activity);
                    // The host can be null at this point, since it is not checked before download,
                    // unlike the later hostActivity uses.
                    Activity downloadHost = this.hostActivity;
                    // The returned long identifies the started download and is the only value
                    // forwarded to the callback. If download throws, the steps below are skipped
                    // and the catch shows the error instead.
                    long downloadId = fileDownloader.download(url, shareChatPath, downloadHost, fileSuffix + currentTimeMillis + ".mp4");
                    // The dialog is hidden only after download has returned. The toast and
                    // callback therefore never appear while the progress dialog is still showing.
                    this.progressDialog.hide();
                    Activity toastHost = this.hostActivity;
                    Intrinsics.checkNotNull(toastHost);
                    Activity resourceHost = this.hostActivity;
                    Intrinsics.checkNotNull(resourceHost);
                    // Toasty shows a short success toast with its icon enabled (the final true).
                    // The message text comes from the downloadstarted string resource of the host
                    // activity.
                    Toasty.success(toastHost, resourceHost.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    // A null callback throws here after the download has already been handed to
                    // FileDownloader. The catch then shows the download error even though the
                    // download was started.
                    Intrinsics.checkNotNull(downloadCallback);
                    downloadCallback.onDownloadStarted(downloadId);
                    // Returning here keeps the success path from reaching the showDownloadError
                    // call below, which only runs for an empty or null address.
                    return;
                }
            }
            // Reached without an exception when the meta tag existed but gave an empty address, or
            // when sourceUrl is null after setSourceUrl.
            showDownloadError();
        } catch (Exception e) {
            // Catches every exception thrown in this method, including a null page, a missing meta
            // tag, a resource lookup failure and a null host or callback. All of these show the
            // same error.
            showDownloadError();
        }
    }
}
