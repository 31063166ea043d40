/*
 * Downloads a Likee video in two phases. doInBackground rewrites the page URL, posts it to a
 * downloader web service and returns the parsed HTML result page. onPostExecute takes the
 * no-watermark link from that page, records it with setSourceUrl and passes it to FileDownloader.
 * The Document moves between the phases both as the return value and through the inherited
 * document field. In onPostExecute, a successful run hides the progress dialog, shows a success
 * toast and reports the download id to the callback, while an empty link or any exception calls
 * showDownloadError instead.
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
import kotlin.text.StringsKt;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;

/**
 * Likee-specific task. The superclass holds the shared state read here (hostActivity, sourceUrl,
 * progressDialog, callback, document), and this class supplies only the fetch step and the
 * parse-and-download step.
 */
public final class LikeeDownloadTask extends BaseDownloadTask {
    /**
     * Same object as the constructor's c. It is given to StorageUtils and FileDownloader, while
     * resources, toasts and the download call's context argument come from the inherited
     * hostActivity.
     */
    public final Activity activity;

    /**
     * The superclass constructor receives c before the null check runs. A null c is therefore
     * passed up first, and then rejected here with a NullPointerException if the superclass
     * accepts it.
     */
    public LikeeDownloadTask(Activity c, DownloadCallback callback) {
        super(c, callback);
        Intrinsics.checkNotNullParameter(c, "c");
        this.activity = c;
    }

