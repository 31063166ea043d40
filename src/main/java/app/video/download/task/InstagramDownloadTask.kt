/*
 * Runs one background download job for a video post link and reports when the file download has
 * been handed off. The constructor shows a progress dialog and prepares a FileDownloader;
 * `execute(link)` then fetches the page as text on a worker thread in doInBackground, and
 * onPostExecute parses it on the main thread. onPostExecute reads the video address from the JSON,
 * names the file, starts the download into SAVE_INSTA_PATH, dismisses the dialog, shows a toast
 * and passes the download id to the callback. Any JSON failure on the way instead dismisses the
 * dialog and shows an error toast.
 */
package app.video.download.task

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import android.widget.Toast
import app.video.download.core.callback.DownloadCallback
import app.video.download.core.downloader.FileDownloader
import app.video.download.util.StorageUtils
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * AsyncTask typed as String link in, no progress values, and a String page body out. `activity`
 * supplies resources, storage paths and the FileDownloader context, and `callback` is told the
 * download id once a download has been started.
 */
class InstagramDownloadTask(
    val activity: Activity,
    private var callback: DownloadCallback?
) :
    AsyncTask<String, Void, String>() {

    /**
     * Has no initializer, so Kotlin requires the init block to assign it. It is shown in the
     * constructor and dismissed on both the success and the error branch of onPostExecute.
     */
    private var progressDialog: ProgressDialog
    /**
     * Starts as null and gets set to `activity` in init. That works because property initializers
     * and init blocks run in source order, so this null is written before init runs.
     */
    private var hostActivity: Activity? = null
    /**
     * Holds the last parsed video address. It is written only in onPostExecute and read there
     * right away.
     */
    private var videoUrl: String? = ""
    /**
     * Runs on the main thread with the text that doInBackground returned. Every outcome dismisses
     * the dialog; only a successful parse reaches FileDownloader and the callback.
     */
    override fun onPostExecute(result: String) {
        try {
            // An empty or partial body from a failed fetch makes this constructor throw
            // JSONException, so a network error ends in the error toast below.
            val `object` = JSONObject(result)
            // Needs the nested path graphql → shortcode_media → video_url. If any key is missing,
            // or video_url is not a string, getJSONObject/getString throw JSONException and
            // control goes to the catch branch.
            videoUrl =
                `object`.getJSONObject("graphql").getJSONObject("shortcode_media").getString("video_url")
            // An empty link is sent to the catch branch below, like a post without a video.
            if (videoUrl == "") throw JSONException("empty video_url")
            val downloadUrl = videoUrl
            if (downloadUrl != null) {
                // The file name prefix comes from a string resource, so hostActivity must be set
                // by this point, which init guarantees.
                val instagramSuffix = hostActivity!!.resources.getString(R.string.Instagram_Suffix)
                // Millisecond time keeps names distinct between calls. For example, a suffix "V_"
                // at time 123456 gives "V_123456.mp4".
                val custom = instagramSuffix + System.currentTimeMillis() + ".mp4"
                // Each of these relative paths has the form "/VideoDownloader/<Folder>/", with a
                // slash at both ends. Of them, only SAVE_INSTA_PATH is passed to download() below.
                val SAVE_FACEBOOK_PATH = "/" + "VideoDownloader" + "/Facebook/"
                val SAVE_INSTA_PATH = "/" + "VideoDownloader" + "/Insta/"
                val SAVE_LIKEE_PATH = "/" + "VideoDownloader" + "/Likee/"
                val SAVE_ROPOSO_PATH = "/" + "VideoDownloader" + "/Roposo/"
                val SAVE_SHARECHAT_PATH = "/" + "VideoDownloader" + "/ShareChat/"
                val SAVE_TIKTOK_PATH = "/" + "VideoDownloader" + "/TikTok/"
                val SAVE_TWITTER_PATH = "/" + "VideoDownloader" + "/Twitter/"
                val SAVE_GDRIVE_PATH = "/" + "VideoDownloader" + "/GDrive/"
                val SAVE_DAILYMOTION_PATH = "/" + "VideoDownloader" + "/dailymotion/"
                val SAVE_VIMEO_PATH = "/" + "VideoDownloader" + "/vimeo/"
                val SAVE_CHINGARI_PATH = "/" + "VideoDownloader" + "/chingari/"
                val SAVE_RIZZLE_PATH = "/" + "VideoDownloader" + "/Rizzle/"
                val SAVE_JOSH_PATH = "/" + "VideoDownloader" + "/Josh/"
                val SAVE_ZILI_PATH = "/" + "VideoDownloader" + "/Zili/"
                val SAVE_MITRON_PATH = "/" + "VideoDownloader" + "/Mitron/"
                val SAVE_TRELL_PATH = "/" + "VideoDownloader" + "/Trell/"
                val SAVE_DUBSMASH_PATH = "/" + "VideoDownloader" + "/Dubsmash/"
                val SAVE_TRILLER_PATH = "/" + "VideoDownloader" + "/Triller/"
                val SAVE_BOLO_PATH = "/" + "VideoDownloader" + "/BoloIndya/" //bolo indya
                val SAVE_HIND_PATH = "/" + "VideoDownloader" + "/Hind/" //hind short video
                val SAVE_IFUNNY_PATH = "/" + "VideoDownloader" + "/IFUNNY/"

                // Same "/VideoDownloader/<Folder>/" pattern as above. These values are local to
                // this branch and are not passed anywhere in the code shown.
                val SAVE_MEDIAFIRE_PATH = "/" + "VideoDownloader" + "/Mediafire/"
                val SAVE_OKRU_PATH = "/" + "VideoDownloader" + "/OKRU/"
                val SAVE_VK_PATH = "/" + "VideoDownloader" + "/VK/"
                val SAVE_SOLIDFILES_PATH = "/" + "VideoDownloader" + "/SolidFiles/"
                val SAVE_VIDOZA_PATH = "/" + "VideoDownloader" + "/Vidoza/"
                val SAVE_SENDVID_PATH = "/" + "VideoDownloader" + "/SendVid/"
                val SAVE_BITTUBE_PATH = "/" + "VideoDownloader" + "/Bittube/"
                val SAVE_SNACKVIDEO_PATH = "/" + "VideoDownloader" + "/SnackVideo/"
                val SAVE_FUNIMATE_PATH = "/" + "VideoDownloader" + "/Funimate/"
                val SAVE_BYTE_PATH = "/" + "VideoDownloader" + "/Byte/"
                val SAVE_MXTAKATAK_PATH = "/" + "VideoDownloader" + "/MXTakatak/"
                val SAVE_FAIRTOK_PATH = "/" + "VideoDownloader" + "/FAIRTOK/"
                val SAVE_RAASK_PATH = "/" + "VideoDownloader" + "/raask/"
                val SAVE_OJOO_PATH = "/" + "VideoDownloader" + "/OJOO/"
                val SAVE_IMGUR_PATH = "/" + "VideoDownloader" + "/IMGUR/"
                val SAVE_TUMBLER_PATH = "/" + "VideoDownloader" + "/TUMBLR/"
                val SAVE_IMDB_PATH = "/" + "VideoDownloader" + "/IMDB/"
                val SAVE_PINTEREST_PATH = "/" + "VideoDownloader" + "/Pinterest/"
                val SAVE_FLICKR_PATH = "/" + "VideoDownloader" + "/Flickr/"
                val SAVE_MOJ_PATH = "/" + "VideoDownloader" + "/MOJ/"

                // Builds a java.io.File for each folder by appending "VideoDownloader/<Folder>"
                // straight onto the storage path, with no separator added here. Constructing a
                // File only builds a path object and creates nothing on disk.
                val directory_face = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Facebook"
                )
                val directory_insta = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Insta"
                )
                val directory_tiktok = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/TikTok"
                )
                val directory_twitter = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Twitter"
                )
                val directory_whatsapp = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Whatsapp"
                )
                val directory_likee = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Likee"
                )
                val directory_sharechat = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/ShareChat"
                )
                val directory_roposo = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Roposo"
                )
                val directory_gdrive = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/GDrive"
                )
                val directory_dailymotion = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/dailymotion"
                )
                val directory_vimeo = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/vimeo"
                )
                val directory_chingari = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/chingari"
                )
                val directory_rizzle = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/rizzle"
                )
                val directory_josh = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Josh"
                )
                val directory_zili = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Zili"
                )
                val directory_mitron = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Mitron"
                )
                val directory_trell = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Trell"
                )
                val directory_dubsmash = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Dubsmash"
                )
                val directory_triller = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Triller"
                )
                val directory_boloindya = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/BoloIndya"
                )
                val directory_hind = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Hind"
                )

                // The folder names here keep their own casing, such as "IFUNNY" and "rizzle". A
                // file path on a case-sensitive file system must match these names exactly.
                val directory_ifunny = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/IFUNNY"
                )

                val directory_mediafire = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Mediafire"
                )
                val directory_okru = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/OKRU"
                )
                val directory_vk = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/VK"
                )
                val directory_solidfiles = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/SolidFiles"
                )
                val directory_vidoza = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Vidoza"
                )
                val directory_sendvid = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/SendVid"
                )
                val directory_bittube = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Bittube"
                )
                val directory_snack_video = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/SnackVideo"
                )
                val directory_funimate = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Funimate"
                )
                val directory_byte_video = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Byte"
                )
                val directory_mxtakatak = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/MXTakatak"
                )
                val directory_fairtok = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/FAIRTOK"
                )
                val directory_raask = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/raask"
                )
                val directory_ojoo = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/OJOO"
                )
                val directory_imgur = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/IMGUR"
                )
                val directory_tumbler = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/TUMBLR"
                )
                val directory_imdb = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/IMDB"
                )
                val directory_pinterest = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Pinterest"
                )
                val directory_Flickr = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/Flickr"
                )
                val directory_moj = File(
                    StorageUtils.getStoragePath(
                        activity
                    ) + "VideoDownloader" + "/MOJ"
                )

                // The returned id is what the callback receives. The dialog is dismissed and the
                // toast shown only after download() returns.
                val id = FileDownloader(activity).download(
                    downloadUrl,
                    SAVE_INSTA_PATH,
                    hostActivity,
                    custom
                )
                // Declared non-null, so the `!!` here only restates that. The dismissal comes
                // after download() so the dialog stays up while the download is set up.
                progressDialog!!.dismiss()
                // The toast needs a Context, which hostActivity provides. The message text comes
                // from the downloadstarted string resource.
                Toasty.info(
                    hostActivity!!,
                    hostActivity!!.resources
                        .getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true
                ).show()
                // Gives the caller the id returned by download(). A null callback passed to the
                // constructor would throw here, after the download has already been started.
                callback!!.onDownloadStarted(id)
            }
        } catch (e: JSONException) {
            // Reached for a malformed body, a missing key, or the empty video_url rejected above.
            // In each case no download is started and the callback is not called.
            e.printStackTrace()
            // Dismissed here as well, so a failed parse does not leave the dialog covering the
            // activity.
            progressDialog!!.dismiss()
            Toasty.error(
                hostActivity!!,
                hostActivity!!.resources
                    .getString(R.string.EnabletoDownload), Toast.LENGTH_SHORT, true
            ).show()
        }
    }

    /**
     * Runs on a worker thread and uses only strings[0]. The `!!` throws if execute() was called
     * with no link or with null. It returns whatever text was read, which is empty when the
     * connection fails before any data arrives.
     */
    override fun doInBackground(vararg strings: String?): String? {
        // Collects the body across all lines. Because it lives outside the try, text read before
        // an IOException is still returned.
        val stringBuilder = StringBuilder()
        var connection: HttpURLConnection? = null
        try {
            // Adds the __a=1 query parameter with the right separator. For example, "p/abc/"
            // becomes "p/abc/?__a=1", and "p/abc/?x=1" becomes "p/abc/?x=1&__a=1".
            val listeURL = if (strings[0]!!.contains("?")) strings[0] + "&__a=1" else strings[0] + "?__a=1"
            val url = URL(listeURL)
            // The cast holds for http and https URLs. Reading inputStream sends the request, and
            // it throws IOException on error statuses, which the catch below handles.
            connection = url.openConnection() as HttpURLConnection
            val inputStream = BufferedInputStream(connection.inputStream)
            val reader = BufferedReader(InputStreamReader(inputStream))
            var inputLine: String?
            while (reader.readLine().also { inputLine = it } != null) {
                stringBuilder.append(inputLine)
            }
        } catch (e: MalformedURLException) {
            // A bad link ends here. Nothing has been read yet, so an empty string is returned and
            // parsing fails in onPostExecute.
            e.printStackTrace()
        } catch (e: IOException) {
            // Connection and read errors are only logged, and any text read before the failure is
            // still returned.
            e.printStackTrace()
        } finally {
            // the connection is still null when the URL could not be opened
            connection?.disconnect()
        }
        // Always non-null, even though the declared type allows null. That matches the non-null
        // parameter of onPostExecute.
        return stringBuilder.toString()
    }

    /**
     * Runs during construction on the calling thread, so the task must be created on the main
     * thread for the dialog to show. It must stay below the property declarations, or their
     * initializers would overwrite hostActivity and progressDialog.
     */
    init {
        // Uses a separate FileDownloader instance from the one that later calls download().
        FileDownloader(activity).prepare()
        hostActivity = activity
        // Created from hostActivity, which was assigned just above. Moving that assignment after
        // this line would pass null.
        progressDialog = ProgressDialog(hostActivity)
        // setContentView is called after show(), so the custom layout replaces the dialog's
        // default content once the dialog window exists.
        progressDialog!!.show()
        progressDialog!!.setContentView(R.layout.progress_dialog)
        // The transparent background lets only the progress_dialog layout appear. window is
        // non-null here because the dialog has already been shown.
        progressDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
