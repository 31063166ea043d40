/*
 * Turns a call to FromUserPostRedirectAdapter.retryRedirect into a Runnable by capturing all
 * thirteen arguments up front. The task has no other state. run forwards the captured values
 * unchanged, so a retry made later still uses the views and strings supplied when the task was
 * created.
 */
package app.download.tasks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrenia.heloesolution.sdownloader.adapter.FromUserPostRedirectAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import java.io.File;

import q.n.b.l_2;

public final class UserPostRedirectRetryTask implements Runnable {
    public final RelativeLayout rootLayout;
    public final FromUserPostRedirectAdapter adapter;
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
     * Parameters follow retryRedirect's order one for one. Because the layouts share one type and
     * url, path and title share another, reordering them here or at a call site compiles but
     * mismatches the data.
     */
    public UserPostRedirectRetryTask(RelativeLayout rootLayout, FromUserPostRedirectAdapter adapter, RelativeLayout parentLayout, File file, l_2 listener, CircleProgressBar progressBar, ImageView thumbnail, ImageView preview, LinearLayout footer, String url, String path, String title, RelativeLayout containerLayout) {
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
     * Both the adapter instance and the views go in as held references; nothing here checks them
     * for null before the call.
     */
    @Override
    public final void run() {
        FromUserPostRedirectAdapter.retryRedirect(this.rootLayout, this.adapter, this.parentLayout, this.file, this.listener, this.progressBar, this.thumbnail, this.preview, this.footer, this.url, this.path, this.title, this.containerLayout);
    }
}
