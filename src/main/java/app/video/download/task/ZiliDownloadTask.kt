package app.video.download.task

import android.app.Activity
import android.webkit.WebView
import app.video.download.core.callback.DownloadCallback
import com.lanrenia.heloesolution.R
import org.jsoup.nodes.Document

/**
 * The layout of act must contain R.id.webview, because the non-null webView is read from it during
 * construction.
 */
class ZiliDownloadTask(c: Activity, callback: DownloadCallback?,act : Activity) : BaseDownloadTask(c, callback) {

    val context:Activity = c
    var activity: Activity = act
    var webView: WebView
    init {
        webView=act.findViewById(R.id.webview);
    }

    override fun doInBackground(vararg strings: String?): Document? {
        try {
            // Failures in setSourceUrl are only printed, so the method still reaches the return.
            setSourceUrl(strings[0].toString());
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // No page is fetched here, so document is normally null and is returned as is.
        return document
    }
    override fun onPostExecute(result: Document?) {
        // The parsed document is not used here
    }

}
