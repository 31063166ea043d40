/*
 * Fetches an HTML page off the UI thread with Jsoup, then, back on the UI thread, takes the src of
 * the page's last source element as the video address. A non-empty address goes to FileDownloader
 * with a folder path and a timestamped file name. The dialog from the base constructor is then
 * hidden, a success toast is shown and the callback gets the download id. Each failure path here
 * ends in showDownloadError instead: a failed load, no source element, an empty src, or an
 * exception while downloading. Callers build the task on the UI thread and execute it with the
 * page URL as its first argument.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.IOException;

/**
 * Reads the last "source" element of a page and downloads its video into the raask folder.
 */
public final class RaaskDownloadTask extends BaseDownloadTask {

    /**
     * Same Activity the base class stores in hostActivity; this copy is the one handed to
     * StorageUtils and FileDownloader below.
     */
    public final Activity activity;

    /**
     * The base constructor runs first, so the progress dialog is already on screen once the task
     * is built, before execute is called.
     */
    public RaaskDownloadTask(@NotNull Activity activity, @Nullable DownloadCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    /**
     * AsyncTask calls this on the UI thread with what doInBackground returned, so the dialog and
     * toasts can be used directly here; exactly one of the success toast or showDownloadError ends
     * each run.
     */
    @Override
    public void onPostExecute(Document result) {
        try {
            // A null page throws NullPointerException here and goes to the catch, which shows the
            // error.
            Intrinsics.checkNotNull(result);
            // Only the last match counts: on a page listing two source elements, the second one's
            // src is used. With no source element, last() yields null and attr throws; an element
            // without src gives an empty string instead, which the check below handles.
            String src = result.select("source").last().attr("src");
            // Stores the address in the inherited sourceUrl, which the next checks read back.
            setSourceUrl(src);
            // An empty address, such as a source element with no src, skips the whole download
            // block and falls through to showDownloadError.
            if (!"".equals(sourceUrl)) {
                String url = sourceUrl;
                if (url != null) {
                    Activity host = hostActivity;
                    Intrinsics.checkNotNull(host);
                    // The saved file name is this resource string, then the current time in
                    // milliseconds, then .mp4. With a time of 1234 the name is the suffix followed
                    // by 1234.mp4, so downloads started in different milliseconds get different
                    // names.
                    String suffix = host.getResources().getString(R.string.Raask_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    Activity activity = this.activity;
                    // Folder paths of every supported site; only the raask one is used here.
                    StringBuilder facebookBuilder = new StringBuilder();
                    facebookBuilder.append('/');
                    facebookBuilder.append("VideoDownloader");
                    facebookBuilder.append("/Facebook/");
                    String facebookFolder = facebookBuilder.toString();
                    StringBuilder instaBuilder = new StringBuilder();
                    instaBuilder.append('/');
                    instaBuilder.append("VideoDownloader");
                    instaBuilder.append("/Insta/");
                    String instaFolder = instaBuilder.toString();
                    StringBuilder likeeBuilder = new StringBuilder();
                    likeeBuilder.append('/');
                    likeeBuilder.append("VideoDownloader");
                    likeeBuilder.append("/Likee/");
                    String likeeFolder = likeeBuilder.toString();
                    StringBuilder roposoBuilder = new StringBuilder();
                    roposoBuilder.append('/');
                    roposoBuilder.append("VideoDownloader");
                    roposoBuilder.append("/Roposo/");
                    String roposoFolder = roposoBuilder.toString();
                    StringBuilder shareChatBuilder = new StringBuilder();
                    shareChatBuilder.append('/');
                    shareChatBuilder.append("VideoDownloader");
                    shareChatBuilder.append("/ShareChat/");
                    String shareChatFolder = shareChatBuilder.toString();
                    StringBuilder tikTokBuilder = new StringBuilder();
                    tikTokBuilder.append('/');
                    tikTokBuilder.append("VideoDownloader");
                    tikTokBuilder.append("/TikTok/");
                    String tikTokFolder = tikTokBuilder.toString();
                    StringBuilder twitterBuilder = new StringBuilder();
                    twitterBuilder.append('/');
                    twitterBuilder.append("VideoDownloader");
                    twitterBuilder.append("/Twitter/");
                    String twitterFolder = twitterBuilder.toString();
                    StringBuilder gDriveBuilder = new StringBuilder();
                    gDriveBuilder.append('/');
                    gDriveBuilder.append("VideoDownloader");
                    gDriveBuilder.append("/GDrive/");
                    String gDriveFolder = gDriveBuilder.toString();
                    StringBuilder dailymotionBuilder = new StringBuilder();
                    dailymotionBuilder.append('/');
                    dailymotionBuilder.append("VideoDownloader");
                    dailymotionBuilder.append("/dailymotion/");
                    String dailymotionFolder = dailymotionBuilder.toString();
                    StringBuilder vimeoBuilder = new StringBuilder();
                    vimeoBuilder.append('/');
                    vimeoBuilder.append("VideoDownloader");
                    vimeoBuilder.append("/vimeo/");
                    String vimeoFolder = vimeoBuilder.toString();
                    StringBuilder chingariBuilder = new StringBuilder();
                    chingariBuilder.append('/');
                    chingariBuilder.append("VideoDownloader");
                    chingariBuilder.append("/chingari/");
                    String chingariFolder = chingariBuilder.toString();
                    StringBuilder rizzleBuilder = new StringBuilder();
                    rizzleBuilder.append('/');
                    rizzleBuilder.append("VideoDownloader");
                    rizzleBuilder.append("/Rizzle/");
                    String rizzleFolder = rizzleBuilder.toString();
                    StringBuilder joshBuilder = new StringBuilder();
                    joshBuilder.append('/');
                    joshBuilder.append("VideoDownloader");
                    joshBuilder.append("/Josh/");
                    String joshFolder = joshBuilder.toString();
                    StringBuilder ziliBuilder = new StringBuilder();
                    ziliBuilder.append('/');
                    ziliBuilder.append("VideoDownloader");
                    ziliBuilder.append("/Zili/");
                    String ziliFolder = ziliBuilder.toString();
                    StringBuilder mitronBuilder = new StringBuilder();
                    mitronBuilder.append('/');
                    mitronBuilder.append("VideoDownloader");
                    mitronBuilder.append("/Mitron/");
                    String mitronFolder = mitronBuilder.toString();
                    StringBuilder trellBuilder = new StringBuilder();
                    trellBuilder.append('/');
                    trellBuilder.append("VideoDownloader");
                    trellBuilder.append("/Trell/");
                    String trellFolder = trellBuilder.toString();
                    StringBuilder dubsmashBuilder = new StringBuilder();
                    dubsmashBuilder.append('/');
                    dubsmashBuilder.append("VideoDownloader");
                    dubsmashBuilder.append("/Dubsmash/");
                    String dubsmashFolder = dubsmashBuilder.toString();
                    StringBuilder trillerBuilder = new StringBuilder();
                    trillerBuilder.append('/');
                    trillerBuilder.append("VideoDownloader");
                    trillerBuilder.append("/Triller/");
                    String trillerFolder = trillerBuilder.toString();
                    StringBuilder boloIndyaBuilder = new StringBuilder();
                    boloIndyaBuilder.append('/');
                    boloIndyaBuilder.append("VideoDownloader");
                    boloIndyaBuilder.append("/BoloIndya/");
                    String boloIndyaFolder = boloIndyaBuilder.toString();
                    StringBuilder hindBuilder = new StringBuilder();
                    hindBuilder.append('/');
                    hindBuilder.append("VideoDownloader");
                    hindBuilder.append("/Hind/");
                    String hindFolder = hindBuilder.toString();
                    StringBuilder ifunnyBuilder = new StringBuilder();
                    ifunnyBuilder.append('/');
                    ifunnyBuilder.append("VideoDownloader");
                    ifunnyBuilder.append("/IFUNNY/");
                    String ifunnyFolder = ifunnyBuilder.toString();
                    StringBuilder mediafireBuilder = new StringBuilder();
                    mediafireBuilder.append('/');
                    mediafireBuilder.append("VideoDownloader");
                    mediafireBuilder.append("/Mediafire/");
                    String mediafireFolder = mediafireBuilder.toString();
                    StringBuilder okruBuilder = new StringBuilder();
                    okruBuilder.append('/');
                    okruBuilder.append("VideoDownloader");
                    okruBuilder.append("/OKRU/");
                    String okruFolder = okruBuilder.toString();
                    StringBuilder vkBuilder = new StringBuilder();
                    vkBuilder.append('/');
                    vkBuilder.append("VideoDownloader");
                    vkBuilder.append("/VK/");
                    String vkFolder = vkBuilder.toString();
                    StringBuilder solidFilesBuilder = new StringBuilder();
                    solidFilesBuilder.append('/');
                    solidFilesBuilder.append("VideoDownloader");
                    solidFilesBuilder.append("/SolidFiles/");
                    String solidFilesFolder = solidFilesBuilder.toString();
                    StringBuilder vidozaBuilder = new StringBuilder();
                    vidozaBuilder.append('/');
                    vidozaBuilder.append("VideoDownloader");
                    vidozaBuilder.append("/Vidoza/");
                    String vidozaFolder = vidozaBuilder.toString();
                    StringBuilder sendVidBuilder = new StringBuilder();
                    sendVidBuilder.append('/');
                    sendVidBuilder.append("VideoDownloader");
                    sendVidBuilder.append("/SendVid/");
                    String sendVidFolder = sendVidBuilder.toString();
                    StringBuilder bittubeBuilder = new StringBuilder();
                    bittubeBuilder.append('/');
                    bittubeBuilder.append("VideoDownloader");
                    bittubeBuilder.append("/Bittube/");
                    String bittubeFolder = bittubeBuilder.toString();
                    StringBuilder snackVideoBuilder = new StringBuilder();
                    snackVideoBuilder.append('/');
                    snackVideoBuilder.append("VideoDownloader");
                    snackVideoBuilder.append("/SnackVideo/");
                    String snackVideoFolder = snackVideoBuilder.toString();
                    StringBuilder funimateBuilder = new StringBuilder();
                    funimateBuilder.append('/');
                    funimateBuilder.append("VideoDownloader");
                    funimateBuilder.append("/Funimate/");
                    String funimateFolder = funimateBuilder.toString();
                    StringBuilder byteBuilder = new StringBuilder();
                    byteBuilder.append('/');
                    byteBuilder.append("VideoDownloader");
                    byteBuilder.append("/Byte/");
                    String byteFolder = byteBuilder.toString();
                    StringBuilder mxTakatakBuilder = new StringBuilder();
                    mxTakatakBuilder.append('/');
                    mxTakatakBuilder.append("VideoDownloader");
                    mxTakatakBuilder.append("/MXTakatak/");
                    String mxTakatakFolder = mxTakatakBuilder.toString();
                    StringBuilder fairtokBuilder = new StringBuilder();
                    fairtokBuilder.append('/');
                    fairtokBuilder.append("VideoDownloader");
                    fairtokBuilder.append("/FAIRTOK/");
                    String fairtokFolder = fairtokBuilder.toString();
                    StringBuilder raaskBuilder = new StringBuilder();
                    raaskBuilder.append('/');
                    raaskBuilder.append("VideoDownloader");
                    raaskBuilder.append("/raask/");
                    // Yields "/VideoDownloader/raask/", with a slash at both ends. This is the
                    // only folder string passed to download below.
                    String raaskFolder = raaskBuilder.toString();
                    StringBuilder ojooBuilder = new StringBuilder();
                    ojooBuilder.append('/');
                    ojooBuilder.append("VideoDownloader");
                    ojooBuilder.append("/OJOO/");
                    String ojooFolder = ojooBuilder.toString();
                    StringBuilder imgurBuilder = new StringBuilder();
                    imgurBuilder.append('/');
                    imgurBuilder.append("VideoDownloader");
                    imgurBuilder.append("/IMGUR/");
                    String imgurFolder = imgurBuilder.toString();
                    StringBuilder tumblrBuilder = new StringBuilder();
                    tumblrBuilder.append('/');
                    tumblrBuilder.append("VideoDownloader");
                    tumblrBuilder.append("/TUMBLR/");
                    String tumblrFolder = tumblrBuilder.toString();
                    StringBuilder imdbBuilder = new StringBuilder();
                    imdbBuilder.append('/');
                    imdbBuilder.append("VideoDownloader");
                    imdbBuilder.append("/IMDB/");
                    String imdbFolder = imdbBuilder.toString();
                    StringBuilder pinterestBuilder = new StringBuilder();
                    pinterestBuilder.append('/');
                    pinterestBuilder.append("VideoDownloader");
                    pinterestBuilder.append("/Pinterest/");
                    String pinterestFolder = pinterestBuilder.toString();
                    StringBuilder flickrBuilder = new StringBuilder();
                    flickrBuilder.append('/');
                    flickrBuilder.append("VideoDownloader");
                    flickrBuilder.append("/Flickr/");
                    String flickrFolder = flickrBuilder.toString();
                    StringBuilder mojBuilder = new StringBuilder();
                    mojBuilder.append('/');
                    mojBuilder.append("VideoDownloader");
                    mojBuilder.append("/MOJ/");
                    String mojFolder = mojBuilder.toString();
                    // Constructing a File only forms a path; nothing here creates these
                    // directories on disk. Each line calls StorageUtils.getRootPath again and
                    // appends VideoDownloader with no separator in between, so the path is only
                    // well formed if the root ends in a slash. For example, a root of /storage/x/
                    // gives /storage/x/VideoDownloader/Facebook.
                    File facebookDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Facebook");
                    File instaDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Insta");
                    File tikTokDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/TikTok");
                    File twitterDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Twitter");
                    File whatsappDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Whatsapp");
                    File likeeDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Likee");
                    File shareChatDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/ShareChat");
                    File roposoDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Roposo");
                    File gDriveDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/GDrive");
                    File dailymotionDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/dailymotion");
                    File vimeoDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/vimeo");
                    File chingariDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/chingari");
                    File rizzleDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/rizzle");
                    File joshDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Josh");
                    File ziliDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Zili");
                    File mitronDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Mitron");
                    File trellDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Trell");
                    File dubsmashDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Dubsmash");
                    File trillerDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Triller");
                    File boloIndyaDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/BoloIndya");
                    File hindDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Hind");
                    File ifunnyDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/IFUNNY");
                    File mediafireDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Mediafire");
                    File okruDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/OKRU");
                    File vkDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/VK");
                    File solidFilesDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/SolidFiles");
                    File vidozaDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Vidoza");
                    File sendVidDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/SendVid");
                    File bittubeDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Bittube");
                    File snackVideoDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/SnackVideo");
                    File funimateDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Funimate");
                    File byteDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Byte");
                    File mxTakatakDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/MXTakatak");
                    File fairtokDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/FAIRTOK");
                    // Names the same place under the root as raaskFolder, without the trailing
                    // slash. The download call below receives raaskFolder, not this File.
                    File raaskDir = new File(
                            StorageUtils.getRootPath(activity) + "VideoDownloader" + "/raask");
                    File ojooDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/OJOO");
                    File imgurDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/IMGUR");
                    File tumblrDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/TUMBLR");
                    File imdbDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/IMDB");
                    File pinterestDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Pinterest");
                    File flickrDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/Flickr");
                    File mojDir = new File(StorageUtils.getRootPath(activity) + "VideoDownloader" + "/MOJ");
                    // A fresh FileDownloader is created for this call, separate from the one the
                    // base constructor prepared.
                    FileDownloader fileDownloader = new FileDownloader(activity);
                    // Receives the address, the folder string, the host activity and the file
                    // name, and returns an id that is passed on to the callback. If it throws,
                    // control jumps to the catch, so the error toast is shown instead of the
                    // success toast.
                    long downloadId = fileDownloader.download(
                            url,
                            raaskFolder,
                            hostActivity,
                            suffix + currentTimeMillis + ".mp4");
                    // The dialog is hidden only after download returns. If download throws,
                    // showDownloadError in the catch hides it instead.
                    progressDialog.hide();
                    Activity toastHost = hostActivity;
                    Intrinsics.checkNotNull(toastHost);
                    Toasty.success(toastHost, toastHost.getResources().getString(
                            R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = callback;
                    // The callback may be null, as the constructor allows. It is then skipped.
                    if (downloadCallback != null) downloadCallback.onDownloadStarted(downloadId);
                    // Returning here keeps the success path from reaching the showDownloadError
                    // call after the if blocks.
                    return;
                }
            }
            // Reached when the stored address is empty or null.
            showDownloadError();
        } catch (Exception e) {
            // This also covers a missing source element, a null page, and failures inside
            // download.
            showDownloadError();
        }

    }

    /**
     * Runs on a worker thread, so the blocking Jsoup fetch stays off the UI thread. Only
     * strings[0] is read. Calling execute with no arguments throws ArrayIndexOutOfBoundsException,
     * which the IOException catch below does not take.
     */
    @Override
    public Document doInBackground(String... strings) {
        try {
            // Jsoup performs the GET and parses the response into a Document. The page is kept in
            // the inherited document field, and the method returns that field.
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            // Only I/O failures, such as a timeout or an HTTP error status, land here. The trace
            // is printed and document keeps its previous value.
            e.printStackTrace();
        }
        // A failed load yields null, which onPostExecute reports as a download error.
        return document;
    }
}
