/*
 * Finds a video URL on a web page and starts its download, first from the fetched HTML and, if
 * that fails, from the page as a WebView renders it. doInBackground fetches the page with Jsoup
 * and records its URL in pageUrl. onPostExecute then reads the src of the last video element with
 * class vjs-tech. If anything in that static path throws, the catch block sets up the WebView and
 * loads pageUrl. Its WebViewClient dumps the rendered HTML to the console after each page load,
 * and its WebChromeClient parses that dump. Both paths end the same way: a timestamped .mp4 name,
 * a FileDownloader call into the OJOO folder, hiding the progress dialog, a success toast and
 * onDownloadStarted with the returned ID. The shared isLoading flag lets only the first dump that
 * yields a URL start a download.
 */
package app.video.download.task

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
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

class VideoScraperTask(c: Activity, callback: DownloadCallback?, act: Activity) : BaseDownloadTask(c, callback) {
    /**
     * Set to true just before the WebView path calls FileDownloader, and cleared at the start of
     * doInBackground. While it is true, further console dumps are acknowledged but not parsed. The
     * static path never sets it.
     */
    var isLoading = false
    /**
     * The constructor activity, also passed to the base class. It supplies the storage path for
     * each folder and is the context given to FileDownloader.
     */
    val activity: Activity = c
    var hostActivity2: Activity = act
    /**
     * Looked up once at construction, so act's layout must already hold a view with id webview
     * that is a WebView, or the cast throws here. The fallback path reuses this instance and
     * replaces its clients each time it runs.
     */
    var webView: WebView = act.findViewById<View>(R.id.webview) as WebView
    /**
     * Holds the last URL given to doInBackground; the fallback path loads whatever value this has
     * when it runs.
     */
    var pageUrl: String = ""
    /**
     * Takes the page URL as the first vararg and returns the parsed page, or null when Jsoup
     * throws IOException, which includes HTTP error statuses. An empty vararg throws
     * ArrayIndexOutOfBoundsException, which this catch does not handle.
     */
    override fun doInBackground(vararg strings: String): Document? {
        try {
            // Cleared before each fetch so the console handler will accept a fresh dump for this
            // page.
            isLoading = false
            // pageUrl is stored before the fetch, since the WebView path reloads this same URL,
            // also when the fetch fails.
            pageUrl = strings[0].toString()
            // The parsed page is also kept in the inherited document field. The non-null assertion
            // on return holds because this line either assigns the field or throws.
            document = Jsoup.connect(strings[0]).get()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return document!!
    }

    /**
     * The path is chosen by exception: any Exception in the try sends control to the WebView path.
     * That includes errors from FileDownloader, the toast or a null callback, not only a missing
     * element. For example, a page whose player is added by script has no vjs-tech video in its
     * static HTML, so last() gives null and the fallback runs.
     */
    override fun onPostExecute(document: Document?) {
        try {
            var videoURL: String?
            val videoElements = document!!.select("video[class=\"vjs-tech\"]")
            // A null document (failed fetch) throws above. With no match, last() gives null and
            // the attr call below throws. That exception is what sends control to the WebView path
            // in the catch block.
            val videoElement = videoElements.last()
            videoURL = videoElement.attr("src")
            // The result is kept in the inherited sourceUrl. The local url below is a copy so that
            // Kotlin can smart-cast it to non-null for the download call, which it cannot do for a
            // mutable property.
            sourceUrl = videoURL
            // Jsoup's attr returns an empty string when src is absent. In that case this path
            // starts nothing and shows the download error.
            if (sourceUrl != "") {
                val url = sourceUrl
                // Always true here, since attr returned a non-empty String; the check only narrows
                // the type of url.
                if (null != url) {
                    // Folder paths for each supported platform; only OjooDir is used for the download
                    val FaceBookDir = "/" + "VideoDownloader" + "/Facebook/"
                    val InstaDir = "/" + "VideoDownloader" + "/Insta/"
                    val LikeeDir = "/" + "VideoDownloader" + "/Likee/"
                    val RoposoDir = "/" + "VideoDownloader" + "/Roposo/"
                    val ShareChatDir = "/" + "VideoDownloader" + "/ShareChat/"
                    val TikTokDir = "/" + "VideoDownloader" + "/TikTok/"
                    val TwitterDir = "/" + "VideoDownloader" + "/Twitter/"
                    val gDriveDir = "/" + "VideoDownloader" + "/GDrive/"
                    val dailymotionDir = "/" + "VideoDownloader" + "/dailymotion/"
                    val vimeoDir = "/" + "VideoDownloader" + "/vimeo/"
                    val chingariDir = "/" + "VideoDownloader" + "/chingari/"
                    val rizzleDir = "/" + "VideoDownloader" + "/Rizzle/"
                    val joshDir = "/" + "VideoDownloader" + "/Josh/"
                    val ziliDir = "/" + "VideoDownloader" + "/Zili/"
                    val mitronDir = "/" + "VideoDownloader" + "/Mitron/"
                    val trellDir = "/" + "VideoDownloader" + "/Trell/"
                    val dubsmashDir = "/" + "VideoDownloader" + "/Dubsmash/"
                    val trillerDir = "/" + "VideoDownloader" + "/Triller/"
                    val boloIndyaDir = "/" + "VideoDownloader" + "/BoloIndya/"
                    val hindDir = "/" + "VideoDownloader" + "/Hind/"
                    val ifunnyDir = "/" + "VideoDownloader" + "/IFUNNY/"
                    val mediafireDir = "/" + "VideoDownloader" + "/Mediafire/"
                    val okruDir = "/" + "VideoDownloader" + "/OKRU/"
                    val vkDir = "/" + "VideoDownloader" + "/VK/"
                    val solidfilesDir = "/" + "VideoDownloader" + "/SolidFiles/"
                    val vidozaDir = "/" + "VideoDownloader" + "/Vidoza/"
                    val sendvidDir = "/" + "VideoDownloader" + "/SendVid/"
                    val bittubeDir = "/" + "VideoDownloader" + "/Bittube/"
                    val snackVideoDir = "/" + "VideoDownloader" + "/SnackVideo/"
                    val funimateDir = "/" + "VideoDownloader" + "/Funimate/"
                    val byteDir = "/" + "VideoDownloader" + "/Byte/"
                    val mxTakatakDir = "/" + "VideoDownloader" + "/MXTakatak/"
                    val faitTokDir = "/" + "VideoDownloader" + "/FAIRTOK/"
                    val raaskDir = "/" + "VideoDownloader" + "/raask/"
                    val OjooDir = "/" + "VideoDownloader" + "/OJOO/"
                    val ImgurDir = "/" + "VideoDownloader" + "/IMGUR/"
                    val TumblrDir = "/" + "VideoDownloader" + "/TUMBLR/"
                    val IMDBDir = "/" + "VideoDownloader" + "/IMDB/"
                    val PinterestDir = "/" + "VideoDownloader" + "/Pinterest/"
                    val FlickrDir = "/" + "VideoDownloader" + "/Flickr/"
                    val MojDir = "/" + "VideoDownloader" + "/MOJ/"
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Facebook")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Insta")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/TikTok")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Twitter")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Whatsapp")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Likee")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/ShareChat")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Roposo")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/GDrive")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/dailymotion")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/vimeo")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/chingari")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/rizzle")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Josh")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Zili")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Mitron")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Trell")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Dubsmash")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Triller")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/BoloIndya")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Hind")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IFUNNY")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Mediafire")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/OKRU")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/VK")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SolidFiles")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Vidoza")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SendVid")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Bittube")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SnackVideo")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Funimate")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Byte")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/MXTakatak")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/FAIRTOK")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/raask")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/OJOO")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IMGUR")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/TUMBLR")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IMDB")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Pinterest")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Flickr")
                    File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/MOJ")
                    // The name joins the Ojoo_Suffix string resource, the current time in
                    // milliseconds and .mp4. For example, suffix + 1234567890123 + .mp4. Two
                    // downloads in the same millisecond would get the same name.
                    val fileName = hostActivity!!.resources.getString(R.string.Ojoo_Suffix) + System.currentTimeMillis() + ".mp4"
                    // The download goes into OjooDir, with hostActivity passed along. The ID this
                    // returns is the value later reported through onDownloadStarted.
                    val downloadID = FileDownloader(activity).download(url, OjooDir, hostActivity, fileName)
                    // Reached only after the download call returns. If that call throws, the
                    // dialog stays up and control falls into the WebView path.
                    progressDialog.hide()
                    Toasty.success(hostActivity!!, hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()
                    // callback is nullable in the constructor. A null callback throws here after
                    // the download has already begun, and the catch then runs the WebView path as
                    // well.
                    callback!!.onDownloadStarted(downloadID)
                }
            } else {
                // Reached when a vjs-tech video exists but its src is missing or empty.
                showDownloadError()
            }
        } catch (e: Exception) {
            // JavaScript must be on for either dump route, evaluateJavascript or the javascript:
            // URL, to run in the page.
            webView.settings.setJavaScriptEnabled(true)
            // Receives every console message from the page. The test is contains, not a prefix
            // check, so a page's own log that includes MAGIC is also treated as a dump and cut at
            // five characters.
            webView.setWebChromeClient(object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    if (!consoleMessage.message().contains("MAGIC")) {
                        return false
                    }
                    // Once a download has started, later dumps (another onPageFinished) are ignored.
                    if (isLoading) return true
                    // Drops the five characters of the MAGIC prefix added by the injected script,
                    // leaving the outerHTML of the html element. For example, MAGIC<html>… becomes
                    // <html>….
                    val doc = Jsoup.parse(consoleMessage.message().substring(5))
                    val videoURL: String?
                    val videoElements = doc.select("video[class=\"vjs-tech\"]")
                    // This uses the same selector as the static path. Here a null element is
                    // handled with a safe call rather than an exception, since there is no further
                    // fallback.
                    val videoElement = videoElements.last()
                    videoURL = videoElement?.attr("src")
                    // In this path a missing element or an empty src reports an error, as in the
                    // static path.
                    if (videoURL != "" && videoURL != null) {
                        // Folder paths for each supported platform; only OjooDir is used for the download
                        val FaceBookDir = "/" + "VideoDownloader" + "/Facebook/"
                        val InstaDir = "/" + "VideoDownloader" + "/Insta/"
                        val LikeeDir = "/" + "VideoDownloader" + "/Likee/"
                        val RoposoDir = "/" + "VideoDownloader" + "/Roposo/"
                        val ShareChatDir = "/" + "VideoDownloader" + "/ShareChat/"
                        val TikTokDir = "/" + "VideoDownloader" + "/TikTok/"
                        val TwitterDir = "/" + "VideoDownloader" + "/Twitter/"
                        val gDriveDir = "/" + "VideoDownloader" + "/GDrive/"
                        val dailymotionDir = "/" + "VideoDownloader" + "/dailymotion/"
                        val vimeoDir = "/" + "VideoDownloader" + "/vimeo/"
                        val chingariDir = "/" + "VideoDownloader" + "/chingari/"
                        val rizzleDir = "/" + "VideoDownloader" + "/Rizzle/"
                        val joshDir = "/" + "VideoDownloader" + "/Josh/"
                        val ziliDir = "/" + "VideoDownloader" + "/Zili/"
                        val mitronDir = "/" + "VideoDownloader" + "/Mitron/"
                        val trellDir = "/" + "VideoDownloader" + "/Trell/"
                        val dubsmashDir = "/" + "VideoDownloader" + "/Dubsmash/"
                        val trillerDir = "/" + "VideoDownloader" + "/Triller/"
                        val boloIndyaDir = "/" + "VideoDownloader" + "/BoloIndya/"
                        val hindDir = "/" + "VideoDownloader" + "/Hind/"
                        val ifunnyDir = "/" + "VideoDownloader" + "/IFUNNY/"
                        val mediafireDir = "/" + "VideoDownloader" + "/Mediafire/"
                        val okruDir = "/" + "VideoDownloader" + "/OKRU/"
                        val vkDir = "/" + "VideoDownloader" + "/VK/"
                        val solidfilesDir = "/" + "VideoDownloader" + "/SolidFiles/"
                        val vidozaDir = "/" + "VideoDownloader" + "/Vidoza/"
                        val sendvidDir = "/" + "VideoDownloader" + "/SendVid/"
                        val bittubeDir = "/" + "VideoDownloader" + "/Bittube/"
                        val snackVideoDir = "/" + "VideoDownloader" + "/SnackVideo/"
                        val funimateDir = "/" + "VideoDownloader" + "/Funimate/"
                        val byteDir = "/" + "VideoDownloader" + "/Byte/"
                        val mxTakatakDir = "/" + "VideoDownloader" + "/MXTakatak/"
                        val faitTokDir = "/" + "VideoDownloader" + "/FAIRTOK/"
                        val raaskDir = "/" + "VideoDownloader" + "/raask/"
                        val OjooDir =
                            "/" + "VideoDownloader" + "/OJOO/"
                        val ImgurDir = "/" + "VideoDownloader" + "/IMGUR/"
                        val TumblrDir = "/" + "VideoDownloader" + "/TUMBLR/"
                        val IMDBDir = "/" + "VideoDownloader" + "/IMDB/"
                        val PinterestDir = "/" + "VideoDownloader" + "/Pinterest/"
                        val FlickrDir = "/" + "VideoDownloader" + "/Flickr/"
                        val MojDir = "/" + "VideoDownloader" + "/MOJ/"
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Facebook")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Insta")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/TikTok")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Twitter")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Whatsapp")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Likee")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/ShareChat")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Roposo")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/GDrive")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/dailymotion")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/vimeo")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/chingari")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/rizzle")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Josh")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Zili")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Mitron")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Trell")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Dubsmash")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Triller")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/BoloIndya")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Hind")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IFUNNY")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Mediafire")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/OKRU")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/VK")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SolidFiles")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Vidoza")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SendVid")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Bittube")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/SnackVideo")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Funimate")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Byte")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/MXTakatak")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/FAIRTOK")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/raask")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/OJOO")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IMGUR")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/TUMBLR")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/IMDB")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Pinterest")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/Flickr")
                        File(StorageUtils.getStoragePath(activity) + "VideoDownloader" + "/MOJ")
                        // The same naming scheme as the static path, so the same millisecond rule
                        // applies.
                        val fileName = hostActivity!!.resources.getString(R.string.Ojoo_Suffix) + System.currentTimeMillis() + ".mp4"
                        // Set before the download call, so later dumps are not parsed again even
                        // if that call throws.
                        isLoading = true
                        // videoURL is known to be non-null and non-empty from the check above; the
                        // folder is the same OjooDir as in the static path.
                        val downloadID = FileDownloader(activity).download(videoURL, OjooDir, hostActivity, fileName)
                        progressDialog.hide()
                        Toasty.success(hostActivity!!, hostActivity!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()
                        // The same ID flow as the static path. Here, though, a null callback
                        // throws inside the console handler, outside onPostExecute's try.
                        callback!!.onDownloadStarted(downloadID)
                    } else {
                        // Reached when the dump has no vjs-tech video or its src is empty.
                        // isLoading stays false, so a dump after a later page finish can still
                        // start the download.
                        showDownloadError()
                    }
                    // Returning true marks every MAGIC message as handled, whether or not a URL
                    // was found.
                    return true
                }
            })
            // Each onPageFinished schedules one dump. isLoading keeps repeated dumps, from
            // redirects or reloads, from starting a second download.
            webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(webView: WebView, str: String) {
                    // The one-second delay gives page scripts time to insert the player before the
                    // HTML is captured. A player added later than that is missed unless another
                    // page finish triggers a new dump.
                    val waitTime = 1000L
                    // Handler() with no argument uses the current thread's Looper. For
                    // WebViewClient callbacks that is the UI thread, which the WebView calls in
                    // the posted block need.
                    val handler = Handler()
                    // Dump the rendered page to the console so onConsoleMessage can parse it
                    handler.postDelayed({
                        // The setTimeout of 0 ms defers the log until the current script work
                        // ends. The null result callback ignores the script's return value,
                        // because the HTML arrives through the console and onConsoleMessage
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) webView.evaluateJavascript("setTimeout(function(){console.log('MAGIC'+document.getElementsByTagName('html')[0].outerHTML);}, 0)", null) else {
                            // Below API 23 the dump is sent through console.log from a
                            // javascript: URL instead of evaluateJavascript.
                            webView.loadUrl("javascript:console.log('MAGIC'+document.getElementsByTagName('html')[0].outerHTML);")
                        }
                    }, waitTime)
                }
            })
            // This load starts the fallback chain: page finish, delayed dump, console parse,
            // download. It runs with JavaScript and both clients already set, which is why they
            // are assigned before this call.
            webView.loadUrl(pageUrl)
        }
    }
}
