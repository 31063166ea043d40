/*
 * Loads a web page in the background, reads the video's original URL from the JSON inside the
 * page's __NEXT_DATA__ script, and hands that URL to FileDownloader under a timestamped file name.
 * doInBackground stores the Jsoup Document in the inherited document field and returns it.
 * onPostExecute takes that page, walks props.pageProps.post.video.originalUrl into sourceUrl and
 * starts the download. A null page, a missing script, a missing JSON key or an empty URL all end
 * in showDownloadError. On success it hides the progress dialog, shows a success toast and passes
 * the download id to the callback.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.video.download.util.StorageUtils;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.core.callback.DownloadCallback;
import kotlin.jvm.internal.Intrinsics;
import es.dmoral.toasty.Toasty;

/**
 * Task that fetches one page, extracts a video URL from it and starts a download. State shared
 * between the two phases lives in base-class fields: document, sourceUrl, hostActivity,
 * progressDialog and callback.
 */
public final class ParseAndDownloadTask extends BaseDownloadTask {
    /**
     * Kept separately from the base class so that the download and the storage-root lookups below
     * can use it; it is public and cannot be reassigned.
     */
    public final Activity activity;

    /**
     * The activity is handed to the base constructor before the Kotlin null check runs, so a null
     * activity reaches the base class first and only then throws here.
     */
    public ParseAndDownloadTask(Activity c, DownloadCallback callback) {
        super(c, callback);
        Intrinsics.checkNotNullParameter(c, "c");
        this.activity = c;
    }

    /**
     * Runs the network fetch; whatever it returns is the page that onPostExecute is given.
     */
    @Override
    public Object doInBackground(Object[] params) {
        // Only the first URL is fetched. An empty array throws ArrayIndexOutOfBoundsException,
        // which the IOException handler below does not catch.
        String[] urls = (String[]) params;
        Intrinsics.checkNotNullParameter(urls, "strings");
        try {
            // Jsoup issues an HTTP GET and parses the response into a Document. Network and HTTP
            // errors surface as IOException, and in that case the field keeps whatever value it
            // held before.
            this.document = Jsoup.connect(urls[0]).get();
        } catch (IOException e) {
            // The failure is only printed; no error is reported from this background step.
            e.printStackTrace();
        }
        // Null when the page could not be loaded; onPostExecute then reports the error.
        Document result = this.document;
        return result;
    }

