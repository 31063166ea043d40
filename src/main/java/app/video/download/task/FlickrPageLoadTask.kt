/*
 * Takes a page URL, strips it and loads it into the activity's WebView with JavaScript enabled. A
 * VideoChromeClient is attached that reads the page's console output for the video source.
 */
package app.video.download.task

import android.app.Activity
import android.webkit.WebView
import app.video.download.core.callback.DownloadCallback
import com.lanrenia.heloesolution.R
import org.jsoup.nodes.Document

class FlickrPageLoadTask(val activity: Activity?, callback: DownloadCallback?, act: Activity) : BaseDownloadTask(activity!!, callback) {
    var hostActivity3 = act
    private var url: String = ""
    private val webView = act.findViewById<WebView>(R.id.webview)
    var sourceFound: Boolean = false

    override fun doInBackground(vararg strings: String?): Document? {
        // Removes newlines and spaces from the first argument. No page is fetched here, so
        // onPostExecute always receives null.
        url = strings[0]!!.replace("\n", "").replace(" ", "")
        return null
    }

    override fun onPostExecute(v: Document?) {
        try {
            // Reset so the client accepts the first source found in this load.
            this.sourceFound = false
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = VideoChromeClient(this)
            webView.webViewClient = PageWebViewClient()
            webView.loadUrl(this.url)
        } catch (e: Exception) {
            this.showDownloadError()
        }
    }
}
