/*
 * Forwards each pair of counts delivered to d to FromUserPostRedirectAdapter.onDownloadProgress.
 * It adds the icon, progress bar, thumbnail, adapter and listener fixed when the instance was
 * made.
 */
package app.download.tasks;

import android.widget.ImageView;

import com.lanrenia.heloesolution.sdownloader.adapter.FromUserPostRedirectAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import j.c.e.c;
import q.n.b.l_2;

public final class UserPostProgressListener implements c {
    public final ImageView icon;
    public final CircleProgressBar progressBar;
    public final ImageView thumbnail;
    public final FromUserPostRedirectAdapter adapter;
    public final l_2 listener;

    public UserPostProgressListener(ImageView icon, CircleProgressBar progressBar, ImageView thumbnail, FromUserPostRedirectAdapter adapter, l_2 listener) {
        this.icon = icon;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * No arithmetic happens here; d(0, 0) reaches onDownloadProgress as (…, 0, 0), so any handling
     * of zero or unknown length belongs to the adapter method.
     */
    @Override
    public final void d(long bytesRead, long contentLength) {
        FromUserPostRedirectAdapter.onDownloadProgress(this.icon, this.progressBar, this.thumbnail, this.adapter, this.listener, bytesRead, contentLength);
    }
}
