/*
 * Finds a downloadable video link on a web page and starts its download, trying a quick static
 * fetch first and falling back to a live WebView. doInBackground stores the page address in url
 * and fetches and parses the page with jsoup. onPostExecute looks for an og:video meta tag in that
 * parsed Document and, if it finds a non-empty content value, passes it to FileDownloader with a
 * time-stamped file name. Any exception on that path hands control to the page activity's WebView,
 * which loads the same url with JavaScript on and waits for a console message tagged MAGIC that
 * carries page HTML to search again. Both paths share the same ending: hide progressDialog, show a
 * success toast, and report a returned id to callback, or call showDownloadError when no usable
 * link is found.
 */
package app.video.download.task

import android.app.Activity
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.video.download.core.callback.DownloadCallback
import app.video.download.core.downloader.FileDownloader
import app.video.download.util.StorageUtils
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.File
import java.io.IOException

/**
 * The constructor is internal, so only code in the same module can create a loader. The base call
 * applies activity!!, so a null activity throws here and no instance is ever built with one.
 * Construction also needs pageActivity's current layout to contain a WebView with id webview,
 * because the webView field below is looked up immediately.
 */
class VideoPageLoader internal constructor(activity: Activity?, callback: DownloadCallback?, pageActivity: Activity) :
        BaseDownloadTask(activity!!, callback
) {

    /**
     * Used only during construction to find the WebView; assigning another activity later leaves
     * webView pointing at the view found at construction.
     */
    var pageActivity: Activity = pageActivity

    /**
     * Keeps the nullable constructor argument. It is the activity handed to FileDownloader and
     * StorageUtils and checked for null before a path is chosen, while toasts and resources go
     * through hostActivity.
     */
    val activity: Activity? = activity

    /**
     * Stays "" until doInBackground runs; the WebView fallback loads whatever value it holds by
     * then.
     */
    var url: String = ""
    /**
     * Found once, when the object is built. The fallback replaces this view's chrome and web
     * clients, so they remain set on it after the task ends.
     */
    var webView = pageActivity.findViewById(R.id.webview) as WebView
    /**
     * Only strings[0] is read, so an empty argument list throws. url is assigned before the
     * fetch, so after a failed fetch (null is returned) the WebView path below loads that page.
     */
    override fun doInBackground(vararg strings: String): Document? {
        // only one URL has been passed
        try {
            // toString on a String gives back the same value, so url and the fetched address are
            // identical.
            url = strings[0].toString()
            // A blocking HTTP GET followed by HTML parsing; only IOException is caught below, and
            // that catch turns the failure into a null result.
            document = Jsoup.connect(strings[0]).get()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // Returns the field just assigned in the try block.
        return document!!
    }

    /**
     * {@inheritDoc}
     */
    override fun onPostExecute(document: Document?) {
        // The catch below covers every line in this block, including the download call, the toast
        // and callback!!. A failure there therefore also starts the WebView fallback, even if a
        // download was already requested.
        try {
            // A null document (failed fetch) throws here. last() picks the final tag when a page
            // declares several. When there is none, it gives null and the attr call throws. The
            // catch below then switches to the WebView path, so a missing tag is handled there
            // rather than as an error.
            val currentElement = document!!.select("meta[property=\"og:video\"]").last()
            // sourceUrl is assigned rather than a local, so the extracted link stays on the task
            // after this method returns.
            sourceUrl = currentElement.attr("content")
            // jsoup returns "" for a missing content attribute. In that case the download error
            // is shown; the WebView path is not tried.
            if (sourceUrl != "") {
                // Copying the mutable property into a local val is what lets the compiler
                // smart-cast it to non-null after the check below.
                val source = sourceUrl
                if (source != null) {
                    // The name is the Facebook_Suffix string resource, then the current epoch
                    // milliseconds, then ".mp4". For example, a suffix "V_" at 1234567890123 ms
                    // gives "V_1234567890123.mp4". Two downloads started in the same millisecond
                    // would get the same name.
                    val fileName = StringBuilder()
                            .append(hostActivity!!.resources.getString(R.string.Facebook_Suffix))
                            .append(System.currentTimeMillis())
                            .append(".mp4").toString()
                    // the app's folder paths are built here; only the Facebook one is used
                    val path: String?
                    if (activity == null) {
                        // Leads to id staying null at the download step, so nothing is downloaded
                        // or reported to the callback.
                        path = null
                    } else {
                        // The value handed to download is relative,
                        // "/VideoDownloader/Facebook/", not an absolute path.
                        path = StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString()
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
                        StringBuilder().append('/').append("VideoDownloader").append("/BoloIndya/").toString()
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
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Facebook")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Insta")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/TikTok")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Twitter")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Whatsapp")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Likee")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/ShareChat")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Roposo")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/GDrive")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/dailymotion")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/vimeo")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/chingari")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/rizzle")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Josh")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Zili")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Mitron")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Trell")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Dubsmash")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Triller")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/BoloIndya")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Hind")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IFUNNY")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Mediafire")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/OKRU")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/VK")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SolidFiles")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Vidoza")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SendVid")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Bittube")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SnackVideo")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Funimate")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Byte")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/MXTakatak")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/FAIRTOK")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/raask")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/OJOO")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IMGUR")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/TUMBLR")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IMDB")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Pinterest")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Flickr")
                        File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/MOJ")
                    }
                    // id is null when activity is null or when download itself returns null; only
                    // a non-null id is passed on to the callback.
                    val id = if (activity == null) null else FileDownloader(activity).download(source, path, hostActivity, fileName)
                    // The dialog is hidden here, on the console-message branch below, and through
                    // showDownloadError in the empty-content case.
                    progressDialog.hide()
                    // The success toast is shown whether or not an id came back.
                    Toasty.success(hostActivity!!, hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()
                    if (id != null) {
                        // callback!! throws if the loader was built with a null callback. The
                        // exception is caught by the outer catch, which then starts the WebView
                        // fallback.
                        callback!!.onDownloadStarted(id)
                    }
                }
            } else {
                // Reached only when a tag was found but its content is "", so the WebView fallback
                // is not tried.
                showDownloadError()
            }
        } catch (e: Exception) {
            // A nested try, so a failure while setting up or loading the WebView ends in the error
            // message instead of escaping onPostExecute.
            try {
                // Needed for scripts on the loaded page to run at all. Without JavaScript, no
                // console message would reach the client below and the fallback would never fire.
                webView.settings.javaScriptEnabled = true
                // A new client is installed each time the fallback runs, replacing any earlier one
                // on the same view.
                webView.webChromeClient = object : WebChromeClient() {
                    // Called for every console message on the page. Each message containing MAGIC
                    // is parsed separately, so a page that logs it twice can start two downloads.
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        // messages tagged with MAGIC carry the page's HTML after the five-character tag
                        if (consoleMessage.message().contains("MAGIC")) {
                            // contains accepts the tag anywhere in the text, but substring(5)
                            // always drops exactly the first five characters before parsing.
                            val jsoupDoc = Jsoup.parse(consoleMessage.message().substring(5))
                            // This path looks for og:video:url, not og:video. When the tag is
                            // missing, last() gives null and source1 is null, which is reported.
                            val video = jsoupDoc.select("meta[property=\"og:video:url\"]").last()
                            // The safe call keeps a missing tag from throwing here; source1 is
                            // then null and is handled by the check below.
                            val source1 = video?.attr("content")
                            // Both checks are needed: null covers a missing tag and "" covers a
                            // tag without a content value.
                            if (source1 != "" && source1 != null) {
                                // Same naming rule as the static path: suffix resource, epoch
                                // milliseconds, ".mp4".
                                val fileName = StringBuilder()
                                        .append(hostActivity!!.resources.getString(R.string.Facebook_Suffix))
                                        .append(System.currentTimeMillis())
                                        .append(".mp4").toString()
                                // Chosen the same way as in the static path, so both paths pass
                                // download the same relative folder.
                                val path: String?
                                if (activity == null) {
                                    path = null
                                } else {
                                    // Same relative value as the static path,
                                    // "/VideoDownloader/Facebook/".
                                    path = StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString()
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
                                    StringBuilder().append('/').append("VideoDownloader").append("/BoloIndya/").toString()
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
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Facebook")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Insta")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/TikTok")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Twitter")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Whatsapp")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Likee")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/ShareChat")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Roposo")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/GDrive")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/dailymotion")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/vimeo")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/chingari")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/rizzle")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Josh")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Zili")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Mitron")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Trell")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Dubsmash")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Triller")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/BoloIndya")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Hind")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IFUNNY")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Mediafire")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/OKRU")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/VK")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SolidFiles")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Vidoza")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SendVid")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Bittube")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/SnackVideo")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Funimate")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Byte")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/MXTakatak")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/FAIRTOK")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/raask")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/OJOO")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IMGUR")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/TUMBLR")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/IMDB")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Pinterest")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/Flickr")
                                    File(StorageUtils.getRootDirectory(activity) + "VideoDownloader" + "/MOJ")
                                }
                                // Same download call as the static path, but with the link taken
                                // from the console-supplied HTML.
                                val id = if (activity == null) null else FileDownloader(activity).download(source1, path, hostActivity,
                                        fileName)


                                // Hides the dialog only once a link was found; the else branch
                                // relies on showDownloadError.
                                progressDialog.hide()
                                // As in the static path, this toast appears even when id is null.
                                Toasty.success(hostActivity!!, hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()
                                if (id != null) {
                                    // Runs inside the console callback, outside the try around it,
                                    // so a null callback throws here instead of being caught by
                                    // that try.
                                    callback!!.onDownloadStarted(id)
                                }
                            } else {

                                // As in the first path, missing or empty content is reported to
                                // the user.
                                showDownloadError()
                            }
                            // Returning true tells WebChromeClient that this message was handled,
                            // so default console handling is skipped for it.
                            return true
                        }
                        // Messages without the tag are left to default handling and do not affect
                        // the download.
                        return false
                    }
                }
                // Set before loadUrl so that this client handles the navigation started on the
                // next line.
                webView.webViewClient = PageWebViewClient()
                // Loads the address saved by doInBackground. The result arrives later,
                // asynchronously, through the console callback above, not through a return value
                // here.
                webView.loadUrl(url)
            } catch (e: Exception) {
                // Any setup or load failure ends the attempt here.
                showDownloadError()
            }

        }
    }

}
