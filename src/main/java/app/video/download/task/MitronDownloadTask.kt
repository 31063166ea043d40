/*
 * Fetches a Mitron video web page with Jsoup, reads the video URL out of the page's embedded
 * __NEXT_DATA__ JSON and hands it to FileDownloader. doInBackground turns api.mitron.tv links into
 * web video page URLs, or builds the URL with VideoUrlBuilder for other input, and stores the
 * fetched page in document. onPostExecute then parses that document, starts the download into the
 * Mitron folder under a timestamped file name, hides the progress dialog, shows a success toast
 * and reports the download id through the callback. A missing page, script or JSON key ends in
 * showDownloadError instead.
 */
package app.video.download.task

import android.app.Activity
import android.widget.Toast
import app.video.download.core.callback.DownloadCallback
import app.video.download.core.downloader.FileDownloader
import app.video.download.util.StorageUtils
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.File
import java.io.IOException

/**
 * A class that extends asynctask that downloads the entire html page of a source
 */
class MitronDownloadTask(
    val activity: Activity,
    callback: DownloadCallback?
) :
    BaseDownloadTask(activity, callback) {
    /**
     * This function is called after the download is complete and uses a json parsing library
     * to parse the source url for the the video
     */
    override fun onPostExecute(document: Document?) {
        // Every failure in the parse chain lands in the catch below: a null document from a failed
        // fetch, no matching script (Jsoup's last() then gives null), malformed JSON or a missing
        // key.
        try {
            // Takes the last script element whose id is __NEXT_DATA__ and reads its inner content,
            // which holds the page's JSON.
            val jsonData =
                document!!.select("script[id=\"__NEXT_DATA__\"]").last().html()
            // An empty script body goes straight to the error instead of being handed to the JSON
            // parser.
            if (jsonData != "") {
                // Walks props, pageProps and video down to videoUrl; get(...).toString() turns the
                // value into text whatever its JSON type.
                setSourceUrl(
                    JSONObject(jsonData).getJSONObject("props").getJSONObject("pageProps")
                        .getJSONObject("video").get("videoUrl").toString()
                )
                // A download starts only for a non-empty, non-null sourceUrl. An empty one shows
                // the download error.
                if (sourceUrl != "") {
                    // When sourceUrl is null the outer check above still passes, but this one does
                    // not, so neither a download nor an error message follows.
                    if (sourceUrl != null) {
                        // The file name is this resource string, then the current time in
                        // milliseconds, then ".mp4", so downloads started in different
                        // milliseconds get different names.
                        val suff = hostActivity!!.resources.getString(R.string.Mitron_Suffix)
                        val milli = System.currentTimeMillis()
                        // folder paths of all supported sources; only the Mitron one is used below
                        val storagePath =
                            "/" + "VideoDownloader" + "/Facebook/"
                        val instagramPath =
                            "/" + "VideoDownloader" + "/Insta/"
                        val likeePath =
                            "/" + "VideoDownloader" + "/Likee/"
                        val roposoPath =
                            "/" + "VideoDownloader" + "/Roposo/"
                        val shareChatPath =
                            "/" + "VideoDownloader" + "/ShareChat/"
                        val tiktokPath =
                            "/" + "VideoDownloader" + "/TikTok/"
                        val twiterPath =
                            "/" + "VideoDownloader" + "/Twitter/"
                        val gdrivePath =
                            "/" + "VideoDownloader" + "/GDrive/"
                        val dailymotionPath =
                            "/" + "VideoDownloader" + "/dailymotion/"
                        val vimeoPath =
                            "/" + "VideoDownloader" + "/vimeo/"
                        val chingariPath =
                            "/" + "VideoDownloader" + "/chingari/"
                        val rizzalPath =
                            "/" + "VideoDownloader" + "/Rizzle/"
                        val joshPath =
                            "/" + "VideoDownloader" + "/Josh/"
                        val zilliPath =
                            "/" + "VideoDownloader" + "/Zili/"
                        // This is the folder passed to FileDownloader below; like the other path
                        // strings it is relative and wrapped in slashes.
                        val mitronPath =
                            "/" + "VideoDownloader" + "/Mitron/"
                        val trellPath =
                            "/" + "VideoDownloader" + "/Trell/"
                        val dubsmashPath =
                            "/" + "VideoDownloader" + "/Dubsmash/"
                        val trillerPath =
                            "/" + "VideoDownloader" + "/Triller/"
                        val bolindyaPath =
                            "/" + "VideoDownloader" + "/BoloIndya/"
                        val hindamoviesPath =
                            "/" + "VideoDownloader" + "/Hind/"
                        val ifunnyPath =
                            "/" + "VideoDownloader" + "/IFUNNY/"
                        val mediaFirePath =
                            "/" + "VideoDownloader" + "/Mediafire/"
                        val okPath =
                            "/" + "VideoDownloader" + "/OKRU/"
                        val vkComPath =
                            "/" + "VideoDownloader" + "/VK/"
                        val solidFilesPath =
                            "/" + "VideoDownloader" + "/SolidFiles/"
                        val vidOzaPath =
                            "/" + "VideoDownloader" + "/Vidoza/"
                        val sendVidPath =
                            "/" + "VideoDownloader" + "/SendVid/"
                        val byTubePath =
                            "/" + "VideoDownloader" + "/Bittube/"
                        val snackVideoPath =
                            "/" + "VideoDownloader" + "/SnackVideo/"
                        val funimatePath =
                            "/" + "VideoDownloader" + "/Funimate/"
                        val bytePath =
                            "/" + "VideoDownloader" + "/Byte/"
                        val mxTakatakPath =
                            "/" + "VideoDownloader" + "/MXTakatak/"
                        val fairPath =
                            "/" + "VideoDownloader" + "/FAIRTOK/"
                        val raaskPath =
                            "/" + "VideoDownloader" + "/raask/"
                        val ojooPath =
                            "/" + "VideoDownloader" + "/OJOO/"
                        val imgurPath =
                            "/" + "VideoDownloader" + "/IMGUR/"
                        val tumblrPath =
                            "/" + "VideoDownloader" + "/TUMBLR/"
                        val imdbPath =
                            "/" + "VideoDownloader" + "/IMDB/"
                        val pinterestPath =
                            "/" + "VideoDownloader" + "/Pinterest/"
                        val flickrPath =
                            "/" + "VideoDownloader" + "/Flickr/"
                        val mojPath =
                            "/" + "VideoDownloader" + "/MOJ/"

                        // These File objects are built from StorageUtils.getBasePath plus the
                        // folder name with no trailing slash; constructing a File only forms a
                        // path and does not touch the disk.
                        val checkFB = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Facebook")
                        val checkInsta = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Insta")
                        val checkTiktok = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/TikTok")
                        val checkTwitter = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Twitter")
                        val checkWhatsapp = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Whatsapp")
                        val checkLikee = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Likee")
                        val checkShareChat = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/ShareChat")
                        val checkRoposo = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Roposo")
                        val checkGdrive = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/GDrive")
                        val checkDailymotion = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/dailymotion")
                        val checkVimeo = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/vimeo")
                        val checkChingari = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/chingari")
                        val checkRizzle = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/rizzle")
                        val checkJosh = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Josh")
                        val checkZili = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Zili")
                        val checkMitron = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Mitron")
                        val checkTrell = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Trell")
                        val checkDubsmash = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Dubsmash")
                        val checkTriller = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Triller")
                        val checkBoloindya = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/BoloIndya")
                        val checkHindamovies = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Hind")
                        val checkIfunny = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IFUNNY")
                        val checkMediafire = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Mediafire")
                        val checkOk = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/OKRU")
                        val checkVkcom = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/VK")
                        val checkSolid = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SolidFiles")
                        val checkVidoza = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Vidoza")
                        val checkSendvid = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SendVid")
                        val checkByTube = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Bittube")
                        val checkSnackVideo = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/SnackVideo")
                        val checkFunimate = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Funimate")
                        val checkByte = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Byte")
                        val checkMxtakatak = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/MXTakatak")
                        val checkFairtok = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/FAIRTOK")
                        val checkRaask = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/raask")
                        val checkOjoo = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/OJOO")
                        val checkImgur = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IMGUR")
                        val checkTumblr = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/TUMBLR")
                        val checkImdb = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/IMDB")
                        val checkPinterest = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Pinterest")
                        val checkFlickr = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/Flickr")
                        val checkMOJ = File(StorageUtils.getBasePath(activity) + "VideoDownloader" + "/MOJ")


                        // The download call needs the resolved URL, the Mitron folder, the host
                        // activity and the file name, and returns a Long id used further down.
                        val downloadId: Long =
                            FileDownloader(activity).download(sourceUrl!!, mitronPath, hostActivity, suff + milli + ".mp4")

                        // The dialog is hidden only after download returns, so if the downloader
                        // throws, control goes to the catch block's showDownloadError with the
                        // dialog untouched here.
                        progressDialog.hide()

                        // Shows the download-started string as a short Toasty success toast; the
                        // final true asks for the icon.
                        Toasty.success(
                            hostActivity!!,
                            hostActivity!!.resources.getString(R.string.downloadstarted),
                            Toast.LENGTH_SHORT,
                            true
                        )
                            .show()
                        // Hands the id returned by FileDownloader to the caller's callback.
                        callback!!.onDownloadStarted(downloadId)
                    }
                } else {
                    // Reached when videoUrl is present but holds the empty string.
                    showDownloadError()
                }
            } else {
                // Reached when the __NEXT_DATA__ script exists but its content is empty.
                showDownloadError()
            }
        } catch (e: Exception) {
            // Also covers a failed fetch, since doInBackground only prints IOExceptions and the
            // document!! above then throws.
            showDownloadError()
        }
    }

    /**
     * Downloads the entire html page of the video url
     *
     * @param strings
     * @return document
     * A Document of the entire html page represented by a document
     */
    override fun doInBackground(vararg strings: String?): Document? {
        // Only the first argument decides the branch, and a null first argument throws. API links
        // carry the video id after their last "=".
        if (strings[0]!!.contains("api.mitron.tv")) {
            // For example, a link ending in "?id=abc" splits on "=" into pieces ending with "abc",
            // giving the page URL ending in /video/abc; a link with no "=" keeps the whole string
            // as the last piece.
            val doubleBackSlashSplit = strings[0]!!.split("=".toRegex()).toTypedArray()
            val filteredUrl =
                "https://web.mitron.tv/video/" + doubleBackSlashSplit[doubleBackSlashSplit.size - 1]
            try {
                // On an IOException the trace is only printed and document keeps whatever it held
                // before, which onPostExecute then treats as the page.
                document = Jsoup.connect(filteredUrl).get()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else {
            // Any other input goes through VideoUrlBuilder, which gets all the arguments; its
            // toString() is the URL that is fetched.
            val vbuilder: VideoUrlBuilder = VideoUrlBuilder(strings)
            val url: String = vbuilder.toString()
            try {
                document = Jsoup.connect(url).get()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Returns the field rather than a local, so after a failed fetch the result is the earlier
        // value of document, possibly null.
        return document
    }
}
