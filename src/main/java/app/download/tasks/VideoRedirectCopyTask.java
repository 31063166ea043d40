/*
 * Stores the thirteen arguments of MainAllVideoAdapter.copyRedirect so the copy action can run
 * later as a Runnable with the values known now. All state is final and set once by the
 * constructor. run reads it back in that order without changing anything.
 */
package app.download.tasks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrenia.heloesolution.sdownloader.adapter.MainAllVideoAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import java.io.File;

import q.n.b.l_2;

public final class VideoRedirectCopyTask implements Runnable {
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
     * Parameter positions must match copyRedirect. Three RelativeLayout and three String
     * parameters are easy to transpose without the compiler noticing, which would route the wrong
     * layout or text to the copy.
     */
    public VideoRedirectCopyTask(RelativeLayout rootLayout, MainAllVideoAdapter adapter, RelativeLayout parentLayout, File file, l_2 listener, CircleProgressBar progressBar, ImageView thumbnail, ImageView preview, LinearLayout footer, String url, String path, String title, RelativeLayout containerLayout) {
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
     * Each run repeats copyRedirect with the same captured references; no flag prevents a second
     * call.
     */
    @Override
    public final void run() {
        MainAllVideoAdapter.copyRedirect(this.rootLayout, this.adapter, this.parentLayout, this.file, this.listener, this.progressBar, this.thumbnail, this.preview, this.footer, this.url, this.path, this.title, this.containerLayout);
    }
}
