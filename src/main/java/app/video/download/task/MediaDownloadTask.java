/*
 * Downloads the video behind a web page. doInBackground fetches the page with Jsoup and stores it
 * in the document field; onPostExecute is expected to receive that page. onPostExecute looks for a
 * script that assigns window.__STATE__, turns the assignment into JSON and reads download_media
 * from the first item of the nested feed.feed array. It passes that URL to FileDownloader, which
 * saves it as a time-stamped .mp4. It then dismisses the progress dialog, shows a success toast
 * and reports the returned download id to the callback. Any failure along the way ends in
 * showDownloadError.
 */
package app.video.download.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * The task is final and is built around one Activity, which is used for resources, the dialog,
 * storage paths and the downloader.
 */
public final class MediaDownloadTask extends BaseDownloadTask {

    /**
     * Holds the same Activity as hostActivity. It is the one given to StorageUtils and to the
     * FileDownloader that runs the download.
     */
    public final Activity activity;

    /**
     * The callback is stored here and is only used once a download has started, to pass on its id.
     */
    public MediaDownloadTask(Activity activity, DownloadCallback callback) {
        super(activity, callback);
        this.activity = activity;
        // Assigned again after super so that the callback field is surely set before onPostExecute
        // reads it.
        this.callback = callback;
        // prepare runs on a separate FileDownloader instance that is not kept; the download later
        // builds a new one.
        new FileDownloader(activity).prepare();
        hostActivity = activity;
        // The superclass already showed a dialog; it is dismissed before being replaced here.
        progressDialog.dismiss();
        // The new dialog is shown before its content is set. show() runs the dialog's creation
        // step, which installs the stock progress layout, so a custom layout set earlier would be
        // replaced.
        ProgressDialog dialog = new ProgressDialog(hostActivity);
        progressDialog = dialog;
        dialog.show();
        // The custom layout takes over the whole dialog content, so none of the stock progress
        // views remain visible.
        progressDialog.setContentView(R.layout.progress_dialog);
        // getWindow is read after show(), so the window already exists when its background is
        // changed.
        Window window = progressDialog.getWindow();
        // A transparent window background leaves only what progress_dialog.xml itself draws, with
        // no default dialog frame behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Works on the page fetched by doInBackground, which may be null. A null page makes
     * getElementsByTag throw, and the catch below turns that into showDownloadError.
     */
    @Override
    public void onPostExecute(Document document) {


        try {
            // If this assert is active and fails, the AssertionError is not an Exception, so it
            // bypasses the catch below.
            assert document != null;


            // Scripts are visited in page order and the loop does not stop at the first match.
            // Each script holding the marker with a usable URL starts its own download and
            // callback.
            for (Element element : document.getElementsByTag("script")) {
                // The page keeps its data as "window.__STATE__ = {...};" inside a script tag
                if (element.data().contains("window.__STATE__")) {
                    // The script text is taken through html(); contains() above checked data().
                    String stateScript = element.html();
                    String str = "";
                    // The marker, every ";" and the first "=" (the assignment) are removed.
                    // Later "=" signs, such as those in the URL's query parameters, are kept.
                    stateScript = stateScript.replace("window.__STATE__", str);
                    stateScript = stateScript.replace(";", str);
                    // replaceFirst treats its argument as a regex, but "=" has no special meaning
                    // there, so exactly the first literal equals sign is dropped. Example:
                    // "window.__STATE__ = {\"feed\":…};" becomes " = {…};" after the marker goes,
                    // then " = {…}" after semicolons go, then "  {…}" here.
                    String stateJson = stateScript.replaceFirst("=", str);


                    // Wrapping the text in brackets makes it parse as a one-element array;
                    // surrounding spaces from the removed marker are allowed by the parser. Text
                    // that is not a single JSON value throws JSONException.
                    JSONArray jsonArray = new JSONArray("["+stateJson+"]");
                    // The first element is turned back into text and parsed again as a fresh
                    // JSONObject. A first element that is not an object makes this constructor
                    // throw.
                    JSONObject js=new JSONObject(jsonArray.get(0).toString());
                    // The path is feed (object), then feed (array), then item 0. A missing key, a
                    // wrong type or an empty array throws JSONException, which ends in
                    // showDownloadError.
                    JSONObject js1=new JSONObject(js.getJSONObject("feed").getJSONArray("feed").get(0).toString());

                    // get throws when download_media is absent. A value that is present is turned
                    // into text whatever its JSON type.
                    setSourceUrl(js1.get("download_media").toString());


                    // When the URL is empty or null, nothing is downloaded and the loop moves on
                    // to the next script element; the check after the loop reports the error.
                    if (!"".equals(sourceUrl)) {
                        // Only a non-empty, non-null URL reaches the download code below.
                        if (sourceUrl != null) {


                            // The name is the Hind_Suffix resource text followed by the current
                            // millisecond clock, for example prefix plus 1234567890123, with
                            // ".mp4" added at the call. Two downloads in the same millisecond
                            // would get the same name.
                            String fileName = hostActivity.getResources().getString(R.string.Hind_Suffix)+ System.currentTimeMillis();
                            String Dir_Fb = "/VideoDownloader/Facebook/";
                            String Dir_Insta = "/VideoDownloader/Insta/";
                            String Dir_Likee = "/VideoDownloader/Likee/";
                            String Dir_Roposo = "/VideoDownloader/Roposo/";
                            String Dir_ShareChat = "/VideoDownloader/ShareChat/";
                            String Dir_TikTok = "/VideoDownloader/TikTok/";
                            String Dir_Twitter = "/VideoDownloader/Twitter/";
                            String Dir_GDrive = "/VideoDownloader/GDrive/";
                            String Dir_Dailymotion = "/VideoDownloader/dailymotion/";
                            String Dir_Vimeo = "/VideoDownloader/vimeo/";
                            String Dir_Chingari = "/VideoDownloader/chingari/";
                            String Dir_Rizzle = "/VideoDownloader/Rizzle/";
                            String Dir_Josh = "/VideoDownloader/Josh/";
                            String Dir_Zili = "/VideoDownloader/Zili/";
                            String Dir_Mitron = "/VideoDownloader/Mitron/";
                            String Dir_Trell = "/VideoDownloader/Trell/";
                            String Dir_Dubsmash = "/VideoDownloader/Dubsmash/";
                            String Dir_Triller = "/VideoDownloader/Triller/";
                            String Dir_BoloIndya = "/VideoDownloader/BoloIndya/";
                            // This relative folder is the one handed to FileDownloader.download
                            // below.
                            String Dir_Hind = "/VideoDownloader/Hind/";
                            String Dir_IfunnyApp = "/VideoDownloader/IFUNNY/";
                            String Dir_Mediafire = "/VideoDownloader/Mediafire/";
                            String Dir_OkRu = "/VideoDownloader/OKRU/";
                            String Dir_VK = "/VideoDownloader/VK/";
                            String Dir_SolidFiles = "/VideoDownloader/SolidFiles/";
                            String Dir_Vidoza = "/VideoDownloader/Vidoza/";
                            String Dir_SendVid = "/VideoDownloader/SendVid/";
                            String Dir_Bittube = "/VideoDownloader/Bittube/";
                            String Dir_Snackvideo = "/VideoDownloader/SnackVideo/";
                            String Dir_Funimate = "/VideoDownloader/Funimate/";
                            String Dir_Byte = "/VideoDownloader/Byte/";
                            String Dir_MxTakatak = "/VideoDownloader/MXTakatak/";
                            String Dir_Fairtok = "/VideoDownloader/FAIRTOK/";
                            String Dir_Raask = "/VideoDownloader/raask/";
                            String Dir_Ojoo = "/VideoDownloader/OJOO/";
                            String Dir_Imgur = "/VideoDownloader/IMGUR/";
                            String Dir_Tumblr = "/VideoDownloader/TUMBLR/";
                            String Dir_Imdb = "/VideoDownloader/IMDB/";
                            String Dir_Pinterest = "/VideoDownloader/Pinterest/";
                            String Dir_Freelike = "/VideoDownloader/Flickr/";
                            String Dir_MOJ = "/VideoDownloader/MOJ/";
                            String root, destination_fb;
                            // Each path is built by plain string concatenation with no separator
                            // added after the root. A root ending in "/" gives
                            // "<root>VideoDownloader/Facebook"; a root without one would join the
                            // names directly.
                            root = StorageUtils.getRootPath(activity);
                            destination_fb = root + "VideoDownloader" + "/Facebook";
                            // new File only builds a path object and does not create a directory
                            // on disk.
                            File destination_fb_file = new File(destination_fb);
                            String root2, destination_insta2;
                            root2 = StorageUtils.getRootPath(activity);
                            destination_insta2 = root2 + "VideoDownloader" + "/Insta";
                            File destination_insta_3 = new File(destination_insta2);
                            String tk_root, destination_tiktok3;
                            tk_root = StorageUtils.getRootPath(activity);
                            destination_tiktok3 = tk_root + "VideoDownloader" + "/TikTok";
                            File destination_tiktok_4 = new File(destination_tiktok3);
                            String tt_root, destination_twitter4;
                            tt_root = StorageUtils.getRootPath(activity);
                            destination_twitter4 = tt_root + "VideoDownloader" + "/Twitter";
                            File destination_twitter5 = new File(destination_twitter4);
                            String what_root, destination_whatsapp6;
                            what_root = StorageUtils.getRootPath(activity);
                            destination_whatsapp6 = what_root + "VideoDownloader" + "/Whatsapp";
                            File destination_whatsapp_file = new File(destination_whatsapp6);

                            String destination_likee, destination_chingari, destination_roposo,
                                    destination_sharechat, destination_hindwhatsapp, destination_gdrive, destination_dailymotion,
                                    destination_vimeo, destination_rizzle,
                                    destination_josh, destination_zili, destination_mitron,
                                    destination_trell, destination_dubsmash,
                                    destination_triller, destination_boloIndya,
                                    destination_ifunnyApp,
                                    destination_mediafire, destination_okru, destination_vk, destination_solidfiles,
                                    destination_vidoza, destination_sendvid, destination_bittube, destination_snackvideo,
                                    destination_funimate, destination_byte, destination_mxtakatak, destination_fairtok,
                                    destination_raask, destination_ojoo, destination_imgur, destination_tumblr,
                                    destination_imdb, destination_pinterest, destination_flickr, destination_mod;
                            String root_like, root_chingari, root_roposo,
                                    root_sharechat, root_hindwhatsapp, root_gdrive, root_dailymotion,
                                    root_vimeo, root_rizzle,
                                    root_josh, root_zili, root_mitron,
                                    root_trell, root_dubsmash,
                                    root_triller, root_boloIndya,
                                    root_ifunnyApp,root_mediafire,
                                    root_okru, root_vk, root_solidfiles, root_vidoza, root_sendvid,
                                    root_bittube, root_snackvideo, root_funimate, root_byte, root_mxtakatak,
                                    root_fairtok, root_raask, root_ojoo, root_imgur, root_tumblr, root_imdb,
                                    root_pinterest, root_flickr, root_mod;

                            root_like = StorageUtils.getRootPath(activity);
                            destination_likee = root_like + "VideoDownloader" + "/Likee";
                            File destination_likee_file = new File(destination_likee);

                            root_sharechat = StorageUtils.getRootPath(activity);
                            destination_sharechat = root_sharechat + "VideoDownloader" + "/ShareChat";
                            File destination_sharechat_file = new File(destination_sharechat);

                            root_roposo = StorageUtils.getRootPath(activity);
                            destination_roposo = root_roposo + "VideoDownloader" + "/Roposo";
                            File destination_roposo_file = new File(destination_roposo);

                            root_gdrive = StorageUtils.getRootPath(activity);
                            destination_gdrive = root_gdrive + "VideoDownloader" + "/GDrive";
                            File destination_gdrive_file = new File(destination_gdrive);

                            root_dailymotion = StorageUtils.getRootPath(activity);
                            destination_dailymotion = root_dailymotion + "VideoDownloader" + "/dailymotion";
                            File destination_dailymotion_file = new File(destination_dailymotion);

                            root_vimeo = StorageUtils.getRootPath(activity);
                            destination_vimeo = root_vimeo + "VideoDownloader" + "/vimeo";
                            File destination_vimeo_file = new File(destination_vimeo);

                            root_chingari = StorageUtils.getRootPath(activity);
                            destination_chingari = root_chingari + "VideoDownloader" + "/chingari";
                            File destination_chingari_file = new File(destination_chingari);

                            root_rizzle = StorageUtils.getRootPath(activity);
                            destination_rizzle = root_rizzle + "VideoDownloader" + "/rizzle";
                            File destination_rizzle_file = new File(destination_rizzle);


                            root_josh = StorageUtils.getRootPath(activity);
                            destination_josh = root_josh + "VideoDownloader" + "/Josh";
                            File destination_josh_file = new File(destination_josh);

                            root_zili = StorageUtils.getRootPath(activity);
                            destination_zili = root_zili + "VideoDownloader" + "/Zili";
                            File destination_zili_file = new File(destination_zili);

                            root_mitron = StorageUtils.getRootPath(activity);
                            destination_mitron = root_mitron + "VideoDownloader" + "/Mitron";
                            File destination_mitron_file = new File(destination_mitron);

                            root_trell = StorageUtils.getRootPath(activity);
                            destination_trell = root_trell + "VideoDownloader" + "/Trell";
                            File destination_trell_file = new File(destination_trell);

                            root_dubsmash = StorageUtils.getRootPath(activity);
                            destination_dubsmash = root_dubsmash + "VideoDownloader" + "/Dubsmash";
                            File destination_dubsmash_file = new File(destination_dubsmash);

                            root_triller = StorageUtils.getRootPath(activity);
                            destination_triller = root_triller + "VideoDownloader" + "/Triller";
                            File destination_triller_file = new File(destination_triller);

                            root_boloIndya = StorageUtils.getRootPath(activity);
                            destination_boloIndya = root_boloIndya + "VideoDownloader" + "/BoloIndya";
                            File destination_boloIndya_file = new File(destination_boloIndya);


                            // Matches the folder name in Dir_Hind, but this path is absolute,
                            // built from the storage root.
                            root_hindwhatsapp = StorageUtils.getRootPath(activity);
                            destination_hindwhatsapp = root_hindwhatsapp + "VideoDownloader" + "/Hind";
                            File destination_hindwhatsapp_file = new File(destination_hindwhatsapp);

                            root_ifunnyApp = StorageUtils.getRootPath(activity);
                            destination_ifunnyApp = root_ifunnyApp + "VideoDownloader" + "/IFUNNY";
                            File destination_ifunnyApp_file = new File(destination_ifunnyApp);

                            root_mediafire = StorageUtils.getRootPath(activity);
                            destination_mediafire = root_mediafire + "VideoDownloader" + "/Mediafire";
                            File destination_mediafire_file = new File(destination_mediafire);

                            root_okru = StorageUtils.getRootPath(activity);
                            destination_okru = root_okru + "VideoDownloader" + "/OKRU";
                            File destination_okru_file = new File(destination_okru);

                            root_vk = StorageUtils.getRootPath(activity);
                            destination_vk = root_vk + "VideoDownloader" + "/VK";
                            File destination_vk_file = new File(destination_vk);

                            root_solidfiles = StorageUtils.getRootPath(activity);
                            destination_solidfiles = root_solidfiles + "VideoDownloader" + "/SolidFiles";
                            File destination_solidfiles_file = new File(destination_solidfiles);

                            root_vidoza = StorageUtils.getRootPath(activity);
                            destination_vidoza = root_vidoza + "VideoDownloader" + "/Vidoza";
                            File destination_vidoza_file = new File(destination_vidoza);

                            root_sendvid = StorageUtils.getRootPath(activity);
                            destination_sendvid = root_sendvid + "VideoDownloader" + "/SendVid";
                            File destination_sendvid_file = new File(destination_sendvid);

                            root_bittube = StorageUtils.getRootPath(activity);
                            destination_bittube = root_bittube + "VideoDownloader" + "/Bittube";
                            File destination_bittube_file = new File(destination_bittube);

                            root_snackvideo = StorageUtils.getRootPath(activity);
                            destination_snackvideo = root_snackvideo + "VideoDownloader" + "/SnackVideo";
                            File destination_snackvideo_file = new File(destination_snackvideo);

                            root_funimate = StorageUtils.getRootPath(activity);
                            destination_funimate = root_funimate + "VideoDownloader" + "/Funimate";
                            File destination_funimate_file = new File(destination_funimate);

                            root_byte = StorageUtils.getRootPath(activity);
                            destination_byte = root_byte + "VideoDownloader" + "/Byte";
                            File destination_byte_file = new File(destination_byte);

                            root_mxtakatak = StorageUtils.getRootPath(activity);
                            destination_mxtakatak = root_mxtakatak + "VideoDownloader" + "/MXTakatak";
                            File destination_mxtakatak_file = new File(destination_mxtakatak);

                            root_fairtok = StorageUtils.getRootPath(activity);
                            destination_fairtok = root_fairtok + "VideoDownloader" + "/FAIRTOK";
                            File destination_fairtok_file = new File(destination_fairtok);

                            root_raask = StorageUtils.getRootPath(activity);
                            destination_raask = root_raask + "VideoDownloader" + "/raask";
                            File destination_raask_file = new File(destination_raask);

                            root_ojoo = StorageUtils.getRootPath(activity);
                            destination_ojoo = root_ojoo + "VideoDownloader" + "/OJOO";
                            File destination_ojoo_file = new File(destination_ojoo);

                            root_imgur = StorageUtils.getRootPath(activity);
                            destination_imgur = root_imgur + "VideoDownloader" + "/IMGUR";
                            File destination_igmur_file = new File(destination_imgur);

                            root_tumblr = StorageUtils.getRootPath(activity);
                            destination_tumblr = root_tumblr + "VideoDownloader" + "/TUMBLR";
                            File destination_tumblr_file = new File(destination_tumblr);

                            root_imdb = StorageUtils.getRootPath(activity);
                            destination_imdb = root_imdb + "VideoDownloader" + "/IMDB";
                            File destination_imdb_file = new File(destination_imdb);

                            root_pinterest = StorageUtils.getRootPath(activity);
                            destination_pinterest = root_pinterest + "VideoDownloader" + "/Pinterest";
                            File destination_pinterest_file = new File(destination_pinterest);

                            root_flickr = StorageUtils.getRootPath(activity);
                            destination_flickr = root_flickr + "VideoDownloader" + "/Flickr";
                            File destination_flickr_file = new File(destination_flickr);

                            // Like every other block here, this calls getRootPath again instead of
                            // reusing the root fetched above.
                            root_mod = StorageUtils.getRootPath(activity);
                            destination_mod = root_mod + "VideoDownloader" + "/MOJ";
                            File destination_mod_file = new File(destination_mod);


                            // download gets the URL, the Dir_Hind relative folder, the activity
                            // and the file name with ".mp4". It returns a long id, which is passed
                            // unchanged to the callback.
                            long downloadId = new FileDownloader(this.activity)
                                    .download(
                                            sourceUrl,
                                            Dir_Hind,
                                            hostActivity,
                                            fileName+".mp4"
                                    );
                            // The dialog is dismissed only after download has returned; an
                            // exception from download goes to showDownloadError instead.
                            progressDialog.dismiss();
                            // The message comes from the downloadstarted resource. The final true
                            // asks Toasty to show its success icon.
                            Toasty.success(hostActivity, hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                            // If callback is null while this assert is off, onDownloadStarted
                            // throws a NullPointerException, which the catch below reports through
                            // showDownloadError even though the download has already started.
                            assert callback != null;
                            // The callback gets only the id returned by download; progress and
                            // completion are not reported from this class.
                            callback.onDownloadStarted(downloadId);

                        }


                    }
                }
            }
            // No script held the marker, or the last URL read was empty.
            if ("".equals(sourceUrl)) showDownloadError();
        } catch (Exception e) {
            // Catches JSON errors, a null page, downloader failures and any other Exception from
            // the parsing and download steps, all reported the same way.
            showDownloadError();
        }


    }

    /**
     * Expects the page URL as the first argument. An empty argument list throws
     * ArrayIndexOutOfBoundsException, which the catch turns into a null result.
     */
    @Override
    public Document doInBackground(String... strings) {
        try {

            // Jsoup.connect returns its own HttpConnection implementation, so this cast holds for
            // the jsoup library in use.
            HttpConnection htmlConnection = (HttpConnection) Jsoup.connect(strings[0]);
            // get() sends a GET request and parses the response as HTML. An error status or a
            // network failure throws, and the catch returns null. On success the page is stored in
            // the document field as well as returned.
            document = htmlConnection.get();
        } catch (Exception e) {
            // On failure null is returned; onPostExecute then reports the error when it fails
            // inside its own try.
            e.printStackTrace();
            return null;
        }

        // Reached only after a successful get(), which returns a parsed page rather than null.
        assert document != null;
        // Returns the field that was just assigned, so the return value and the field refer to the
        // same page.
        return document;


    }


}
