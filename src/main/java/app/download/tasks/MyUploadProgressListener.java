/*
 * Relays byte counts received through its implementation of c to
 * FromMyUploadRedirectAdapter.onDownloadProgress, together with the five values fixed at
 * construction: icon, progress bar, thumbnail, adapter and listener.
 */
package app.download.tasks;

import android.widget.ImageView;

import com.lanrenia.heloesolution.sdownloader.adapter.FromMyUploadRedirectAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import j.c.e.c;
import q.n.b.l_2;

public final class MyUploadProgressListener implements c {
    public final ImageView icon;
    public final CircleProgressBar progressBar;
    public final ImageView thumbnail;
    public final FromMyUploadRedirectAdapter adapter;
    public final l_2 listener;

    public MyUploadProgressListener(ImageView icon, CircleProgressBar progressBar, ImageView thumbnail, FromMyUploadRedirectAdapter adapter, l_2 listener) {
        this.icon = icon;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Forwards both counts unchanged and checks nothing itself, so a contentLength of zero or
     * below reaches onDownloadProgress as given; d(512, 2048) becomes onDownloadProgress(icon,
     * progressBar, thumbnail, adapter, listener, 512, 2048).
     */
    @Override
    public final void d(long bytesRead, long contentLength) {
        FromMyUploadRedirectAdapter.onDownloadProgress(this.icon, this.progressBar, this.thumbnail, this.adapter, this.listener, bytesRead, contentLength);
    }
}
