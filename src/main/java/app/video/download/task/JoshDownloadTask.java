/*
 * Downloads a video from a web page whose HTML embeds a JSON script tagged __NEXT_DATA__.
 * doInBackground fetches and parses the page with Jsoup. onPostExecute reads the mp4 address from
 * that JSON, fills its quality placeholders and hands it to FileDownloader. The address moves
 * between steps through the inherited sourceUrl state, and the loaded page is kept in the
 * inherited document field as well as returned. Any failure on the parse path ends in
 * showDownloadError; on success the progress dialog is hidden, a toast is shown and the callback
 * receives the download id.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.util.StorageUtils;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.core.callback.DownloadCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import es.dmoral.toasty.Toasty;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The two overrides work as a pair: the Document returned by doInBackground is the value
 * onPostExecute expects to read.
 */
public final class JoshDownloadTask extends BaseDownloadTask {
  /**
   * Kept apart from the inherited hostActivity; this one feeds FileDownloader and StorageUtils,
   * while hostActivity supplies string resources and the toast context.
   */
  public final Activity activity;

  public JoshDownloadTask(Activity c, DownloadCallback callback) {
    super(c, callback);
    // The null check runs after super(c, callback), so a null c still reaches the base constructor
    // before this throws.
    Intrinsics.checkNotNullParameter(c, "c");
    this.activity = c;
  }

