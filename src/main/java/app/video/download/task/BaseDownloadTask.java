/*
 * Base for page-fetching download tasks. The constructor shows a progress dialog with a custom
 * layout at once, so it must run on the UI thread. Subclasses then fill sourceUrl and either start
 * a download or call showDownloadError, which hides the dialog and reports the failure.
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
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jsoup.nodes.Document;

public abstract class BaseDownloadTask extends AsyncTask<String, Void, Document> {

    public Document document;
    public String sourceUrl = "";
    public DownloadCallback callback;
    public Activity hostActivity;
    public ProgressDialog progressDialog;

    public BaseDownloadTask(Activity activity, DownloadCallback callback) {
        this.callback = callback;
        new FileDownloader(activity).prepare();
        hostActivity = activity;
        progressDialog = new ProgressDialog(hostActivity);
        // The layout is set after show(), so it replaces the content ProgressDialog builds when
        // first shown; the transparent window background then leaves only that layout visible.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();
        // A null window throws NullPointerException here, and the constructor has no catch for it.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Hides the progress dialog and shows the download error toast.
     */
    public final void showDownloadError() {
        progressDialog.hide();
        Activity host = hostActivity;
        Intrinsics.checkNotNull(host);
        Toasty.error(host,
                host.getResources().getString(
                        R.string.EnabletoDownload), Toast.LENGTH_SHORT,
                true).show();
    }

    public final void setSourceUrl(@NotNull String str) {
        this.sourceUrl = str;
    }
}
