/*
 * Fetches a web page for a given URL, pulls a 720p video link out of the JSON held in its
 * "initial-state" script tag, and starts a file download for that link. doInBackground strips
 * spaces and newlines from its first argument, loads the page with Jsoup, stores the result in the
 * inherited document field and returns it. onPostExecute takes a Document, walks the nested JSON
 * down to the link and stores it through setSourceUrl. It then builds a FileDownloader from the
 * activity field and passes it the link, a fixed sub-path and a timestamped file name, after which
 * it hides the inherited progress dialog, shows a success toast and hands the download id to the
 * inherited callback. A JSON or lookup failure, an empty script body or an empty link ends in
 * showDownloadError, while a null link ends the method with no download and no error shown.
 */
package app.video.download.task;

import android.app.Activity;
import android.widget.Toast;

import com.lanrenia.heloesolution.R;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.video.download.core.callback.DownloadCallback;
import app.video.download.core.downloader.FileDownloader;
import app.video.download.util.StorageUtils;
import es.dmoral.toasty.Toasty;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Download task that fetches a page, reads a video URL from the page's embedded "initial-state"
 * JSON and hands it to FileDownloader. The resulting download id is reported to the
 * DownloadCallback.
 */
public final class PinterestDownloadTask extends BaseDownloadTask {
    /**
     * Set once in the constructor and final afterwards, so every call to onPostExecute on this
     * task uses the same activity. The download path reads this field for the storage base path
     * and as the FileDownloader constructor argument. The resource strings, the toast context and
     * the activity argument of download come from the inherited hostActivity instead.
     */
    public final Activity activity;

    /**
     * The activity is passed to the base class and also kept in its own field. That field is used
     * for storage paths and for building the FileDownloader.
     */
    public PinterestDownloadTask(Activity activity, DownloadCallback downloadCallback) {
        // Both arguments go to the base constructor first, because Java requires the super call
        // before any field of this class is assigned. Neither argument is checked for null here,
        // so a null value only shows up later, when onPostExecute reads one of them.
        super(activity, downloadCallback);
        // Assigned right after super returns, so the field holds its value before any other method
        // of this task can run. Later code reads this field and the inherited hostActivity
        // separately, even though the same constructor argument was given to both.
        this.activity = activity;
    }

