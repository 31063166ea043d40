/*
 * Defers FromMyUploadRedirectAdapter.runRedirect by storing its thirteen arguments in a Runnable,
 * so whoever holds the task can trigger the redirect at a later point. Each field is set once in
 * the constructor and read only by run. The views are kept by reference, so run acts on the
 * objects given at construction, in whatever state they are in by then.
 */
package app.download.tasks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrenia.heloesolution.sdownloader.adapter.FromMyUploadRedirectAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import java.io.File;

import q.n.b.l_2;

public final class MyUploadRedirectTask implements Runnable {
    public final RelativeLayout rootLayout;
    public final FromMyUploadRedirectAdapter adapter;
    public final RelativeLayout parentLayout;
    public final File file;
    public final l_2 listener;
    public final CircleProgressBar progressBar;
    public final ImageView thumbnail;
    public final ImageView preview;
    public final LinearLayout footer;
    public final String url;
    public final String path;
    public final String title;
    public final RelativeLayout containerLayout;

    /**
     * Argument order is the contract with runRedirect. Same-typed neighbours, such as the three
     * layouts or url, path and title, can be swapped without a compile error, which would silently
     * send the wrong value.
     */
    public MyUploadRedirectTask(RelativeLayout rootLayout, FromMyUploadRedirectAdapter adapter, RelativeLayout parentLayout, File file, l_2 listener, CircleProgressBar progressBar, ImageView thumbnail, ImageView preview, LinearLayout footer, String url, String path, String title, RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.adapter = adapter;
        this.parentLayout = parentLayout;
        this.file = file;
        this.listener = listener;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.footer = footer;
        this.url = url;
        this.path = path;
        this.title = title;
        this.containerLayout = containerLayout;
    }

    /**
     * Passes every stored field straight through, in constructor order, with no null or state
     * checks of its own.
     */
    @Override
    public final void run() {
        FromMyUploadRedirectAdapter.runRedirect(this.rootLayout, this.adapter, this.parentLayout, this.file, this.listener, this.progressBar, this.thumbnail, this.preview, this.footer, this.url, this.path, this.title, this.containerLayout);
    }
}
