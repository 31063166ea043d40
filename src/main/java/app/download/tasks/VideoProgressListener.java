/*
 * Passes the counts delivered to d on to MainAllVideoAdapter.onDownloadProgress. Alongside them go
 * the icon, progress bar, thumbnail, adapter and listener bound at construction.
 */
package app.download.tasks;

import android.widget.ImageView;

import com.lanrenia.heloesolution.sdownloader.adapter.MainAllVideoAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import j.c.e.c;
import q.n.b.l_2;

public final class VideoProgressListener implements c {
    public final ImageView icon;
    public final CircleProgressBar progressBar;
    public final ImageView thumbnail;
    public final MainAllVideoAdapter adapter;
    public final l_2 listener;

    public VideoProgressListener(ImageView icon, CircleProgressBar progressBar, ImageView thumbnail, MainAllVideoAdapter adapter, l_2 listener) {
        this.icon = icon;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * A direct pass-through with no bounds check: d(1024, 4096) becomes onDownloadProgress(icon,
     * progressBar, thumbnail, adapter, listener, 1024, 4096), and bytesRead above contentLength is
     * forwarded unchanged.
     */
    @Override
    public final void d(long bytesRead, long contentLength) {
        MainAllVideoAdapter.onDownloadProgress(this.icon, this.progressBar, this.thumbnail, this.adapter, this.listener, bytesRead, contentLength);
    }
}