  @Override
  public void onPostExecute(Document document) {
    try {
      Intrinsics.checkNotNull(document);
      // first() yields null when no script has id __NEXT_DATA__, so text() then throws a
      // NullPointerException that the catch below turns into showDownloadError; a null document
      // fails the same way one line earlier.
      String nextDataJson = document.select("script[id=\"__NEXT_DATA__\"]").first().text();
      // An empty script body skips JSON parsing and goes straight to the error.
      if (!Intrinsics.areEqual(nextDataJson, "")) {
        // Each getJSONObject throws JSONException if its key is missing or not an object, so the
        // whole props, pageProps, detail, data path must exist or the catch reports the error.
        JSONObject data = new JSONObject(nextDataJson)
                .getJSONObject("props")
                .getJSONObject("pageProps")
                .getJSONObject("detail")
                .getJSONObject("data");
        // get throws when mp4_url is absent; a JSON null value becomes the text null through
        // toString rather than an empty string.
        setSourceUrl(data.get("mp4_url").toString());
        // Each replace reads sourceUrl back after the previous setter call, so the placeholders
        // are filled one after another; with ignoreCase false every exact {quality} becomes 720,
        // so v_{quality}.mp4 becomes v_720.mp4.
        setSourceUrl(StringsKt.replace(sourceUrl, "{quality}", "720", false));
        // {resolution} also becomes 720; a URL with neither placeholder passes through unchanged.
        setSourceUrl(StringsKt.replace(sourceUrl, "{resolution}", "720", false));
        // If the URL is empty after replacement, the error is shown instead.
        if (!Intrinsics.areEqual(sourceUrl, "")) {
          // This local shadows the field for the rest of the block, so the download call below
          // uses this snapshot.
          String sourceUrl = this.sourceUrl;
          if (sourceUrl != null) {
            Activity host = hostActivity;
            Intrinsics.checkNotNull(host);
            // The saved file name is this suffix, then the current time in milliseconds, then
            // .mp4; suffix X at time 12345 gives X12345.mp4, so downloads started in different
            // milliseconds get different names.
            String suffix = host.getResources().getString(R.string.Josh_Suffix);
            long timestamp = System.currentTimeMillis();
            Activity c = this.activity;
            // Repeats the non-null check on activity under the name activity before any path or
            // download work.
            Intrinsics.checkNotNullParameter(c, "activity");
            // Folder paths for every supported site; only the Josh one is used here.
            new StringBuilder().append('/').append("VideoDownloader").append("/Facebook/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Insta/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Likee/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Roposo/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/ShareChat/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/TikTok/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Twitter/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/GDrive/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/dailymotion/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/vimeo/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/chingari/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Rizzle/").toString();
            // Only this relative folder is passed to the downloader; no storage root is joined to
            // it here.
            String pathofJosh = '/' + "VideoDownloader" + "/Josh/";
            new StringBuilder().append('/').append("VideoDownloader").append("/Zili/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Mitron/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Trell/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Dubsmash/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Triller/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/BoloIndya/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Hind/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/IFUNNY/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Mediafire/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/OKRU/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/VK/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/SolidFiles/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Vidoza/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/SendVid/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Bittube/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/SnackVideo/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Funimate/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Byte/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/MXTakatak/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/FAIRTOK/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/raask/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/OJOO/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/IMGUR/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/TUMBLR/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/IMDB/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Pinterest/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Flickr/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/MOJ/").toString();
            // File handles for every site folder; they are built but not used.
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Facebook"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Insta"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/TikTok"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Twitter"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Whatsapp"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Likee"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/ShareChat"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Roposo"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/GDrive"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/dailymotion"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/vimeo"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/chingari"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/rizzle"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Josh"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Zili"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Mitron"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Trell"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Dubsmash"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Triller"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/BoloIndya"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Hind"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/IFUNNY"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Mediafire"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/OKRU"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/VK"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/SolidFiles"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Vidoza"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/SendVid"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Bittube"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/SnackVideo"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Funimate"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Byte"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/MXTakatak"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/raask"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/OJOO"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/IMGUR"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/TUMBLR"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/IMDB"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Pinterest"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/Flickr"));
            new File(StorageUtils.getStoragePath(c) + Intrinsics.stringPlus("VideoDownloader", "/MOJ"));
            // Runs on a new FileDownloader built from activity, with hostActivity passed as a
            // separate argument; the returned long id is what the callback receives.
            long downloadId =
                    new FileDownloader(this.activity)
                            .download(sourceUrl, pathofJosh, hostActivity, suffix + timestamp + ".mp4");
            // The dialog is hidden only on this success path; the error branches call
            // showDownloadError instead.
            progressDialog.hide();
            Activity toastHost = hostActivity;
            Intrinsics.checkNotNull(toastHost);
            Activity textHost = hostActivity;
            Intrinsics.checkNotNull(textHost);
            // The final true asks Toasty to show its icon with the message.
            Toasty.success(
                            toastHost,
                            textHost.getResources().getString(R.string.downloadstarted),
                            Toast.LENGTH_SHORT,
                            true)
                    .show();
            // If callback were null, this check would throw after the download had started and the
            // toast had shown, and the catch would then also show the download error.
            DownloadCallback callback = this.callback;
            Intrinsics.checkNotNull(callback);
            // Hands the id from download back to the caller, the only way this class reports it.
            callback.onDownloadStarted(downloadId);
          }
        } else {
          showDownloadError();
        }
      } else {
        showDownloadError();
      }
    } catch (Exception e) {
      showDownloadError();
    }
  }

  @Override
  public Object doInBackground(Object[] params) {
    // The cast throws ClassCastException unless the caller passed a String array; only element
    // zero, the page URL, is read.
    String[] strings = (String[]) params;
    Intrinsics.checkNotNullParameter(strings, "strings");
    // Only IOException is caught here; an empty array or a malformed URL makes this method throw
    // instead of returning null.
    try {
      String url = strings[0];
      // Jsoup performs an HTTP GET and parses the HTML; the result is stored in the inherited
      // document field before it is returned.
      this.document = Jsoup.connect(url).get();
    } catch (IOException e) {
      // A failed load returns null, which onPostExecute turns into showDownloadError.
      e.printStackTrace();
      return null;
    }
    // Read back from the field, so the returned value and the stored document are the same object.
    Document loaded = this.document;
    Intrinsics.checkNotNull(loaded);
    return loaded;
  }
}
