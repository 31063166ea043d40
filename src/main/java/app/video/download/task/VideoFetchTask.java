/*
 * Fetches a web page for a URL, finds the video address in the page's embedded JSON data, and
 * hands that address to FileDownloader to save as an .mp4 file. doInBackground removes every dash
 * from the URL, fetches and parses the page with Jsoup, stores it in the base class field document
 * and returns it. onPostExecute takes that page and reads the last script element with id
 * __NEXT_DATA__. It walks the JSON path props.pageProps.result.result.trail.posts and takes the
 * "video" value of the first post. It then starts the download, hides the progress dialog, shows a
 * success toast and passes the download id to the callback.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import es.dmoral.toasty.Toasty;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Works through members inherited from BaseDownloadTask (sourceUrl, setSourceUrl, hostActivity,
 * progressDialog, callback, document, showDownloadError) as well as its own activity field. The
 * page is expected to come from doInBackground and then go to onPostExecute as its argument.
 */
public final class VideoFetchTask extends BaseDownloadTask {
    /**
     * Kept apart from the inherited hostActivity. This one goes to StorageUtils.getRootPath and to
     * the FileDownloader constructor, while hostActivity supplies resources, the toast context and
     * the third download argument.
     */
    public final Activity activity;

    /**
     * Passes both arguments to the base constructor and also keeps its own reference to the
     * activity, so this class can use it without relying on how the base class stores it.
     */
    public VideoFetchTask(Activity activity, DownloadCallback downloadCallback) {
        super(activity, downloadCallback);
        this.activity = activity;
    }

