/*
 * Opens a page in the activity's WebView and hands its console output to ImdbConsoleClient.
 * doInBackground only cleans the URL and returns no document, and onPostExecute does the WebView
 * setup on the UI thread.
 */
package app.video.download.task

import android.app.Activity
import android.webkit.WebView
import app.video.download.core.callback.DownloadCallback
import com.lanrenia.heloesolution.R
import org.jsoup.nodes.Document

/**
 * Loads a page in the activity's webview so ImdbConsoleClient can pick its video out of console
 * output.
 */
class ImdbPageLoadTask(c: Activity, callback: DownloadCallback?, act: Activity) : BaseDownloadTask(c, callback) {
    val context: Activity = c
    var activity: Activity = act
    var url = ""
    var webView = act.findViewById(R.id.webview) as WebView
    override fun doInBackground(vararg strings: String?): Document? {
        val website = strings[0]!!
        url = website.replace("\n", "").replace(" ", "")

        return null
    }

    override fun onPostExecute(result: Document?) {
        try {


            // The console and page clients are installed before loadUrl, so they are in place for
            // the page's first output; any setup failure is reported through showDownloadError.
            webView.settings.javaScriptEnabled = true
            webView.setWebChromeClient(ImdbConsoleClient(this))

            webView.webViewClient = PageWebClient()

            webView.loadUrl(url)
        } catch (ex: Exception) {
            showDownloadError()
        }
    }
}
