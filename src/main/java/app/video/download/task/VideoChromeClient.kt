/*
 * Reads the WebView's console output for a FlickrPageLoadTask and starts the video download. A
 * message carrying the MAGIC marker is parsed as HTML, and the last element matching the video
 * selector supplies the video URL, which is passed to FileDownloader. The task's sourceFound flag
 * is shared with this client and is set on the first usable URL, so later marked messages are
 * consumed without starting another download. On success the task's progress dialog is hidden, a
 * toast is shown and the callback receives the download id. A missing or empty source goes to the
 * task's error path.
 */
package app.video.download.task

import android.app.Activity
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.Toast
import app.video.download.core.downloader.FileDownloader
import app.video.download.util.StorageUtils
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import org.jsoup.Jsoup
import java.io.File

/**
 * The task supplies the activities, progress dialog, callback and shared sourceFound flag used
 * below.
 */
class VideoChromeClient(internal val task: FlickrPageLoadTask,
) : WebChromeClient() {
    /**
     * Returns true for every marked message, whether or not it was used, so the WebView treats it
     * as handled. Unmarked messages return false and keep their default handling.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

        if (consoleMessage.message().contains("MAGIC")) {
            // Only the first usable source in each page load is downloaded. The flag is reset to
            // false each time the task starts a new load.
            if (!task.sourceFound) {
                // Drop the "MAGIC" marker and parse the rest of the message as HTML
                val src = consoleMessage.message().substring(5)
                val html = Jsoup.parse(src)
                // last() takes the final match when the selector matches more than one element,
                // and gives null when none match.
                val element = html.select("video#video_1_html5_api").last()
                // A message without the video element gives a null src, which reaches the error
                // path below.
                val sourceUrl = element?.attr("src")
                // A null src and an empty src attribute both count as no source.
                if (sourceUrl != "" && sourceUrl != null) {
                    // Set before the download starts, so any later marked message skips this whole
                    // block.
                    task.sourceFound = true

                    // Builds the name from the suffix string resource, the current time in
                    // milliseconds and .mp4. For example, at 123456 ms the name ends in
                    // 123456.mp4, so each download gets a time-based name.
                    val fileName = StringBuilder().append(task.hostActivity!!.resources.getString(R.string.Flickr_Suffix)).append(System.currentTimeMillis()).append(".mp4").toString()

                    // Stays null if the task has no activity. In that case no download is started
                    // and the callback below is skipped.
                    var downloadTaskId: Number? = null
                    task.activity?.let {
                        // Builds the relative folder /VideoDownloader/Flickr/, which is passed to
                        // FileDownloader as the save path.
                        val filepath = StringBuilder().append('/').append("VideoDownloader").append("/Flickr/").toString()
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Facebook"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Insta"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/TikTok"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Twitter"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Whatsapp"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Likee"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/ShareChat"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Roposo"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/GDrive"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/dailymotion"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/vimeo"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/chingari"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/rizzle"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Josh"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Zili"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Mitron"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Trell"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Dubsmash"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Triller"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/BoloIndya"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Hind"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/IFUNNY"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Mediafire"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/OKRU"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/VK"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/SolidFiles"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Vidoza"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/SendVid"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Bittube"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/SnackVideo"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Funimate"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Byte"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/MXTakatak"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/FAIRTOK"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/raask"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/OJOO"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/IMGUR"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/TUMBLR"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/IMDB"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Pinterest"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/Flickr"))
                        File(StorageUtils.getRootPath(it) + ("VideoDownloader" + "/MOJ"))
                        // The id returned by FileDownloader is kept so it can be reported through
                        // the callback after the toast.
                        downloadTaskId = FileDownloader(task.activity as Activity).download(sourceUrl, filepath, task.hostActivity, fileName.toString())
                    }
                    // The dialog is hidden and the success toast is shown even when no download
                    // started because the task had no activity.
                    task.progressDialog.hide()

                    Toasty.success(task.hostActivity!!, task.hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()

                    // The id is converted to Long for the callback. The callback is asserted
                    // non-null here, so a task built without one fails at this point.
                    if (downloadTaskId != null) task.callback!!.onDownloadStarted(downloadTaskId!!.toLong())
                } else {
                    // Reached when no video element was found or its src was empty. The
                    // sourceFound flag stays false, so a later marked message can still supply a
                    // source.
                    task.showDownloadError()
                }
            }
        } else {
            return false
        }


        return true
    }
}
