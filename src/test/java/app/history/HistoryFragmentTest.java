/*
 * Robolectric tests of the download-history fragment for the Instagram item, using real files
 * under external storage. Each test plants files with chosen modification times through saved,
 * opens the fragment in a bare FragmentActivity through open, and checks the grid, the no-result
 * text and the viewer intent. pull drives a pull-to-refresh gesture with raw touch events, so the
 * second test can check that a refresh picks up a file added after the fragment opened.
 */
package app.history;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.videodownloader.FullViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.video.core.downloader.download.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * The folder the fragment must list for a DownloadItem named "Instagram"; each test creates it
     * itself.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader/Instagram");

    private File saved(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        // Fails if the name already exists, so each name is used once per test.
        assertTrue(file.createNewFile());
        // The newest-first order is checked against these times, so a failed setLastModified stops
        // the test here instead of giving a misleading order.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** The history of the Instagram downloads, in a plain host activity. */
    private View open() {
        // setup() drives the host to resumed, so the fragment added with commitNow creates its
        // view at once on a live activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HistoryFragment.newInstance(new DownloadItem("Instagram"))).commitNow();
        // Runs any work the fragment posted to the main looper while starting, so the views
        // reflect the folder when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(android.R.id.content);
    }

    @Test
    public void showsTheSavedFilesNewestFirstInThreeColumnsAndATapOpensTheViewer() throws Exception {
        // Made out of order (a, c, b) with times of 1e9, 3e9 and 2e9 ms, so neither name order nor
        // creation order passes: newest first gives c, b, a.
        File a = saved("a.mp4", 1_000_000_000L);
        File c = saved("c.jpg", 3_000_000_000L);
        File b = saved("b.mp4", 2_000_000_000L);
        View root = open();
        RecyclerView grid = root.findViewById(R.id.rv_fileList);
        // Three columns in the grid, independent of how many files there are.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Position 1 in c, b, a is b; the tap must start the viewer with the whole list and that
        // index.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = nextStarted();
        assertEquals(FullViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The extra carries the full sorted list, not only the tapped file.
        assertEquals(Arrays.asList(c, b, a), viewer.getSerializableExtra("filePath"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void anEmptyFolderShowsNoResultUntilAPullToRefreshFindsAFile() throws Exception {
        // The folder exists but is empty, which must show the no-result text and hide the grid.
        folder.mkdirs();
        View root = open();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rv_fileList).getVisibility());

        // Added after opening, so only a refresh can bring it into the grid.
        saved("a.mp4", 1_000_000_000L);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swiperefresh);
        pull(swipe);
        // The refresh must end the spinner once it has reloaded.
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, root.findViewById(R.id.tv_NoResult).getVisibility());
        RecyclerView grid = root.findViewById(R.id.rv_fileList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** A finger drags the list down far past the refresh distance and lets go; the spinner settles. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Every event carries the same down time and event time; only the actions and coordinates
        // change.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves in 20 px steps from y=30 to y=410: 20 move events over a 400 px drag from the
        // touch at y=10.
        for (int y = 30; y <= 410; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames, so the frame that would end the spinner's move (and have the
        // widget call its refresh listener) is stood in for by the view's own end-of-animation call.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is protected on View, so it is reached through reflection with
        // setAccessible.
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // SwipeRefreshLayout adds its spinner as an ImageView child, so the type test picks it
            // out from the content child.
            if (swipe.getChildAt(i) instanceof ImageView) animationEnd.invoke(swipe.getChildAt(i));
        }
    }
}
