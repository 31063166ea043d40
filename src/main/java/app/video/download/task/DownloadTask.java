/*
 * Sends a link to a remote form endpoint and starts a file download from the link it returns, with
 * a progress dialog shown meanwhile. The constructor runs on the UI thread, prepares a
 * FileDownloader and shows the dialog. doInBackground posts the first string argument as form
 * field "url" and returns the raw reply text, or null on a network error. onPostExecute, back on
 * the UI thread, reads "videourl" from that reply as JSON and passes it to FileDownloader.download
 * with a fixed folder and a time-stamped name. It then reports the returned id through
 * DownloadCallback.onDownloadStarted. Like any AsyncTask it executes once, so each request needs a
 * new instance.
 */
package app.video.download.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class DownloadTask extends AsyncTask {

    /**
     * Passed to FileDownloader for both the prepare and the download calls. It and hostActivity
     * are set from the same constructor argument.
     */
    public final   Activity activity;
    /**
     * Receives the id returned by FileDownloader.download, after the success toast.
     */
    public   DownloadCallback callback;
    public Activity hostActivity;
    /**
     * Shown from construction until the task ends. It is dismissed on success in onPostExecute or
     * on the error paths.
     */
    public ProgressDialog progressDialog;

    /**
     * Must be called on the UI thread because it builds and shows the dialog. The spinner
     * therefore appears as soon as the task is created, before execute.
     */
    public DownloadTask(Activity activity, DownloadCallback dg) {
        this.activity = activity;
        this.callback = dg;
        new FileDownloader(activity).prepare();
        this.hostActivity = activity;
        this.progressDialog = new ProgressDialog(this.hostActivity);
        this.progressDialog.show();
        // Set after show so the dialog has already been created. The custom layout then replaces
        // the content the dialog installs at creation.
        this.progressDialog.setContentView(R.layout.progress_dialog);
        Window window = this.progressDialog.getWindow();
        // A transparent window background leaves only the custom layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Object doInBackground(Object[] params) {
        // AsyncTask passes the execute arguments as this array. Only index 0 is read, so execute
        // needs at least one String.
        String[] strings = (String[]) params;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 1000 seconds, about 16 minutes 40 seconds, applies separately to connect, write and
        // read.
        clientBuilder.connectTimeout(1000L, timeUnit);
        clientBuilder.writeTimeout(1000L, timeUnit);
        clientBuilder.readTimeout(1000L, timeUnit);
        // A fresh builder gives each task its own client and connection pool.
        OkHttpClient client = new OkHttpClient(clientBuilder);
        String str = strings[0];
        // Line breaks are dropped before encoding, so "abc\n" is sent as "abc".
        String value = str.replace("\n", "");
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        // Form-encode the field name and its value
        HttpUrl.Companion companion = HttpUrl.Companion;
        // The name and the value get the same escaping. Characters in the set, control characters,
        // '%' and non-ASCII become %XX bytes, and '+' becomes "%2B", so "a b&c" is sent as
        // "a%20b%26c".
        arrayList.add(companion.canonicalize$okhttp("url", 0, "url".length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
        arrayList2.add(companion.canonicalize$okhttp(value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
        // The two lists are parallel: index 0 of each forms the single pair url=value.
        FormBody formBody = new FormBody(arrayList, arrayList2);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://downloader.example/MXTakatak-service.php");
        // A FormBody makes this a POST with an application/x-www-form-urlencoded body.
        requestBuilder.post(formBody);
        Request request = requestBuilder.build();
        try {
            // Blocks the worker thread until the reply arrives. The HTTP status is not checked, so
            // a non-JSON error page comes back as text and fails later in onPostExecute.
            ResponseBody body = client.newCall(request).execute().body();
            // Reads the whole reply into memory and closes the body.
            return body.string();
        } catch (IOException e) {
            e.printStackTrace();
            Activity activity = this.hostActivity;
            // The dialog and the toast may only be touched on the UI thread
            activity.runOnUiThread(() -> {
                this.progressDialog.dismiss();
                Toasty.error(activity, activity.getResources().getString(R.string.EnabletoDownload), Toast.LENGTH_SHORT, true).show();
            });
            // A null result reaches onPostExecute, which does not show the error a second time.
            return null;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // Runs on the UI thread with the result of doInBackground: the reply text, or null after a
        // network error.
        String obj = (String) o;
        try {
            // The reply must carry "videourl". Without it no download starts, the callback is never
            // called and the catch below shows the error.
            String str = new JSONObject(obj).getString("videourl");
            Activity activity2 = this.hostActivity;
            String string = activity2.getResources().getString(R.string.MXTakatak_Suffix);
            // The suffix resource, the time in milliseconds and ".mp4" form the file name, so
            // downloads started in different milliseconds get different names. For example, a
            // suffix "clip_" at 1700000000000 gives "clip_1700000000000.mp4".
            long currentTimeMillis = System.currentTimeMillis();
            Activity activity3 = this.activity;
            // Folder paths per platform; only the MXTakatak one is used below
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
            new StringBuilder().append('/').append("VideoDownloader").append("/Josh/").toString();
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
            // "/VideoDownloader/MXTakatak/" is the folder handed to download for this file.
            String mxtakatak = new StringBuilder().append('/').append("VideoDownloader").append("/MXTakatak/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/FAIRTOK/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/raask/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/OJOO/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/IMGUR/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/TUMBLR/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/IMDB/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Pinterest/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/Flickr/").toString();
            new StringBuilder().append('/').append("VideoDownloader").append("/MOJ/").toString();
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Facebook"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Insta"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/TikTok"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Twitter"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Whatsapp"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Likee"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/ShareChat"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Roposo"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/GDrive"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/dailymotion"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/vimeo"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/chingari"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/rizzle"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Josh"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Zili"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Mitron"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Trell"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Dubsmash"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Triller"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/BoloIndya"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Hind"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/IFUNNY"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Mediafire"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/OKRU"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/VK"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/SolidFiles"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Vidoza"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/SendVid"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Bittube"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/SnackVideo"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Funimate"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Byte"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/MXTakatak"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/FAIRTOK"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/raask"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/OJOO"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/IMGUR"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/TUMBLR"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/IMDB"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Pinterest"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/Flickr"));
            new File(StorageUtils.getRootPath(activity3) + ("VideoDownloader" + "/MOJ"));
            // Passes the link from the reply, the fixed folder, the host activity and the built
            // name. The returned long identifies the download and goes to the callback.
            long downloadId = new FileDownloader(this.activity).download(str, mxtakatak, this.hostActivity, string + currentTimeMillis + ".mp4");
            // The dialog is dismissed only after download returns. An exception from it goes
            // to the catch below, which dismisses it too.
            this.progressDialog.dismiss();
            Toasty.success(this.hostActivity, this.hostActivity.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
            this.callback.onDownloadStarted(downloadId);
        } catch (Exception e) {
            if (obj != null) {
                this.progressDialog.dismiss();
                Toasty.error(this.hostActivity, this.hostActivity.getResources().getString(R.string.EnabletoDownload), Toast.LENGTH_SHORT, true).show();
            }
        }
    }
}
