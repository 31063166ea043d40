/*
 * Pulls a video URL out of HTML that a loaded page writes to the WebView console, then starts the
 * download for the ImdbPageLoadTask that owns it. Console messages beginning with "MAGIC" carry
 * the markup; Jsoup parses it and the src of the first video.jw-video element becomes the download
 * URL. On success the file is queued through FileDownloader, the task's progress dialog is hidden,
 * a toast is shown and the task callback gets the download id. A message with no usable URL ends
 * in the task's showDownloadError instead. Every step reads shared state from the task:
 * hostActivity, context, progressDialog and callback.
 */
package app.video.download.task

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
 * Holds the task so the console handler can reach its activity, context, dialog and callback; any
 * task field used below must be set before console output arrives.
 */
class ImdbConsoleClient(val task: ImdbPageLoadTask) : WebChromeClient() {

    /**
     * Returning false leaves a message to the default WebView handling, while returning true marks
     * it as consumed, so only prefixed messages are taken over here.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // console messages prefixed with MAGIC carry the page HTML
        if (!consoleMessage.message().startsWith("MAGIC")) {
            // Any message without the prefix, such as ordinary page logging, is passed on
            // unchanged.
            return false
        }

        // Removes just the prefix and keeps the rest as markup, so "MAGIC<html>…</html>" becomes
        // "<html>…</html>".
        val html = consoleMessage.message().substring("MAGIC".length)
        val doc = Jsoup.parse(html)
        // Only the first matching video element is used; any later matches are ignored. With no
        // match the URL is null and the error path below runs.
        val element = doc.select("video.jw-video").first()
        // Jsoup's attr gives an empty string when the attribute is absent, so the URL can be null
        // with no element or empty with an element but no src.
        val url = element?.attr("src")

        // Both the empty and the null case fall through to the error branch, so a download is only
        // started for a non-empty src.
        if (url != "" && url != null) {

            // This resource string becomes the start of the saved file name; hostActivity must be
            // non-null here or the !! throws before any download begins.
            val host = task.hostActivity!!.resources.getString(R.string.IMDb_Suffix)

            // Milliseconds since the epoch give each file its own name, so with a suffix S and a
            // time of 12345 the file is saved as S12345.mp4.
            val date=System.currentTimeMillis()

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Facebook"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Insta"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"TikTok"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Twitter"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Whatsapp"
            )


            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Likee"
            )


            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"ShareChat"
            )


            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"Roposo"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"GDrive"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"dailymotion"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"vimeo"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"chingari"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/"+"rizzle"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Josh"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Zili"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Mitron"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Trell"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Dubsmash"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Triller"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "BoloIndya"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Hind"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "IFUNNY"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Mediafire"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "OKRU"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "VK"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "SolidFiles"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Vidoza"
            )
            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "SendVid"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Bittube"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "SnackVideo"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Funimate"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Byte"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "MXTakatak"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "FAIRTOK"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "raask"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "OJOO"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "IMGUR"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "TUMBLR"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "IMDB"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Pinterest"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "Flickr"
            )

            File(
                StorageUtils.getStoragePath(task.context) +
                        Constants.DEFAULT_HOME_FOLDER + "/" + "MOJ"
            )


            // Queues the URL into the IMDB subfolder of the home folder under the built name, and
            // the returned id is handed to the callback below so the caller can track this
            // download.
            val id = FileDownloader(task.context).download(
                url,
                "/" + Constants.DEFAULT_HOME_FOLDER + "/IMDB/",
                task.hostActivity,
                host+date+".mp4"

            )
            // The dialog is hidden only after the download has been queued, so it stays up while
            // parsing and queuing run.
            task.progressDialog.hide()
            // The success toast uses the host activity, which must still be non-null at this
            // point.
            Toasty.success(
                task.hostActivity!!,
                task.hostActivity!!.resources.getString(R.string.downloadstarted),
                Toast.LENGTH_SHORT,
                true
            ).show()

            // A non-null callback is required here, since the !! throws when the task was built
            // without one.
            task.callback!!.onDownloadStarted(id)
        } else {
            // Covers both a missing video element and a missing or empty src, reporting the
            // failure through the task.
            task.showDownloadError()
        }

        // The message is marked as handled whether or not a URL was found.
        return true
    }
}
