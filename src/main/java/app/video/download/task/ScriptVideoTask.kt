/*
 * Fetches a web page with Jsoup, finds a videoFileCDN assignment inside its script elements and
 * hands the extracted video URL to FileDownloader. doInBackground loads and parses the page, and
 * the Document it returns is what onPostExecute receives. onPostExecute scans the scripts, stores
 * the URL in the inherited sourceUrl and turns a protocol-relative form into https. With no URL it
 * reports an error; otherwise it starts a download into /VideoDownloader/BoloIndya/ under a
 * timestamped .mp4 name. The value FileDownloader returns goes to the callback's
 * onDownloadStarted, and every failure path ends in showDownloadError.
 */
package app.video.download.task

import android.app.Activity
import android.widget.Toast
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import app.video.download.util.StorageUtils
import app.video.download.core.downloader.FileDownloader
import app.video.download.core.callback.DownloadCallback
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.File

/**
 * The activity must be non-null, because the superclass argument uses !! and a null activity
 * throws NullPointerException before the task exists. The callback may be null here, but a
 * download attempt later dereferences it.
 */
class ScriptVideoTask(val activity: Activity?, downloadCallback: DownloadCallback?) : BaseDownloadTask(activity!!, downloadCallback)
{
    /**
     * Suppresses deprecation warnings for the members used in this override.
     */
    @Suppress("DEPRECATION")
    override fun onPostExecute(doc: Document?)
    {
        try
        {
            // A null doc, which is what a failed fetch yields, throws here and is caught by the
            // outer catch, so a network or parse failure ends in showDownloadError.
            val elements2 = doc!!.select("script")
            for (element in elements2)
            {
                // data() gives the raw text of a script element. Only scripts that mention
                // videoFileCDN anywhere are split and examined line by line.
                if (element.data().contains("videoFileCDN"))
                {
                    // Splitting on newlines lets each statement be tested on its own. A line
                    // holding several statements keeps any text that follows the assignment.
                    val elems = element.data().split("\n")
                    for (m in elems)
                    {
                        // Matches only the exact form var videoFileCDN="https with no spaces
                        // around '='. Only the first '=' is split on, so '=' in the URL's query is
                        // kept. Every matching line overwrites sourceUrl, so the last one in the
                        // page wins.
                        if (m.contains("var videoFileCDN=\"https"))
                        {
                            val urLs = m.split("=", limit = 2)
                            sourceUrl = urLs[1].replace("\"", "").replace("\"","").replace(";","")
                        }
                    }
                }
            }

            if (sourceUrl.startsWith("//"))
                sourceUrl = "https:$sourceUrl"

            // An empty sourceUrl means no line matched and nothing else set it, so the error is
            // reported and no download is attempted.
            if (sourceUrl == "")
            {
                showDownloadError()
            }
            else
            {
                try
                {
                    // The name is the suffix string resource, then the current epoch milliseconds,
                    // then .mp4. With a suffix of X_ and a clock of 1234567890123, it is
                    // X_1234567890123.mp4, so two downloads started in different milliseconds get
                    // different names.
                    val file_name = hostActivity!!.resources.getString(R.string.BoloIndya_Suffix) + System.currentTimeMillis() + ".mp4"

                    sourceUrl?.let { url ->
                        StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Insta/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Likee/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Roposo/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/ShareChat/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/TikTok/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Twitter/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/GDrive/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/dailymotion/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/vimeo/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/chingari/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Rizzle/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Josh/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Zili/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Mitron/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Trell/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Dubsmash/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Triller/").toString()
                        // Target folder for this task's downloads
                        val temppath="/VideoDownloader/BoloIndya/"
                        StringBuilder().append('/').append("VideoDownloader").append("/Hind/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/IFUNNY/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Mediafire/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/OKRU/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/VK/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/SolidFiles/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Vidoza/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/SendVid/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Bittube/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/SnackVideo/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Funimate/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Byte/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/MXTakatak/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/FAIRTOK/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/raask/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/OJOO/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/IMGUR/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/TUMBLR/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/IMDB/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Pinterest/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/Flickr/").toString()
                        StringBuilder().append('/').append("VideoDownloader").append("/MOJ/").toString()


                        activity?.let {

                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Facebook")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Insta")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/TikTok")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Twitter")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Whatsapp")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Likee")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/ShareChat")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Roposo")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/GDrive")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/dailymotion")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/vimeo")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/chingari")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/rizzle")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Josh")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Zili")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Mitron")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Trell")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Dubsmash")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Triller")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/BoloIndya")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Hind")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/IFUNNY")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Mediafire")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/OKRU")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/VK")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/SolidFiles")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Vidoza")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/SendVid")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Bittube")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/SnackVideo")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Funimate")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Byte")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/MXTakatak")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/FAIRTOK")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/raask")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/OJOO")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/IMGUR")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/TUMBLR")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/IMDB")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Pinterest")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/Flickr")
                            File(StorageUtils.getRootPath(it) + "VideoDownloader" + "/MOJ")
                        }

                        // Gets the URL, the relative folder in temppath, the host activity and the
                        // timestamped name. Its return value is kept in n for the callback, and n
                        // is null when activity is null.
                        val n = activity?.let { FileDownloader(it).download(url, temppath, hostActivity, file_name) }
                        // The dialog is hidden and the success toast is shown only after download
                        // returns without throwing. An exception from download skips both and goes
                        // to the inner catch.
                        progressDialog.hide()
                        Toasty.success(hostActivity!!, hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()

                        // When callback is null, the !! throws after the success toast has already
                        // appeared. The inner catch then also shows the download error.
                        if (n != null) {
                            callback!!.onDownloadStarted(n)
                        }

                    } ?: run {
                        showDownloadError()
                    }

                }
                catch (e: Exception)
                {
                    // Catches failures in the resource lookup, the download call, the toast and
                    // the callback. They share one error report with the empty-URL case.
                    showDownloadError()
                }
            }
        } catch (e: Exception) {
            // Catches a null document and any failure while scanning the scripts, so every failure
            // path reaches the user as showDownloadError.
            showDownloadError()
        }

    }

    /**
     * Only the first argument is used, as the page URL. Jsoup.connect(...).get() performs an HTTP
     * GET and parses the response as HTML. The result is stored in the inherited document field
     * and also returned.
     */
    override fun doInBackground(vararg strings: String): Document?
    {
        // Any failure, including an empty strings array, is logged and null is returned, so
        // onPostExecute reports the download error.
        try {
            document = Jsoup.connect(strings[0]).get()
        } catch (e: Exception) {
            // Logs the stack trace only. The null returned next is the only sign of failure that
            // reaches onPostExecute.
            e.printStackTrace()
            return null
        }

        // Reached only after a successful fetch, so document is set here.
        return document!!
    }

}