    /**
     * Runs with the fetched page. It extracts the 720p URL, starts the download under
     * "/VideoDownloader/Pinterest/" and notifies the callback. Every failure inside the try shows
     * the download error instead.
     */
    @Override
    public void onPostExecute(Document document) {
        // The whole parse-and-download sequence sits in one try, so JSON errors, Jsoup lookups
        // that find nothing and failed null checks all share the single error branch at the end.
        // The catch takes any Exception thrown inside, so none of these steps makes onPostExecute
        // itself throw.
        try {
            // A null document throws NullPointerException here. The catch-all then reports it the
            // same way as any other parse failure.
            Intrinsics.checkNotNull(document);
            // first() returns null when the page has no script with id "initial-state". The data()
            // call below then throws NullPointerException, which ends up in the catch-all.
            Element first = document.select("script[id=\"initial-state\"]").first();
            // Jsoup's data() returns the raw contents of the script element rather than rendered
            // text, so the JSON arrives exactly as written in the page. For example, a tag whose
            // body is {"resourceResponses":[...]} yields that same string, which the JSONObject
            // constructor below parses.
            String data = first.data();
            // An empty script body goes straight to the error branch without any JSON parsing.
            if (!Intrinsics.areEqual(data, "")) {
                // The 720p video URL sits in the page's embedded initial state JSON
                JSONObject jSONObject = new JSONObject(data);
                // The "resourceResponses" key must hold an array. Otherwise getJSONArray throws
                // JSONException, which the catch-all handles.
                JSONArray jSONArray = jSONObject.getJSONArray("resourceResponses");
                // Only the first resource response is used. An empty array throws here. If the
                // element is not a JSON object, the JSONObject constructor below throws instead.
                Object obj = jSONArray.get(0);
                // The element is turned into a string and parsed again, so the result is always a
                // fresh JSONObject built from that text.
                JSONObject jSONObject2 = new JSONObject(obj.toString());
                // Only the V_720P entry is read, with no fallback to another quality. Any missing
                // key on this path throws JSONException, which the catch below turns into a
                // download error.
                setSourceUrl(jSONObject2.getJSONObject("response").getJSONObject("data").getJSONObject("videos").getJSONObject("video_list").getJSONObject("V_720P").get("url").toString());
                // An empty URL shows the download error instead.
                if (!Intrinsics.areEqual(this.sourceUrl, "")) {
                    // The field is copied into a local, so the null check and the download call
                    // below both use this one value. The value was just stored through
                    // setSourceUrl from the url entry of the V_720P object.
                    String str = this.sourceUrl;
                    // Intrinsics.areEqual(null, "") is false, so a null sourceUrl passes the check
                    // above and is stopped here.
                    if (str != null) {
                        // The resource string looked up through hostActivity comes first in the
                        // file name given to download, ahead of the timestamp and the ".mp4"
                        // extension.
                        Activity activity = this.hostActivity;
                        Intrinsics.checkNotNull(activity);
                        // hostActivity must be non-null here. The check throws otherwise, and the
                        // catch-all reports that as a download error.
                        String string = activity.getResources().getString(R.string.Pinterest_Suffix);
                        // The file name is the resource prefix, then this millisecond timestamp,
                        // then ".mp4". For example, a timestamp of 1234567890123 gives
                        // <prefix>1234567890123.mp4. Two downloads started in the same millisecond
                        // get the same name.
                        long currentTimeMillis = System.currentTimeMillis();
                        Activity activity2 = this.activity;
                        StringBuilder sb = new StringBuilder();
                        sb.append('/');
                        sb.append("VideoDownloader");
                        sb.append("/Facebook/");
                        sb.toString();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append('/');
                        sb2.append("VideoDownloader");
                        sb2.append("/Insta/");
                        sb2.toString();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append('/');
                        sb3.append("VideoDownloader");
                        sb3.append("/Likee/");
                        sb3.toString();
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append('/');
                        sb4.append("VideoDownloader");
                        sb4.append("/Roposo/");
                        sb4.toString();
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append('/');
                        sb5.append("VideoDownloader");
                        sb5.append("/ShareChat/");
                        sb5.toString();
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append('/');
                        sb6.append("VideoDownloader");
                        sb6.append("/TikTok/");
                        sb6.toString();
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append('/');
                        sb7.append("VideoDownloader");
                        sb7.append("/Twitter/");
                        sb7.toString();
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append('/');
                        sb8.append("VideoDownloader");
                        sb8.append("/GDrive/");
                        sb8.toString();
                        StringBuilder sb9 = new StringBuilder();
                        sb9.append('/');
                        sb9.append("VideoDownloader");
                        sb9.append("/dailymotion/");
                        sb9.toString();
                        StringBuilder sb10 = new StringBuilder();
                        sb10.append('/');
                        sb10.append("VideoDownloader");
                        sb10.append("/vimeo/");
                        sb10.toString();
                        StringBuilder sb11 = new StringBuilder();
                        sb11.append('/');
                        sb11.append("VideoDownloader");
                        sb11.append("/chingari/");
                        sb11.toString();
                        StringBuilder sb12 = new StringBuilder();
                        sb12.append('/');
                        sb12.append("VideoDownloader");
                        sb12.append("/Rizzle/");
                        sb12.toString();
                        StringBuilder sb13 = new StringBuilder();
                        sb13.append('/');
                        sb13.append("VideoDownloader");
                        sb13.append("/Josh/");
                        sb13.toString();
                        StringBuilder sb14 = new StringBuilder();
                        sb14.append('/');
                        sb14.append("VideoDownloader");
                        sb14.append("/Zili/");
                        sb14.toString();
                        StringBuilder sb15 = new StringBuilder();
                        sb15.append('/');
                        sb15.append("VideoDownloader");
                        sb15.append("/Mitron/");
                        sb15.toString();
                        StringBuilder sb16 = new StringBuilder();
                        sb16.append('/');
                        sb16.append("VideoDownloader");
                        sb16.append("/Trell/");
                        sb16.toString();
                        StringBuilder sb17 = new StringBuilder();
                        sb17.append('/');
                        sb17.append("VideoDownloader");
                        sb17.append("/Dubsmash/");
                        sb17.toString();
                        StringBuilder sb18 = new StringBuilder();
                        sb18.append('/');
                        sb18.append("VideoDownloader");
                        sb18.append("/Triller/");
                        sb18.toString();
                        StringBuilder sb19 = new StringBuilder();
                        sb19.append('/');
                        sb19.append("VideoDownloader");
                        sb19.append("/BoloIndya/");
                        sb19.toString();
                        StringBuilder sb20 = new StringBuilder();
                        sb20.append('/');
                        sb20.append("VideoDownloader");
                        sb20.append("/Hind/");
                        sb20.toString();
                        StringBuilder sb21 = new StringBuilder();
                        sb21.append('/');
                        sb21.append("VideoDownloader");
                        sb21.append("/IFUNNY/");
                        sb21.toString();
                        StringBuilder sb22 = new StringBuilder();
                        sb22.append('/');
                        sb22.append("VideoDownloader");
                        sb22.append("/Mediafire/");
                        sb22.toString();
                        StringBuilder sb23 = new StringBuilder();
                        sb23.append('/');
                        sb23.append("VideoDownloader");
                        sb23.append("/OKRU/");
                        sb23.toString();
                        StringBuilder sb24 = new StringBuilder();
                        sb24.append('/');
                        sb24.append("VideoDownloader");
                        sb24.append("/VK/");
                        sb24.toString();
                        StringBuilder sb25 = new StringBuilder();
                        sb25.append('/');
                        sb25.append("VideoDownloader");
                        sb25.append("/SolidFiles/");
                        sb25.toString();
                        StringBuilder sb26 = new StringBuilder();
                        sb26.append('/');
                        sb26.append("VideoDownloader");
                        sb26.append("/Vidoza/");
                        sb26.toString();
                        StringBuilder sb27 = new StringBuilder();
                        sb27.append('/');
                        sb27.append("VideoDownloader");
                        sb27.append("/SendVid/");
                        sb27.toString();
                        StringBuilder sb28 = new StringBuilder();
                        sb28.append('/');
                        sb28.append("VideoDownloader");
                        sb28.append("/Bittube/");
                        sb28.toString();
                        StringBuilder sb29 = new StringBuilder();
                        sb29.append('/');
                        sb29.append("VideoDownloader");
                        sb29.append("/SnackVideo/");
                        sb29.toString();
                        StringBuilder sb30 = new StringBuilder();
                        sb30.append('/');
                        sb30.append("VideoDownloader");
                        sb30.append("/Funimate/");
                        sb30.toString();
                        StringBuilder sb31 = new StringBuilder();
                        sb31.append('/');
                        sb31.append("VideoDownloader");
                        sb31.append("/Byte/");
                        sb31.toString();
                        StringBuilder sb32 = new StringBuilder();
                        sb32.append('/');
                        sb32.append("VideoDownloader");
                        sb32.append("/MXTakatak/");
                        sb32.toString();
                        StringBuilder sb33 = new StringBuilder();
                        sb33.append('/');
                        sb33.append("VideoDownloader");
                        sb33.append("/FAIRTOK/");
                        sb33.toString();
                        StringBuilder sb34 = new StringBuilder();
                        sb34.append('/');
                        sb34.append("VideoDownloader");
                        sb34.append("/raask/");
                        sb34.toString();
                        StringBuilder sb35 = new StringBuilder();
                        sb35.append('/');
                        sb35.append("VideoDownloader");
                        sb35.append("/OJOO/");
                        sb35.toString();
                        StringBuilder sb36 = new StringBuilder();
                        sb36.append('/');
                        sb36.append("VideoDownloader");
                        sb36.append("/IMGUR/");
                        sb36.toString();
                        StringBuilder sb37 = new StringBuilder();
                        sb37.append('/');
                        sb37.append("VideoDownloader");
                        sb37.append("/TUMBLR/");
                        sb37.toString();
                        StringBuilder sb38 = new StringBuilder();
                        sb38.append('/');
                        sb38.append("VideoDownloader");
                        sb38.append("/IMDB/");
                        sb38.toString();
                        // This builder's result is the only one kept. '/' + "VideoDownloader" +
                        // "/Pinterest/" gives "/VideoDownloader/Pinterest/", which becomes the
                        // sub-path for download.
                        StringBuilder sb39 = new StringBuilder();
                        sb39.append('/');
                        sb39.append("VideoDownloader");
                        sb39.append("/Pinterest/");
                        // Of the path strings built here, sb40 is the only one assigned to a
                        // variable. It is passed unchanged as the second argument of download, so
                        // changing the folder segment appended just above changes only that
                        // argument and nothing else in this method.
                        String sb40 = sb39.toString();
                        StringBuilder sb41 = new StringBuilder();
                        sb41.append('/');
                        sb41.append("VideoDownloader");
                        sb41.append("/Flickr/");
                        sb41.toString();
                        StringBuilder sb42 = new StringBuilder();
                        sb42.append('/');
                        sb42.append("VideoDownloader");
                        sb42.append("/MOJ/");
                        sb42.toString();
                        // Storage base paths come from this.activity, not from hostActivity.
                        String basePath = StorageUtils.getBasePath(activity2);
                        StringBuilder sb43 = new StringBuilder();
                        sb43.append(basePath);
                        sb43.append(Intrinsics.stringPlus("VideoDownloader", "/Facebook"));
                        new File(sb43.toString());
                        String basePath2 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb44 = new StringBuilder();
                        sb44.append(basePath2);
                        sb44.append(Intrinsics.stringPlus("VideoDownloader", "/Insta"));
                        new File(sb44.toString());
                        String basePath3 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb45 = new StringBuilder();
                        sb45.append(basePath3);
                        sb45.append(Intrinsics.stringPlus("VideoDownloader", "/TikTok"));
                        new File(sb45.toString());
                        String basePath4 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb46 = new StringBuilder();
                        sb46.append(basePath4);
                        sb46.append(Intrinsics.stringPlus("VideoDownloader", "/Twitter"));
                        new File(sb46.toString());
                        String basePath5 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb47 = new StringBuilder();
                        sb47.append(basePath5);
                        sb47.append(Intrinsics.stringPlus("VideoDownloader", "/Whatsapp"));
                        new File(sb47.toString());
                        String basePath6 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb48 = new StringBuilder();
                        sb48.append(basePath6);
                        sb48.append(Intrinsics.stringPlus("VideoDownloader", "/Likee"));
                        new File(sb48.toString());
                        String basePath7 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb49 = new StringBuilder();
                        sb49.append(basePath7);
                        sb49.append(Intrinsics.stringPlus("VideoDownloader", "/ShareChat"));
                        new File(sb49.toString());
                        String basePath8 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb50 = new StringBuilder();
                        sb50.append(basePath8);
                        sb50.append(Intrinsics.stringPlus("VideoDownloader", "/Roposo"));
                        new File(sb50.toString());
                        String basePath9 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb51 = new StringBuilder();
                        sb51.append(basePath9);
                        sb51.append(Intrinsics.stringPlus("VideoDownloader", "/GDrive"));
                        new File(sb51.toString());
                        String basePath10 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb52 = new StringBuilder();
                        sb52.append(basePath10);
                        sb52.append(Intrinsics.stringPlus("VideoDownloader", "/dailymotion"));
                        new File(sb52.toString());
                        String basePath11 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb53 = new StringBuilder();
                        sb53.append(basePath11);
                        sb53.append(Intrinsics.stringPlus("VideoDownloader", "/vimeo"));
                        new File(sb53.toString());
                        String basePath12 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb54 = new StringBuilder();
                        sb54.append(basePath12);
                        sb54.append(Intrinsics.stringPlus("VideoDownloader", "/chingari"));
                        new File(sb54.toString());
                        String basePath13 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb55 = new StringBuilder();
                        sb55.append(basePath13);
                        sb55.append(Intrinsics.stringPlus("VideoDownloader", "/rizzle"));
                        new File(sb55.toString());
                        String basePath14 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb56 = new StringBuilder();
                        sb56.append(basePath14);
                        sb56.append(Intrinsics.stringPlus("VideoDownloader", "/Josh"));
                        new File(sb56.toString());
                        String basePath15 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb57 = new StringBuilder();
                        sb57.append(basePath15);
                        sb57.append(Intrinsics.stringPlus("VideoDownloader", "/Zili"));
                        new File(sb57.toString());
                        String basePath16 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb58 = new StringBuilder();
                        sb58.append(basePath16);
                        sb58.append(Intrinsics.stringPlus("VideoDownloader", "/Mitron"));
                        new File(sb58.toString());
                        String basePath17 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb59 = new StringBuilder();
                        sb59.append(basePath17);
                        sb59.append(Intrinsics.stringPlus("VideoDownloader", "/Trell"));
                        new File(sb59.toString());
                        String basePath18 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb60 = new StringBuilder();
                        sb60.append(basePath18);
                        sb60.append(Intrinsics.stringPlus("VideoDownloader", "/Dubsmash"));
                        new File(sb60.toString());
                        String basePath19 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb61 = new StringBuilder();
                        sb61.append(basePath19);
                        sb61.append(Intrinsics.stringPlus("VideoDownloader", "/Triller"));
                        new File(sb61.toString());
                        String basePath20 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb62 = new StringBuilder();
                        sb62.append(basePath20);
                        sb62.append(Intrinsics.stringPlus("VideoDownloader", "/BoloIndya"));
                        new File(sb62.toString());
                        String basePath21 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb63 = new StringBuilder();
                        sb63.append(basePath21);
                        sb63.append(Intrinsics.stringPlus("VideoDownloader", "/Hind"));
                        new File(sb63.toString());
                        String basePath22 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb64 = new StringBuilder();
                        sb64.append(basePath22);
                        sb64.append(Intrinsics.stringPlus("VideoDownloader", "/IFUNNY"));
                        new File(sb64.toString());
                        String basePath23 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb65 = new StringBuilder();
                        sb65.append(basePath23);
                        sb65.append(Intrinsics.stringPlus("VideoDownloader", "/Mediafire"));
                        new File(sb65.toString());
                        String basePath24 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb66 = new StringBuilder();
                        sb66.append(basePath24);
                        sb66.append(Intrinsics.stringPlus("VideoDownloader", "/OKRU"));
                        new File(sb66.toString());
                        String basePath25 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb67 = new StringBuilder();
                        sb67.append(basePath25);
                        sb67.append(Intrinsics.stringPlus("VideoDownloader", "/VK"));
                        new File(sb67.toString());
                        String basePath26 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb68 = new StringBuilder();
                        sb68.append(basePath26);
                        sb68.append(Intrinsics.stringPlus("VideoDownloader", "/SolidFiles"));
                        new File(sb68.toString());
                        String basePath27 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb69 = new StringBuilder();
                        sb69.append(basePath27);
                        sb69.append(Intrinsics.stringPlus("VideoDownloader", "/Vidoza"));
                        new File(sb69.toString());
                        String basePath28 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb70 = new StringBuilder();
                        sb70.append(basePath28);
                        sb70.append(Intrinsics.stringPlus("VideoDownloader", "/SendVid"));
                        new File(sb70.toString());
                        String basePath29 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb71 = new StringBuilder();
                        sb71.append(basePath29);
                        sb71.append(Intrinsics.stringPlus("VideoDownloader", "/Bittube"));
                        new File(sb71.toString());
                        String basePath30 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb72 = new StringBuilder();
                        sb72.append(basePath30);
                        sb72.append(Intrinsics.stringPlus("VideoDownloader", "/SnackVideo"));
                        new File(sb72.toString());
                        String basePath31 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb73 = new StringBuilder();
                        sb73.append(basePath31);
                        sb73.append(Intrinsics.stringPlus("VideoDownloader", "/Funimate"));
                        new File(sb73.toString());
                        String basePath32 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb74 = new StringBuilder();
                        sb74.append(basePath32);
                        sb74.append(Intrinsics.stringPlus("VideoDownloader", "/Byte"));
                        new File(sb74.toString());
                        String basePath33 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb75 = new StringBuilder();
                        sb75.append(basePath33);
                        sb75.append(Intrinsics.stringPlus("VideoDownloader", "/MXTakatak"));
                        new File(sb75.toString());
                        String basePath34 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb76 = new StringBuilder();
                        sb76.append(basePath34);
                        sb76.append(Intrinsics.stringPlus("VideoDownloader", "/FAIRTOK"));
                        new File(sb76.toString());
                        String basePath35 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb77 = new StringBuilder();
                        sb77.append(basePath35);
                        sb77.append(Intrinsics.stringPlus("VideoDownloader", "/raask"));
                        new File(sb77.toString());
                        String basePath36 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb78 = new StringBuilder();
                        sb78.append(basePath36);
                        sb78.append(Intrinsics.stringPlus("VideoDownloader", "/OJOO"));
                        new File(sb78.toString());
                        String basePath37 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb79 = new StringBuilder();
                        sb79.append(basePath37);
                        sb79.append(Intrinsics.stringPlus("VideoDownloader", "/IMGUR"));
                        new File(sb79.toString());
                        String basePath38 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb80 = new StringBuilder();
                        sb80.append(basePath38);
                        sb80.append(Intrinsics.stringPlus("VideoDownloader", "/TUMBLR"));
                        new File(sb80.toString());
                        String basePath39 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb81 = new StringBuilder();
                        sb81.append(basePath39);
                        sb81.append(Intrinsics.stringPlus("VideoDownloader", "/IMDB"));
                        new File(sb81.toString());
                        String basePath40 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb82 = new StringBuilder();
                        sb82.append(basePath40);
                        sb82.append(Intrinsics.stringPlus("VideoDownloader", "/Pinterest"));
                        new File(sb82.toString());
                        String basePath41 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb83 = new StringBuilder();
                        sb83.append(basePath41);
                        sb83.append(Intrinsics.stringPlus("VideoDownloader", "/Flickr"));
                        new File(sb83.toString());
                        String basePath42 = StorageUtils.getBasePath(activity2);
                        StringBuilder sb84 = new StringBuilder();
                        sb84.append(basePath42);
                        sb84.append(Intrinsics.stringPlus("VideoDownloader", "/MOJ"));
                        new File(sb84.toString());
                        // FileDownloader is built from this.activity, while download receives
                        // hostActivity from the base class.
                        FileDownloader fileDownloader = new FileDownloader(this.activity);
                        // Arguments are the extracted URL, the sub-path
                        // "/VideoDownloader/Pinterest/", the host activity and the file name. The
                        // returned id is what the callback receives.
                        long downloadId = fileDownloader.download(str, sb40, this.hostActivity, string + currentTimeMillis + ".mp4");
                        // The progress dialog is hidden here only after download has returned
                        // an id.
                        this.progressDialog.hide();
                        // Both checks throw if hostActivity became null after the download
                        // started. The catch below would then show an error.
                        Activity activity3 = this.hostActivity;
                        // hostActivity is read twice, once as the toast context and once to look
                        // up the message string, and each read gets its own null check before the
                        // toast is built.
                        Intrinsics.checkNotNull(activity3);
                        Activity activity4 = this.hostActivity;
                        Intrinsics.checkNotNull(activity4);
                        // Toasty.success builds a success-styled toast with the downloadstarted
                        // message, a short duration and the icon flag set to true, and show()
                        // displays it. The toast comes after download has returned, so it tells
                        // the user that the download call accepted the request, not that any data
                        // has arrived.
                        Toasty.success(activity3, activity4.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                        // The callback is read from the inherited field at this point rather than
                        // earlier. Whatever value the field holds when this line runs is the one
                        // that receives the id.
                        DownloadCallback downloadCallback = this.callback;
                        // A null callback throws here after the download has already been started.
                        // The catch below then shows an error even though the download is running.
                        Intrinsics.checkNotNull(downloadCallback);
                        // The callback receives the value that download returned, with no change.
                        // For example, if download returns 42, onDownloadStarted(42) is called,
                        // and no other value reaches the callback from this method.
                        downloadCallback.onDownloadStarted(downloadId);
                    }
                } else {
                    // Reached when sourceUrl equals the empty string. On this path no
                    // FileDownloader is created and the callback is not called.
                    showDownloadError();
                }
            } else {
                // Reached only when the script body is exactly the empty string. A body holding
                // only whitespace is not empty, so it goes on to the JSONObject constructor, which
                // throws JSONException because the text does not begin with a brace, and the catch
                // then shows the same error.
                showDownloadError();
            }
        } catch (Exception unused) {
            // Catches every Exception from the try: JSONException from missing keys, a wrong value
            // type or an empty array, NullPointerException from the checks and from a missing
            // script tag, and any Exception thrown by the download call. The exception object
            // itself is dropped, so none of its details reach the user or a log.
            showDownloadError();
        }
    }

    /**
     * Fetches the page for the first argument with Jsoup. onPostExecute expects the Document
     * returned here.
     */
    @Override
    public Object doInBackground(Object[] objArr) {
        // The task must be run with String arguments. Other argument types throw
        // ClassCastException here, outside the try.
        String[] strArr = (String[]) objArr;
        // The try covers only the argument read and the fetch, and IOException is the one
        // exception it handles. Jsoup signals an HTTP error status with HttpStatusException and a
        // content type it cannot parse with UnsupportedMimeTypeException, and both are
        // IOExceptions, so they return null. A URL Jsoup rejects as malformed raises
        // IllegalArgumentException instead, which is not caught here.
        try {
            // Passing no arguments throws ArrayIndexOutOfBoundsException. The catch below handles
            // only IOException, so that exception propagates.
            String str = strArr[0];
            // A null first argument throws NullPointerException here. That is not an IOException,
            // so it is not caught by this try and leaves doInBackground.
            Intrinsics.checkNotNull(str);
            // All newlines and spaces are stripped from the URL before the GET, so "a b\n" becomes
            // "ab". The false argument keeps the match case-sensitive.
            this.document = Jsoup.connect(StringsKt.replace(StringsKt.replace(str, "\n", "", false), " ", "", false)).get();
        } catch (IOException e) {
            // The stack trace goes to standard error and nothing else is recorded. The document
            // field is not assigned on this path, so it keeps whatever value it held before this
            // call.
            e.printStackTrace();
            // A failed fetch returns null, which onPostExecute turns into showDownloadError.
            return null;
        }
        // Reached only after get() has returned normally. The Document is read back from the field
        // it was just stored in, so the field and the return value refer to the same object.
        Document document2 = this.document;
        // After a normal fetch the field holds the parsed page, so this check passes. It throws
        // NullPointerException only if the field is null, and nothing in this method catches that.
        Intrinsics.checkNotNull(document2);
        // Returned as Object to match the overridden signature, so a caller that needs the page
        // has to cast it back to Document.
        return document2;
    }
}
