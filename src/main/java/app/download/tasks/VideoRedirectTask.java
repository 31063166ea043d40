/*
 * Captures MainAllVideoAdapter.runRedirect's thirteen arguments so the redirect can run later via
 * Runnable.run. Here the first layout is named itemLayout and the last rootLayout, whereas the
 * sibling tasks call the first one rootLayout and the last containerLayout. Only the position of
 * each argument matters to runRedirect.
 */
package app.download.tasks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrenia.heloesolution.sdownloader.adapter.MainAllVideoAdapter;
import com.lanrenia.heloesolution.sdownloader.view.CircleProgressBar;

import java.io.File;

import q.n.b.l_2;

public final class VideoRedirectTask implements Runnable {
    public final RelativeLayout itemLayout;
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
    public final RelativeLayout rootLayout;

    /**
     * itemLayout, parentLayout and rootLayout are all RelativeLayout, so passing them in another
     * order still compiles but hands runRedirect the wrong layout in each slot.
     */
    public VideoRedirectTask(RelativeLayout itemLayout, MainAllVideoAdapter adapter, RelativeLayout parentLayout, File file, l_2 listener, CircleProgressBar progressBar, ImageView thumbnail, ImageView preview, LinearLayout footer, String url, String path, String title, RelativeLayout rootLayout) {
        this.itemLayout = itemLayout;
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
        this.rootLayout = rootLayout;
    }

    /**
     * Forwards the stored values unchanged in constructor order; every call repeats runRedirect
     * with them.
     */
    @Override
    public final void run() {
        MainAllVideoAdapter.runRedirect(this.itemLayout, this.adapter, this.parentLayout, this.file, this.listener, this.progressBar, this.thumbnail, this.preview, this.footer, this.url, this.path, this.title, this.rootLayout);
    }
}