    /**
     * Every exception thrown in this body, including the Kotlin null checks, lands in the catch at
     * the bottom. The user then sees the same download error however the parse failed.
     */
    @Override
    public void onPostExecute(Document page) {
        try {

            // Throws when the fetch failed, which routes a null page to showDownloadError through
            // the catch.
            Intrinsics.checkNotNull(page);
            // Takes the contents of the last matching script tag. When the page has no such tag,
            // Jsoup's last() returns null and the html() call throws, which ends in the download
            // error.
            String data = page.select("script[id=\"__NEXT_DATA__\"]").last().html();
            // An empty script body skips JSON parsing entirely and goes to the error branch at the
            // end of this block.
            if (!Intrinsics.areEqual(data, "")) {
                // The original video URL sits in the page's embedded Next.js data
                setSourceUrl(new JSONObject(data).getJSONObject("props").getJSONObject("pageProps").getJSONObject("post").getJSONObject("video").get("originalUrl").toString());
                // An empty originalUrl shows the download error instead of starting a download.
                if (!Intrinsics.areEqual(sourceUrl, "")) {
                    // sourceUrl is a field set just above, so it is copied to a local before the
                    // null check and the download call.
                    String url = sourceUrl;
                    // Guards the local copy before it is passed to the downloader.
                    if (url != null) {
                        // hostActivity comes from the base class; the check throws into the catch
                        // if it was never set.
                        Activity host = this.hostActivity;
                        Intrinsics.checkNotNull(host);

                        // String resource used as the leading part of the saved file name.
                        String suffix = host.getResources().getString(R.string.Rizzle_Suffix);

                        // Makes each file name unique to the millisecond. With a suffix of "V" and
                        // an id of 123, the name is "V123.mp4". Two downloads started in the same
                        // millisecond would get the same name.
                        long id = System.currentTimeMillis();
                         // Relative folder root. Each path below appends a "/Name/" segment, so
                         // "/VideoDownloader" plus "/Name/" gives "/VideoDownloader/Name/", with a
                         // trailing slash.
                         String companion_root_dir = "/VideoDownloader";
                         String f_facebook = Intrinsics.stringPlus(companion_root_dir, "/Facebook/");
                         String f_insta = Intrinsics.stringPlus(companion_root_dir, "/Insta/");
                         String f_likee = Intrinsics.stringPlus(companion_root_dir, "/Likee/");
                         String f_roposo = Intrinsics.stringPlus(companion_root_dir, "/Roposo/");
                         String f_sharechat = Intrinsics.stringPlus(companion_root_dir, "/ShareChat/");
                         String f_tiktok = Intrinsics.stringPlus(companion_root_dir, "/TikTok/");
                         String f_twitter = Intrinsics.stringPlus(companion_root_dir, "/Twitter/");
                         String f_gdrive = Intrinsics.stringPlus(companion_root_dir, "/GDrive/");
                         String f_dailymotion = Intrinsics.stringPlus(companion_root_dir, "/dailymotion/");
                         String f_vimeo = Intrinsics.stringPlus(companion_root_dir, "/vimeo/");
                         String f_chingari = Intrinsics.stringPlus(companion_root_dir, "/chingari/");
                         // The one relative folder handed to FileDownloader at the end of this
                         // block; the file name is appended to it there.
                         String f_rizzle = Intrinsics.stringPlus(companion_root_dir, "/Rizzle/");
                         String f_josh = Intrinsics.stringPlus(companion_root_dir, "/Josh/");
                         String f_zili = Intrinsics.stringPlus(companion_root_dir, "/Zili/");
                         String f_mitron = Intrinsics.stringPlus(companion_root_dir, "/Mitron/");
                         String f_trell = Intrinsics.stringPlus(companion_root_dir, "/Trell/");
                         String f_dubsmash = Intrinsics.stringPlus(companion_root_dir, "/Dubsmash/");
                         String f_triller = Intrinsics.stringPlus(companion_root_dir, "/Triller/");
                         String f_boloindya = Intrinsics.stringPlus(companion_root_dir, "/BoloIndya/");
                         String f_hind = Intrinsics.stringPlus(companion_root_dir, "/Hind/");

                         String f_ifunny = Intrinsics.stringPlus(companion_root_dir, "/IFUNNY/");
                         String f_mediafire = Intrinsics.stringPlus(companion_root_dir, "/Mediafire/");
                         String f_okru = Intrinsics.stringPlus(companion_root_dir, "/OKRU/");
                         String f_vk = Intrinsics.stringPlus(companion_root_dir, "/VK/");
                         String f_solidfiles = Intrinsics.stringPlus(companion_root_dir, "/SolidFiles/");
                         String f_vidoza = Intrinsics.stringPlus(companion_root_dir, "/Vidoza/");
                         String f_sendvid = Intrinsics.stringPlus(companion_root_dir, "/SendVid/");
                         String f_bittube = Intrinsics.stringPlus(companion_root_dir, "/Bittube/");
                         String f_snackvideo = Intrinsics.stringPlus(companion_root_dir, "/SnackVideo/");
                         String f_funimate = Intrinsics.stringPlus(companion_root_dir, "/Funimate/");
                         String f_byte = Intrinsics.stringPlus(companion_root_dir, "/Byte/");
                         String f_mxtakatak = Intrinsics.stringPlus(companion_root_dir, "/MXTakatak/");
                         String f_faitok = Intrinsics.stringPlus(companion_root_dir, "/FAIRTOK/");
                         String f_raask = Intrinsics.stringPlus(companion_root_dir, "/raask/");
                         String f_ojoo = Intrinsics.stringPlus(companion_root_dir, "/OJOO/");
                         String f_imgur = Intrinsics.stringPlus(companion_root_dir, "/IMGUR/");
                         String f_tumblr = Intrinsics.stringPlus(companion_root_dir, "/TUMBLR/");
                         String f_imdb = Intrinsics.stringPlus(companion_root_dir, "/IMDB/");
                         String f_pinterest = Intrinsics.stringPlus(companion_root_dir, "/Pinterest/");
                         String f_flickr = Intrinsics.stringPlus(companion_root_dir, "/Flickr/");
                         String f_moj = Intrinsics.stringPlus(companion_root_dir, "/MOJ/");

                        // The activity field, rather than hostActivity, is the context for the
                        // storage-root lookups below.
                        Activity c = this.activity;
                        // Throws into the catch if the field is null. That cannot follow a normal
                        // construction, because the constructor already rejects null.
                        Intrinsics.checkNotNullParameter(c, "activity");


                        // Folder paths for every supported source; only the Rizzle folder is used below
                        String facebook_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Facebook");
                       // Constructing a File only builds a path object; it does not create the
                       // folder on disk. No separator is inserted between the storage root and
                       // "VideoDownloader", so any slash there has to come from getStorageRoot's
                       // own value.
                       File facebook_final =  new File(facebook_f);


                        String insta_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Insta");
                        File insta_final =  new File(insta_f);


                        String tiktok_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/TikTok");
                        File tiktok_final =  new File(tiktok_f);


                        String twitter_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Twitter");
                        File twitter_final =  new File(twitter_f);


                        String whatsapp_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Whatsapp");
                        File whatsapp_final =  new File(whatsapp_f);


                        String likee_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Likee");
                        File likee_final =  new File(likee_f);

                        String sharechat_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/ShareChat");
                        File sharechat_final =  new File(sharechat_f);

                        String roposo_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Roposo");
                        File roposo_final =  new File(roposo_f);



                        String gdrive_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/GDrive");
                        File gdrive_final =  new File(gdrive_f);



                        String dailymotion_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/dailymotion");
                        File dailymotion_final =  new File(dailymotion_f);



                        String vimeo_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/vimeo");
                        File vimeo_final =  new File(vimeo_f);



                        String chingari_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/chingari");
                        File chingari_final =  new File(chingari_f);



                        // Absolute form of the download folder, built from the storage root. Note
                        // the lowercase segment, compared with the relative f_rizzle path that
                        // download receives.
                        String rizzle_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/rizzle");
                        File rizzle_final =  new File(rizzle_f);



                        String josh_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Josh");
                        File josh_final =  new File(josh_f);



                        String zili_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Zili");
                        File zili_final =  new File(zili_f);





                        String mitron_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Mitron");
                        File mitron_final =  new File(mitron_f);




                        String trell_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Trell");
                        File trell_final =  new File(trell_f);


                        String dubsmash_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Dubsmash");
                        File dubsmash_final =  new File(dubsmash_f);



                         String triller_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Triller");
                        File triller_final =  new File(triller_f);



                        String boli_indya_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/BoloIndya");
                        File boli_indya_final =  new File(boli_indya_f);




                        String bhod_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Hind");
                        File bhod_final =  new File(bhod_f);



                        String ifunny_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/IFUNNY");
                        File ifunny_final =  new File(ifunny_f);



                        String mediafire_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Mediafire");
                        File mediafire_final =  new File(mediafire_f);


                        String okru_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/OKRU");
                        File okru_final =  new File(okru_f);




                        String vk_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/VK");
                        File vk_final =  new File(vk_f);



                        String solidfiles_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/SolidFiles");
                        File solidfiles_final =  new File(solidfiles_f);


                        String vidoza_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Vidoza");
                        File vidoza_final =  new File(vidoza_f);



                        String sendvid_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/SendVid");
                        File sendvid_final =  new File(sendvid_f);



                        String bittube_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Bittube");
                        File bittube_final =  new File(bittube_f);


                        String snackvideo_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/SnackVideo");
                        File snackvideo_final =  new File(snackvideo_f);



                        String funimate_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Funimate");
                        File funimate_final =  new File(funimate_f);


                        String byte_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Byte");
                        File byte_final =  new File(byte_f);



                        String mxtakatak_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/MXTakatak");
                        File mxtakatak_final =  new File(mxtakatak_f);



                        String faitok_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK");
                        File faitok_final =  new File(faitok_f);



                        String raask_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/raask");
                        File raask_final =  new File(raask_f);



                        String ojoo_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/OJOO");
                        File ojoo_final =  new File(ojoo_f);



                        String imgur_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/IMGUR");
                        File imgur_final =  new File(imgur_f);



                        String tumblr_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/TUMBLR");
                        File tumblr_final =  new File(tumblr_f);



                        String imdb_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/IMDB");
                        File imdb_final =  new File(imdb_f);



                        String pinterest_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Pinterest");
                        File pinterest_final =  new File(pinterest_f);


                        String flickr_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/Flickr");
                        File flickr_final =  new File(flickr_f);




                        String moj_f = StorageUtils.getStorageRoot(c)+Intrinsics.stringPlus("VideoDownloader", "/MOJ");
                        File moj_final =  new File(moj_f);




                        // Requests the download of url into the f_rizzle folder under the name
                        // suffix + timestamp + ".mp4". The returned id is passed on to the
                        // callback at the end. The downloader is built with the activity field but
                        // is also given hostActivity.
                        long downloadId = new FileDownloader(activity).download(url,f_rizzle,this.hostActivity,suffix+id+".mp4");
                        // The dialog is hidden only after the download request returns, so if
                        // download throws, the dialog is left to the error path.
                        this.progressDialog.hide();
                        Activity toastActivity = this.hostActivity;
                        Intrinsics.checkNotNull(toastActivity);
                        Activity resourceActivity = this.hostActivity;
                        Intrinsics.checkNotNull(resourceActivity);
                        // Toasty's success toast; the final true asks for its icon. The message
                        // text is read from resources through hostActivity.
                        Toasty.success(toastActivity, resourceActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        // Throws if no callback was supplied. The download has already been
                        // requested by then, yet the catch still shows the download error.
                        Intrinsics.checkNotNull(downloadCallback);
                        // Hands the id returned by download to the caller, which can use it to
                        // track this download.
                        downloadCallback.onDownloadStarted(downloadId);
                    }
                } else {
                    // Reached when originalUrl is present but is an empty string.
                    showDownloadError();
                }
            } else {
                // Reached when the __NEXT_DATA__ script exists but is empty.
                showDownloadError();
            }
        } catch (Exception e) {
            // Covers a null page, a missing script tag, malformed or differently shaped JSON, null
            // host objects and any exception thrown while starting the download.
            showDownloadError();
        }
    }



}
