/*
 * Robolectric tests of FullViewActivity, a pager that shows saved files one per page. Each test
 * creates empty files with `saved`, launches the activity with `open`, and clicks the play, share
 * or delete control on the page `page` finds shown. It then checks the intents started through
 * `nextStarted` and the files left on disk. Expected content URIs come from `uri`, so they match
 * only while its authority agrees with the one the activity uses.
 */
package com.lanrenia.heloesolution.videodownloader;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanrenia.heloesolution.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FullViewActivityTest {
    /**
     * Every file the tests create goes here, and `uri` maps these same files to the content URIs
     * the intents must carry.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader/Instagram");

    @Before
    public void forgetTheProvidersRoots() throws Exception {
        // FileProvider keeps the roots it resolved in a static cache, while Robolectric gives each
        // test its own external storage folder: forget the previous test's folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so reflection is needed; if FileProvider renames it,
        // `getDeclaredField` throws NoSuchFieldException and every test fails before it starts.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ArrayList<File> saved(String... names) throws Exception {
        // The return value is not checked, since `mkdirs` also gives false when the folder already
        // exists.
        folder.mkdirs();
        ArrayList<File> files = new ArrayList<>();
        for (String name : names) {
            File file = new File(folder, name);
            // `createNewFile` gives false for a name that already exists, so passing the same name
            // twice in one call fails the test here.
            assertTrue(file.createNewFile());
            files.add(file);
        }
        return files;
    }

    private Activity open(ArrayList<File> files, int position) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullViewActivity.class)
                .putExtra("filePath", files).putExtra("position", position);
        // `setup` drives the activity through create, start, resume and visible, so the pager
        // exists and has been laid out when the test reads it.
        return Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
    }

    private static Uri uri(File file) {
        // `getUriForFile` throws IllegalArgumentException for a file outside the provider's
        // configured roots, which is why the stale cache is cleared before each test.
        return FileProvider.getUriForFile(ApplicationProvider.getApplicationContext(), "com.lanrenia.heloesolution.provider", file);
    }

    /** The page the pager shows now (pages lie side by side; the shown one starts where it has scrolled to). */
    private static View page(Activity viewer) {
        // Run queued main-thread work first, so a page change or a delete has been laid out before
        // child positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager also keeps neighbouring pages as children, so searching the whole pager
            // could find the wrong control. For example, with pages 1080 px wide and item 1 shown,
            // scrollX is 1080, and only the child whose left edge is 1080 matches.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // This is reached when no child's left edge equals the scroll offset, for instance if the
        // pager stopped between two pages.
        throw new AssertionError("no page shown");
    }

    @Test
    public void opensAtTheGivenFileAndPlaysIt() throws Exception {
        ArrayList<File> files = saved("a.jpg", "b.mp4", "c.jpg");
        Activity viewer = open(files, 1);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem());

        page(viewer).findViewById(R.id.im_vpPlay).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(uri(files.get(1)), play.getData());
        assertEquals("content", play.getData().getScheme());
        // The read grant is what lets the receiving player open a content URI backed by this app's
        // storage.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void thePlayControlFollowsTheLastExtensionAndANameWithoutOneShowsNone() throws Exception {
        // "notes" has no dot at all, and "clip.v2.mp4" has two dots, so only the part after the
        // last dot can make it a video.
        ArrayList<File> files = saved("notes", "clip.v2.mp4");
        Activity viewer = open(files, 1);
        assertEquals(View.VISIBLE, page(viewer).findViewById(R.id.im_vpPlay).getVisibility());
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        assertEquals(View.GONE, page(viewer).findViewById(R.id.im_vpPlay).getVisibility());
    }

    @Test
    public void sharesAndDeletesTheShownFileAndClosesWithTheLastPage() throws Exception {
        ArrayList<File> files = saved("a.jpg", "b.mp4");
        File a = files.get(0);
        File b = files.get(1);
        Activity viewer = open(files, 1);

        page(viewer).findViewById(R.id.im_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and the shown file's
        // content URI is in that intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri(b), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting b removes it from disk and from the adapter: the count drops from 2 to 1, and
        // the activity stays open showing a.
        page(viewer).findViewById(R.id.im_delete).performClick();
        assertFalse(b.exists());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(viewer.isFinishing());
        page(viewer).findViewById(R.id.im_share).performClick();
        // Sharing again now sends a's URI, which shows that the pager moved to the remaining page
        // after the delete.
        assertEquals(uri(a), nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));

        page(viewer).findViewById(R.id.im_delete).performClick();
        assertFalse(a.exists());
        // Deleting the only remaining page finishes the activity rather than leaving an empty
        // pager.
        assertTrue(viewer.isFinishing());
    }
}