    @Override
    public void onPostExecute(Document document) {
        try {
            Intrinsics.checkNotNull(document);
            // When several anchors match, the last one in document order wins. When none match,
            // last() returns null and the attr call throws, which lands in the catch. A matching
            // anchor without href yields an empty string rather than null, so the check below does
            // not fire and the emptiness test decides instead.
            String videoUrl = document.select("a.without_watermark").last().attr("href");
            Intrinsics.checkNotNullExpressionValue(videoUrl, "document!!.select(\"a.without_watermark\").last().attr(\"href\")");
            this.setSourceUrl(videoUrl);
            // The test reads the inherited sourceUrl field, not the local videoUrl, so it relies
            // on setSourceUrl having stored the value. An empty href skips the download and falls
            // through to showDownloadError.
            if ((!Intrinsics.areEqual(sourceUrl, "")) && sourceUrl != null) {
                Activity host = hostActivity;
                Intrinsics.checkNotNull(host);
                // The saved file name is this suffix, then the current time in milliseconds, then
                // .mp4. With a suffix S and millis 12345 the name is S12345.mp4. Two downloads
                // started in the same millisecond would get the same name.
                String string = host.getResources().getString(R.string.Likee_Suffix);
                long millis = System.currentTimeMillis();

                Activity activity2 = activity;
                // A null activity field throws here, which also ends in showDownloadError through
                // the catch.
                Intrinsics.checkNotNullParameter(activity2, "activity");
                // Folder paths of every supported platform; only the Likee one is used for the download
                String resString = "/VideoDownloader" + "/Facebook/";
                String instaFoloder = "/VideoDownloader" + "/Insta/";
                String likeeFoloder = "/VideoDownloader" + "/Likee/";
                String rtFolder = "/VideoDownloader" + "/Roposo/";
                String schatFolder = "/VideoDownloader" + "/ShareChat/";
                String twitterFolder = "/VideoDownloader" + "/Twitter/";
                String TikTok = "/VideoDownloader" + "/TikTok/";
                String Gdrive = "/VideoDownloader" + "/GDrive/";
                String dailymotion = "/VideoDownloader" + "/dailymotion/";
                String vimeo = "/VideoDownloader" + "/vimeo/";
                String chingari = "/VideoDownloader" + "/chingari/";
                String rIZZLE = "/VideoDownloader" + "/Rizzle/";
                String JOsh = "/VideoDownloader" + "/Josh/";
                String ZILI = "/VideoDownloader" + "/Zili/";
                String mitron = "/VideoDownloader" + "/Mitron/";
                String trell = "/VideoDownloader" + "/Trell/";
                String dubsmash = "/VideoDownloader" + "/Dubsmash/";
                String triller = "/VideoDownloader" + "/Triller/";
                String boloIndia = "/VideoDownloader" + "/BoloIndya/";
                String hind = "/VideoDownloader" + "/Hind/";
                String IFUNNY = "/VideoDownloader" + "/IFUNNY/";
                String Mediafire = "/VideoDownloader" + "/Mediafire/";
                String OKRU = "/VideoDownloader" + "/OKRU/";
                String VK = "/VideoDownloader" + "/VK/";
                String SolidFiles = "/VideoDownloader" + "/SolidFiles/";
                String Vidoza = "/VideoDownloader" + "/Vidoza/";
                String SendVid = "/VideoDownloader" + "/SendVid/";
                String Bittube = "/VideoDownloader" + "/Bittube/";
                String Snackvideo = "/VideoDownloader" + "/SnackVideo/";
                String Funimate = "/VideoDownloader" + "/Funimate/";
                String Byte = "/VideoDownloader" + "/Byte/";
                String MXTakaTak = "/VideoDownloader" + "/MXTakatak/";
                String FAIRTOK = "/VideoDownloader" + "/FAIRTOK/";
                String raask = "/VideoDownloader" + "/raask/";
                String ojoo = "/VideoDownloader" + "/OJOO/";
                String IMGUR = "/VideoDownloader" + "/IMGUR/";
                String TUMBLR = "/VideoDownloader" + "/TUMBLR/";
                String IMDB = "/VideoDownloader" + "/IMDB/";
                String PINTEREST = "/VideoDownloader" + "/Pinterest/";
                String FLICKR = "/VideoDownloader" + "/Flickr/";
                String MOJ = "/VideoDownloader" + "/MOJ/";

                String fbRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Facebook");
                File fbWFolder = new File(fbRootFolder);

                String instagramRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Insta");
                File instaWFolder = new File(instagramRootFolder);

                String tikTokRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/TikTok");
                File tikTokWFolder = new File(tikTokRootFolder);

                String twitterRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Twitter");
                File twitterWFolder = new File(twitterRootFolder);

                String whatsappRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Whatsapp");
                File whatsappWFolder = new File(whatsappRootFolder);

                String likeeRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Likee");
                File likeeWFolder = new File(likeeRootFolder);

                String sharechatRootFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/ShareChat");
                File sharechatWFolder = new File(sharechatRootFolder);
                String roposoFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Roposo");
                File roposoWFolder = new File(roposoFolder);

                String gdriveFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/GDrive");
                File gdriveWFolder = new File(gdriveFolder);

                String roposoFolderDailymotion = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/dailymotion");
                File dailymotionWFolder = new File(roposoFolderDailymotion);

                String vimeoFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/vimeo");
                File vimeoWFolder = new File(vimeoFolder);

                String chingarifolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/chingari");
                File chingariWFolder = new File(chingarifolder);

                String rizzlefolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/rizzle");
                File rizzleWFolder = new File(rizzlefolder);

                String joshfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Josh");
                File joshWFolder = new File(joshfolder);

                String zilifolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Zili");
                File ziliWFolder = new File(zilifolder);

                String mitronfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Mitron");
                File mitronWFolder = new File(mitronfolder);

                String trellfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Trell");
                File trellWFolder = new File(trellfolder);

                String Dubsmashfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Dubsmash");
                File DubsmashWFolder = new File(Dubsmashfolder);

                String Trillerfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Triller");
                File TrillerWFolder = new File(Trillerfolder);

                String BoloIndyaFolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/BoloIndya");
                File BoloIndyaWFolder = new File(BoloIndyaFolder);

                String Hindfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Hind");
                File HindWFolder = new File(Hindfolder);

                String IFUNNYfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IFUNNY");
                File IFUNNYWFolder = new File(IFUNNYfolder);

                String Mediafirefolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Mediafire");
                File MediafireWFolder = new File(Mediafirefolder);

                String OKRUfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/OKRU");
                File OKRUWFolder = new File(OKRUfolder);

                String VKfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/VK");
                File VKWFolder = new File(VKfolder);

                String SolidFilesfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SolidFiles");
                File SolidFilesWFolder = new File(SolidFilesfolder);

                String Vidozafolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Vidoza");
                File VidozaWFolder = new File(Vidozafolder);

                String SendVidfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SendVid");
                File SendVidWFolder = new File(SendVidfolder);

                String Bittubefolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Bittube");
                File BittubeWFolder = new File(Bittubefolder);

                String Snackvideofolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/SnackVideo");
                File SnackvideoWFolder = new File(Snackvideofolder);

                String Funimatefolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Funimate");
                File FunimateWFolder = new File(Funimatefolder);

                String Bytefolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Byte");
                File ByteWFolder = new File(Bytefolder);

                String MXTakaTakfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/MXTakatak");
                File MXTakaTakWFolder = new File(MXTakaTakfolder);

                String FAIRTOKfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK");
                File FAIRTOKWFolder = new File(FAIRTOKfolder);

                String raaskfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/raask");
                File raaskWFolder = new File(raaskfolder);

                String ojoofolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/OJOO");
                File ojooWFolder = new File(ojoofolder);

                String imgurfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IMGUR");
                File imgurWFolder = new File(imgurfolder);

                String TUMBLRfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/TUMBLR");
                File TUMBLRWFolder = new File(TUMBLRfolder);

                String IMDBfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/IMDB");
                File IMDBWFolder = new File(IMDBfolder);

                String Pinterestfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Pinterest");
                File PinterestWFolder = new File(Pinterestfolder);

                String Flickerfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/Flickr");
                File FlickerWfolder = new File(Flickerfolder);
                String MOJfolder = StorageUtils.getBasePath(activity) + Intrinsics.stringPlus("VideoDownloader", "/MOJ");
                File MOJWfolder = new File(MOJfolder);
                // The download targets the relative folder /VideoDownloader/Likee/ built above,
                // not an absolute path from StorageUtils. FileDownloader gets the activity field
                // as its context but hostActivity as a call argument, and the id it returns is
                // what the callback receives.
                FileDownloader downloader = new FileDownloader(activity);
                long downloadId = downloader.download(sourceUrl, likeeFoloder, hostActivity, string + millis + ".mp4");
                // The dialog is hidden right after download() returns, before the toast and the
                // callback.
                progressDialog.hide();
                Activity activity3 = hostActivity;
                Intrinsics.checkNotNull(activity3);
                Activity activity1 = hostActivity;
                Intrinsics.checkNotNull(activity1);
                Toasty.success(activity3, activity1.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                DownloadCallback callback = this.callback;
                Intrinsics.checkNotNull(callback);
                // A null callback throws at the check above. Because the success toast has already
                // been shown by then, the catch would then also call showDownloadError.
                callback.onDownloadStarted(downloadId);
                // The return keeps the success path from reaching showDownloadError below.
                return;
            }
            // Reached when the stored sourceUrl is empty or null.
            this.showDownloadError();
        } catch (Exception tt) {
            this.showDownloadError();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        String[] strings = (String[]) params;
        Intrinsics.checkNotNullParameter(strings, "strings");
        try {
            String likeurl = strings[0];
            Intrinsics.checkNotNull(likeurl);

            // Every lowercase "com" in the URL is replaced with "video", case-sensitive and at all
            // occurrences. For example, a URL ending in .com/v/1 becomes one ending in .video/v/1,
            // and a URL with no "com" is sent unchanged.
            String newLikeUrl = (StringsKt.contains(likeurl, "com", false) ? StringsKt.replace(likeurl, "com", "video", false) : likeurl);
            // The rewritten URL is posted as the form field id to the service's /results path,
            // with the user agent Mozilla. post() performs the request and parses the HTML
            // response into the Document.
            HttpConnection connection = (HttpConnection) Jsoup.connect(Intrinsics.stringPlus("https://likeedownloader.com", "/results"));
            connection.data("id", newLikeUrl);
            connection.userAgent("Mozilla");
            // The result is stored in the field and also returned. A failed request returns null,
            // which onPostExecute turns into showDownloadError.
            this.document = connection.post();
        } catch (IOException e) {
            // Only network failures and HTTP error statuses, which Jsoup reports as IOException,
            // reach this handler; the stack trace is printed and null is returned.
            e.printStackTrace();
            return null;
        }
        // The field is read back and returned; after a successful post() it holds the page just
        // fetched.
        Document document = this.document;
        Intrinsics.checkNotNull(document);
        return document;
    }
}
