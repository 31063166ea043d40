/*
 * Defers MainAllVideoAdapter.deleteRedirect behind a Runnable holding the thirteen arguments it
 * takes. The constructor assigns each to a final field. run passes them on in the same order, so
 * the delete acts on the file, views and strings bound when the task was made.
 */
package app.download.tasks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrenia.heloesolution.sdownloader.adapter.MainAllVideoAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import java.io.File;

import q.n.b.l_2;

public final class VideoRedirectDeleteTask implements Runnable {
    public final RelativeLayout rootLayout;
    public final MainAllVideoAdapter adapter;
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
     * Order follows deleteRedirect's signature. Because several neighbours share a type, such as
     * the RelativeLayout group and url, path and title, a transposition compiles yet gives the
     * adapter the wrong value.
     */
    public VideoRedirectDeleteTask(RelativeLayout rootLayout, MainAllVideoAdapter adapter, RelativeLayout parentLayout, File file, l_2 listener, CircleProgressBar progressBar, ImageView thumbnail, ImageView preview, LinearLayout footer, String url, String path, String title, RelativeLayout containerLayout) {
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
     * No null checks happen here; whatever was passed to the constructor, including a null file,
     * goes straight to deleteRedirect.
     */
    @Override
    public final void run() {
        MainAllVideoAdapter.deleteRedirect(this.rootLayout, this.adapter, this.parentLayout, this.file, this.listener, this.progressBar, this.thumbnail, this.preview, this.footer, this.url, this.path, this.title, this.containerLayout);
    }
}