    /**
     * Every failure inside the try block, including a missing JSON key, an empty posts array or a
     * malformed JSON string, ends in showDownloadError(). A blank page marker or a blank video URL
     * also ends there.
     */
    @Override
    public void onPostExecute(Document page) {
        // The whole body sits in one try, so any exception thrown before the callback is reached
        // ends in showDownloadError() instead of escaping. This includes a null page, a missing
        // script tag, a JSON key error, a null hostActivity or a null callback.
        try {
            // A null page, which doInBackground returns after a failed fetch, throws
            // NullPointerException here, and the catch turns it into an error message.
            Intrinsics.checkNotNull(page);
            // Jsoup's last() returns null when no matching script element exists, so calling
            // html() on it throws NullPointerException, which the catch handles. When several such
            // elements exist, only the last one in document order is read. html() yields the
            // element's inner text, which here is the raw JSON.
            String nextData = page.select("script[id=\"__NEXT_DATA__\"]").last().html();
            // areEqual compares by equals, so only an exactly empty string takes the else branch.
            // Whitespace-only content goes on to the JSON parser and fails there.
            if (!Intrinsics.areEqual(nextData, "")) {
                // Each getJSONObject or getJSONArray call throws JSONException when its key is
                // absent or holds a different type, and the catch handles that. The key "result"
                // appears twice because the value under pageProps.result is itself an object
                // holding another "result".
                JSONArray posts = new JSONObject(nextData).getJSONObject("props").getJSONObject("pageProps").getJSONObject("result").getJSONObject("result").getJSONObject("trail").getJSONArray("posts");
                // posts.get(0) throws on an empty array. The first element is turned into text and
                // parsed again, so it must be a JSON object, and get("video") throws if that key
                // is missing. The value is then converted with toString, so a non-string value
                // becomes its text form. Only the first post is ever used; later posts are
                // ignored.
                setSourceUrl(new JSONObject(posts.get(0).toString()).get("video").toString());
                // The check reads the sourceUrl field, not the value just parsed, so it depends on
                // setSourceUrl storing its argument in that field.
                if (!Intrinsics.areEqual(this.sourceUrl, "")) {
                    // The URL is copied into a local before use. If the field is null, the block
                    // below is skipped and the method ends with no download, no toast, no callback
                    // and no error message.
                    String videoUrl = this.sourceUrl;
                    if (videoUrl != null) {
                        Activity suffixActivity = this.hostActivity;
                        // Intrinsics.checkNotNull throws NullPointerException when hostActivity is
                        // null. Because that happens inside the try, the outcome is
                        // showDownloadError() and no download starts.
                        Intrinsics.checkNotNull(suffixActivity);
                        // The resource string becomes the start of the saved file's name. See the
                        // download call below for how the name is put together.
                        String trellSuffix = suffixActivity.getResources().getString(R.string.Trell_Suffix);
                        // The time is read once, before the directory work, and it becomes the
                        // numeric part of the file name. Downloads started in different
                        // milliseconds therefore get different names.
                        long currentTimeMillis = System.currentTimeMillis();
                        // The constructor-supplied activity, used for storage paths and as the
                        // FileDownloader's constructor argument.
                        Activity ownerActivity = this.activity;
                        StringBuilder facebookDir = new StringBuilder();
                        facebookDir.append('/');
                        facebookDir.append("VideoDownloader");
                        facebookDir.append("/Facebook/");
                        facebookDir.toString();
                        StringBuilder instaDir = new StringBuilder();
                        instaDir.append('/');
                        instaDir.append("VideoDownloader");
                        instaDir.append("/Insta/");
                        instaDir.toString();
                        StringBuilder likeeDir = new StringBuilder();
                        likeeDir.append('/');
                        likeeDir.append("VideoDownloader");
                        likeeDir.append("/Likee/");
                        likeeDir.toString();
                        StringBuilder roposoDir = new StringBuilder();
                        roposoDir.append('/');
                        roposoDir.append("VideoDownloader");
                        roposoDir.append("/Roposo/");
                        roposoDir.toString();
                        StringBuilder shareChatDir = new StringBuilder();
                        shareChatDir.append('/');
                        shareChatDir.append("VideoDownloader");
                        shareChatDir.append("/ShareChat/");
                        shareChatDir.toString();
                        StringBuilder tikTokDir = new StringBuilder();
                        tikTokDir.append('/');
                        tikTokDir.append("VideoDownloader");
                        tikTokDir.append("/TikTok/");
                        tikTokDir.toString();
                        StringBuilder twitterDir = new StringBuilder();
                        twitterDir.append('/');
                        twitterDir.append("VideoDownloader");
                        twitterDir.append("/Twitter/");
                        twitterDir.toString();
                        StringBuilder gDriveDir = new StringBuilder();
                        gDriveDir.append('/');
                        gDriveDir.append("VideoDownloader");
                        gDriveDir.append("/GDrive/");
                        gDriveDir.toString();
                        StringBuilder dailymotionDir = new StringBuilder();
                        dailymotionDir.append('/');
                        dailymotionDir.append("VideoDownloader");
                        dailymotionDir.append("/dailymotion/");
                        dailymotionDir.toString();
                        StringBuilder vimeoDir = new StringBuilder();
                        vimeoDir.append('/');
                        vimeoDir.append("VideoDownloader");
                        vimeoDir.append("/vimeo/");
                        vimeoDir.toString();
                        StringBuilder chingariDir = new StringBuilder();
                        chingariDir.append('/');
                        chingariDir.append("VideoDownloader");
                        chingariDir.append("/chingari/");
                        chingariDir.toString();
                        StringBuilder rizzleDir = new StringBuilder();
                        rizzleDir.append('/');
                        rizzleDir.append("VideoDownloader");
                        rizzleDir.append("/Rizzle/");
                        rizzleDir.toString();
                        StringBuilder joshDir = new StringBuilder();
                        joshDir.append('/');
                        joshDir.append("VideoDownloader");
                        joshDir.append("/Josh/");
                        joshDir.toString();
                        StringBuilder ziliDir = new StringBuilder();
                        ziliDir.append('/');
                        ziliDir.append("VideoDownloader");
                        ziliDir.append("/Zili/");
                        ziliDir.toString();
                        StringBuilder mitronDir = new StringBuilder();
                        mitronDir.append('/');
                        mitronDir.append("VideoDownloader");
                        mitronDir.append("/Mitron/");
                        mitronDir.toString();
                        // Gives "/VideoDownloader/Trell/", the one directory string kept in a
                        // variable. It is the second argument of the download call, so every video
                        // fetched by this task is saved under this folder.
                        StringBuilder trellDir = new StringBuilder();
                        trellDir.append('/');
                        trellDir.append("VideoDownloader");
                        trellDir.append("/Trell/");
                        String trellDirPath = trellDir.toString();
                        StringBuilder dubsmashDir = new StringBuilder();
                        dubsmashDir.append('/');
                        dubsmashDir.append("VideoDownloader");
                        dubsmashDir.append("/Dubsmash/");
                        dubsmashDir.toString();
                        StringBuilder trillerDir = new StringBuilder();
                        trillerDir.append('/');
                        trillerDir.append("VideoDownloader");
                        trillerDir.append("/Triller/");
                        trillerDir.toString();
                        StringBuilder boloIndyaDir = new StringBuilder();
                        boloIndyaDir.append('/');
                        boloIndyaDir.append("VideoDownloader");
                        boloIndyaDir.append("/BoloIndya/");
                        boloIndyaDir.toString();
                        StringBuilder hindDir = new StringBuilder();
                        hindDir.append('/');
                        hindDir.append("VideoDownloader");
                        hindDir.append("/Hind/");
                        hindDir.toString();
                        StringBuilder ifunnyDir = new StringBuilder();
                        ifunnyDir.append('/');
                        ifunnyDir.append("VideoDownloader");
                        ifunnyDir.append("/IFUNNY/");
                        ifunnyDir.toString();
                        StringBuilder mediafireDir = new StringBuilder();
                        mediafireDir.append('/');
                        mediafireDir.append("VideoDownloader");
                        mediafireDir.append("/Mediafire/");
                        mediafireDir.toString();
                        StringBuilder okruDir = new StringBuilder();
                        okruDir.append('/');
                        okruDir.append("VideoDownloader");
                        okruDir.append("/OKRU/");
                        okruDir.toString();
                        StringBuilder vkDir = new StringBuilder();
                        vkDir.append('/');
                        vkDir.append("VideoDownloader");
                        vkDir.append("/VK/");
                        vkDir.toString();
                        StringBuilder solidFilesDir = new StringBuilder();
                        solidFilesDir.append('/');
                        solidFilesDir.append("VideoDownloader");
                        solidFilesDir.append("/SolidFiles/");
                        solidFilesDir.toString();
                        StringBuilder vidozaDir = new StringBuilder();
                        vidozaDir.append('/');
                        vidozaDir.append("VideoDownloader");
                        vidozaDir.append("/Vidoza/");
                        vidozaDir.toString();
                        StringBuilder sendVidDir = new StringBuilder();
                        sendVidDir.append('/');
                        sendVidDir.append("VideoDownloader");
                        sendVidDir.append("/SendVid/");
                        sendVidDir.toString();
                        StringBuilder bittubeDir = new StringBuilder();
                        bittubeDir.append('/');
                        bittubeDir.append("VideoDownloader");
                        bittubeDir.append("/Bittube/");
                        bittubeDir.toString();
                        StringBuilder snackVideoDir = new StringBuilder();
                        snackVideoDir.append('/');
                        snackVideoDir.append("VideoDownloader");
                        snackVideoDir.append("/SnackVideo/");
                        snackVideoDir.toString();
                        StringBuilder funimateDir = new StringBuilder();
                        funimateDir.append('/');
                        funimateDir.append("VideoDownloader");
                        funimateDir.append("/Funimate/");
                        funimateDir.toString();
                        StringBuilder byteDir = new StringBuilder();
                        byteDir.append('/');
                        byteDir.append("VideoDownloader");
                        byteDir.append("/Byte/");
                        byteDir.toString();
                        StringBuilder mxTakatakDir = new StringBuilder();
                        mxTakatakDir.append('/');
                        mxTakatakDir.append("VideoDownloader");
                        mxTakatakDir.append("/MXTakatak/");
                        mxTakatakDir.toString();
                        StringBuilder fairtokDir = new StringBuilder();
                        fairtokDir.append('/');
                        fairtokDir.append("VideoDownloader");
                        fairtokDir.append("/FAIRTOK/");
                        fairtokDir.toString();
                        StringBuilder raaskDir = new StringBuilder();
                        raaskDir.append('/');
                        raaskDir.append("VideoDownloader");
                        raaskDir.append("/raask/");
                        raaskDir.toString();
                        StringBuilder ojooDir = new StringBuilder();
                        ojooDir.append('/');
                        ojooDir.append("VideoDownloader");
                        ojooDir.append("/OJOO/");
                        ojooDir.toString();
                        StringBuilder imgurDir = new StringBuilder();
                        imgurDir.append('/');
                        imgurDir.append("VideoDownloader");
                        imgurDir.append("/IMGUR/");
                        imgurDir.toString();
                        StringBuilder tumblrDir = new StringBuilder();
                        tumblrDir.append('/');
                        tumblrDir.append("VideoDownloader");
                        tumblrDir.append("/TUMBLR/");
                        tumblrDir.toString();
                        StringBuilder imdbDir = new StringBuilder();
                        imdbDir.append('/');
                        imdbDir.append("VideoDownloader");
                        imdbDir.append("/IMDB/");
                        imdbDir.toString();
                        StringBuilder pinterestDir = new StringBuilder();
                        pinterestDir.append('/');
                        pinterestDir.append("VideoDownloader");
                        pinterestDir.append("/Pinterest/");
                        pinterestDir.toString();
                        StringBuilder flickrDir = new StringBuilder();
                        flickrDir.append('/');
                        flickrDir.append("VideoDownloader");
                        flickrDir.append("/Flickr/");
                        flickrDir.toString();
                        StringBuilder mojDir = new StringBuilder();
                        mojDir.append('/');
                        mojDir.append("VideoDownloader");
                        mojDir.append("/MOJ/");
                        mojDir.toString();
                        String facebookRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder facebookFolder = new StringBuilder();
                        facebookFolder.append("VideoDownloader");
                        facebookFolder.append("/Facebook");
                        new File(facebookRoot + facebookFolder.toString());
                        String instaRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder instaFolder = new StringBuilder();
                        instaFolder.append("VideoDownloader");
                        instaFolder.append("/Insta");
                        new File(instaRoot + instaFolder.toString());
                        String tikTokRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder tikTokFolder = new StringBuilder();
                        tikTokFolder.append("VideoDownloader");
                        tikTokFolder.append("/TikTok");
                        new File(tikTokRoot + tikTokFolder.toString());
                        String twitterRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder twitterFolder = new StringBuilder();
                        twitterFolder.append("VideoDownloader");
                        twitterFolder.append("/Twitter");
                        new File(twitterRoot + twitterFolder.toString());
                        String whatsappRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder whatsappFolder = new StringBuilder();
                        whatsappFolder.append("VideoDownloader");
                        whatsappFolder.append("/Whatsapp");
                        new File(whatsappRoot + whatsappFolder.toString());
                        String likeeRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder likeeFolder = new StringBuilder();
                        likeeFolder.append("VideoDownloader");
                        likeeFolder.append("/Likee");
                        new File(likeeRoot + likeeFolder.toString());
                        String shareChatRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder shareChatFolder = new StringBuilder();
                        shareChatFolder.append("VideoDownloader");
                        shareChatFolder.append("/ShareChat");
                        new File(shareChatRoot + shareChatFolder.toString());
                        String roposoRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder roposoFolder = new StringBuilder();
                        roposoFolder.append("VideoDownloader");
                        roposoFolder.append("/Roposo");
                        new File(roposoRoot + roposoFolder.toString());
                        String gDriveRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder gDriveFolder = new StringBuilder();
                        gDriveFolder.append("VideoDownloader");
                        gDriveFolder.append("/GDrive");
                        new File(gDriveRoot + gDriveFolder.toString());
                        String dailymotionRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder dailymotionFolder = new StringBuilder();
                        dailymotionFolder.append("VideoDownloader");
                        dailymotionFolder.append("/dailymotion");
                        new File(dailymotionRoot + dailymotionFolder.toString());
                        String vimeoRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder vimeoFolder = new StringBuilder();
                        vimeoFolder.append("VideoDownloader");
                        vimeoFolder.append("/vimeo");
                        new File(vimeoRoot + vimeoFolder.toString());
                        String chingariRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder chingariFolder = new StringBuilder();
                        chingariFolder.append("VideoDownloader");
                        chingariFolder.append("/chingari");
                        new File(chingariRoot + chingariFolder.toString());
                        String rizzleRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder rizzleFolder = new StringBuilder();
                        rizzleFolder.append("VideoDownloader");
                        rizzleFolder.append("/rizzle");
                        new File(rizzleRoot + rizzleFolder.toString());
                        String joshRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder joshFolder = new StringBuilder();
                        joshFolder.append("VideoDownloader");
                        joshFolder.append("/Josh");
                        new File(joshRoot + joshFolder.toString());
                        String ziliRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder ziliFolder = new StringBuilder();
                        ziliFolder.append("VideoDownloader");
                        ziliFolder.append("/Zili");
                        new File(ziliRoot + ziliFolder.toString());
                        String mitronRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder mitronFolder = new StringBuilder();
                        mitronFolder.append("VideoDownloader");
                        mitronFolder.append("/Mitron");
                        new File(mitronRoot + mitronFolder.toString());
                        String trellRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder trellFolder = new StringBuilder();
                        trellFolder.append("VideoDownloader");
                        trellFolder.append("/Trell");
                        new File(trellRoot + trellFolder.toString());
                        String dubsmashRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder dubsmashFolder = new StringBuilder();
                        dubsmashFolder.append("VideoDownloader");
                        dubsmashFolder.append("/Dubsmash");
                        new File(dubsmashRoot + dubsmashFolder.toString());
                        String trillerRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder trillerFolder = new StringBuilder();
                        trillerFolder.append("VideoDownloader");
                        trillerFolder.append("/Triller");
                        new File(trillerRoot + trillerFolder.toString());
                        String boloIndyaRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder boloIndyaFolder = new StringBuilder();
                        boloIndyaFolder.append("VideoDownloader");
                        boloIndyaFolder.append("/BoloIndya");
                        new File(boloIndyaRoot + boloIndyaFolder.toString());
                        String hindRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder hindFolder = new StringBuilder();
                        hindFolder.append("VideoDownloader");
                        hindFolder.append("/Hind");
                        new File(hindRoot + hindFolder.toString());
                        String ifunnyRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder ifunnyFolder = new StringBuilder();
                        ifunnyFolder.append("VideoDownloader");
                        ifunnyFolder.append("/IFUNNY");
                        new File(ifunnyRoot + ifunnyFolder.toString());
                        String mediafireRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder mediafireFolder = new StringBuilder();
                        mediafireFolder.append("VideoDownloader");
                        mediafireFolder.append("/Mediafire");
                        new File(mediafireRoot + mediafireFolder.toString());
                        String okruRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder okruFolder = new StringBuilder();
                        okruFolder.append("VideoDownloader");
                        okruFolder.append("/OKRU");
                        new File(okruRoot + okruFolder.toString());
                        String vkRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder vkFolder = new StringBuilder();
                        vkFolder.append("VideoDownloader");
                        vkFolder.append("/VK");
                        new File(vkRoot + vkFolder.toString());
                        String solidFilesRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder solidFilesFolder = new StringBuilder();
                        solidFilesFolder.append("VideoDownloader");
                        solidFilesFolder.append("/SolidFiles");
                        new File(solidFilesRoot + solidFilesFolder.toString());
                        String vidozaRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder vidozaFolder = new StringBuilder();
                        vidozaFolder.append("VideoDownloader");
                        vidozaFolder.append("/Vidoza");
                        new File(vidozaRoot + vidozaFolder.toString());
                        String sendVidRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder sendVidFolder = new StringBuilder();
                        sendVidFolder.append("VideoDownloader");
                        sendVidFolder.append("/SendVid");
                        new File(sendVidRoot + sendVidFolder.toString());
                        String bittubeRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder bittubeFolder = new StringBuilder();
                        bittubeFolder.append("VideoDownloader");
                        bittubeFolder.append("/Bittube");
                        new File(bittubeRoot + bittubeFolder.toString());
                        String snackVideoRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder snackVideoFolder = new StringBuilder();
                        snackVideoFolder.append("VideoDownloader");
                        snackVideoFolder.append("/SnackVideo");
                        new File(snackVideoRoot + snackVideoFolder.toString());
                        String funimateRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder funimateFolder = new StringBuilder();
                        funimateFolder.append("VideoDownloader");
                        funimateFolder.append("/Funimate");
                        new File(funimateRoot + funimateFolder.toString());
                        String byteRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder byteFolder = new StringBuilder();
                        byteFolder.append("VideoDownloader");
                        byteFolder.append("/Byte");
                        new File(byteRoot + byteFolder.toString());
                        String mxTakatakRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder mxTakatakFolder = new StringBuilder();
                        mxTakatakFolder.append("VideoDownloader");
                        mxTakatakFolder.append("/MXTakatak");
                        new File(mxTakatakRoot + mxTakatakFolder.toString());
                        String fairtokRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder fairtokFolder = new StringBuilder();
                        fairtokFolder.append("VideoDownloader");
                        fairtokFolder.append("/FAIRTOK");
                        new File(fairtokRoot + fairtokFolder.toString());
                        String raaskRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder raaskFolder = new StringBuilder();
                        raaskFolder.append("VideoDownloader");
                        raaskFolder.append("/raask");
                        new File(raaskRoot + raaskFolder.toString());
                        String ojooRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder ojooFolder = new StringBuilder();
                        ojooFolder.append("VideoDownloader");
                        ojooFolder.append("/OJOO");
                        new File(ojooRoot + ojooFolder.toString());
                        String imgurRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder imgurFolder = new StringBuilder();
                        imgurFolder.append("VideoDownloader");
                        imgurFolder.append("/IMGUR");
                        new File(imgurRoot + imgurFolder.toString());
                        String tumblrRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder tumblrFolder = new StringBuilder();
                        tumblrFolder.append("VideoDownloader");
                        tumblrFolder.append("/TUMBLR");
                        new File(tumblrRoot + tumblrFolder.toString());
                        String imdbRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder imdbFolder = new StringBuilder();
                        imdbFolder.append("VideoDownloader");
                        imdbFolder.append("/IMDB");
                        new File(imdbRoot + imdbFolder.toString());
                        String pinterestRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder pinterestFolder = new StringBuilder();
                        pinterestFolder.append("VideoDownloader");
                        pinterestFolder.append("/Pinterest");
                        new File(pinterestRoot + pinterestFolder.toString());
                        String flickrRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder flickrFolder = new StringBuilder();
                        flickrFolder.append("VideoDownloader");
                        flickrFolder.append("/Flickr");
                        new File(flickrRoot + flickrFolder.toString());
                        String mojRoot = StorageUtils.getRootPath(ownerActivity);
                        StringBuilder mojFolder = new StringBuilder();
                        mojFolder.append("VideoDownloader");
                        mojFolder.append("/MOJ");
                        new File(mojRoot + mojFolder.toString());
                        // Starts the download and receives its id as a long. The arguments are the
                        // source URL, the "/VideoDownloader/Trell/" folder, hostActivity, and a
                        // file name made of the Trell_Suffix string, the captured millisecond
                        // count and ".mp4". For example, a suffix S and a clock value of 1000 give
                        // the name S1000.mp4. If this call throws, the catch shows the error and
                        // none of the following steps run.
                        long downloadId = new FileDownloader(ownerActivity).download(videoUrl, trellDirPath, this.hostActivity, trellSuffix + currentTimeMillis + ".mp4");
                        // The progress dialog is hidden only on this success path, after the
                        // download has been handed off.
                        this.progressDialog.hide();
                        Activity toastActivity = this.hostActivity;
                        // Both null checks guard hostActivity: the first value is the toast
                        // context, the second supplies the string resource. Either check throws
                        // NullPointerException into the catch when hostActivity is null.
                        Intrinsics.checkNotNull(toastActivity);
                        Activity resourceActivity = this.hostActivity;
                        Intrinsics.checkNotNull(resourceActivity);
                        // Toasty.success shows a short toast, and true asks for its icon. The
                        // message is the downloadstarted string resource.
                        Toasty.success(toastActivity, resourceActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        // The download has already been handed off by this point. A null callback
                        // therefore throws here and leads to showDownloadError() after the success
                        // toast has been shown.
                        Intrinsics.checkNotNull(downloadCallback);
                        // The callback receives the same id that FileDownloader returned, so
                        // callers can link this task to the download it started.
                        downloadCallback.onDownloadStarted(downloadId);
                    }
                } else {
                    // Reached when the parsed video value, read back through sourceUrl, is exactly
                    // the empty string.
                    showDownloadError();
                }
            } else {
                // Reached only when the page marker text is exactly empty. Other bad input
                // reaches showDownloadError() through the catch below or the blank URL branch.
                showDownloadError();
            }
        } catch (Exception e) {
            // Catches Exception, so every checked or runtime failure above is turned into the same
            // error path. Errors such as OutOfMemoryError are not caught and still propagate.
            showDownloadError();
        }
    }

    /**
     * Runs the network fetch. Its return value is either the parsed Document or null, and
     * onPostExecute is written to handle both.
     */
    @Override
    public Object doInBackground(Object[] params) {
        // The cast sits outside the try. An argument array whose runtime type is not String[]
        // throws ClassCastException out of this method instead of returning null.
        String[] urls = (String[]) params;
        try {
            // An empty array throws ArrayIndexOutOfBoundsException here, which is caught below.
            // The method then returns null.
            String url = urls[0];
            // A null first element throws NullPointerException here, which the catch below turns
            // into a null return.
            Intrinsics.checkNotNull(url);
            // Every "-" is removed from the URL before the fetch. The
            // result is assigned to the field, not to a local, so the value returned below is the
            // field.
            this.document = Jsoup.connect(StringsKt.replace(url, "-", "", false)).get();
        } catch (Exception e) {
            // Failures are printed and null is returned, which onPostExecute turns into
            // showDownloadError().
            e.printStackTrace();
            // The document field is not cleared on failure, so a value from an earlier call could
            // remain in it even though null is returned here.
            return null;
        }
        // Returns the field, which the successful fetch above has just set.
        Document result = this.document;
        // The field was set by the successful fetch just above, so the null check can throw only
        // if Jsoup returned null.
        Intrinsics.checkNotNull(result);
        return result;
    }
}
