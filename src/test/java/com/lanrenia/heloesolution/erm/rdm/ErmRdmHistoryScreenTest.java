/*
 * Drives the redeem history screen against the backend: the screen loads the redeems of the user
 * id stored in the EASYMONEY preferences, lists them, filters them through a bottom-sheet sort
 * menu, and falls back to a no-data layout with a message. The helpers read the screen's state
 * through its views alone. rows() reports the list size only while the list is visible, and
 * noData() gives the no-data text only while that layout shows. Replies arrive asynchronously, so
 * the tests poll with waitUntil before they assert.
 */
package com.lanrenia.heloesolution.erm.rdm;

import static com.lanrenia.heloesolution.TestSupport.advance;
import static com.lanrenia.heloesolution.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ErmRdmHistoryScreenTest {
    /**
     * A new backend comes from TestSupport.backend() for each test, and the redeems added to it
     * are what the screen gets back.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        // User id 7 is the user the screen loads, so redeems added for any other id must not
        // appear.
        ApplicationProvider.getApplicationContext().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                .edit().putInt("regIDVdo", 7).commit();
    }

    private static RecyclerView list(ErmRdmHistoryScreen screen) {
        return screen.findViewById(R.id.rcvRdmHistory);
    }

    /**
     * Returns -1 when the list has no adapter or is hidden, which tells a hidden list apart from a
     * visible list with zero rows.
     */
    private static int rows(ErmRdmHistoryScreen screen) {
        RecyclerView.Adapter<?> adapter = list(screen).getAdapter();
        return adapter == null || list(screen).getVisibility() != View.VISIBLE ? -1 : adapter.getItemCount();
    }

    /**
     * Returns null while the no-data layout is not visible and its message text otherwise, which
     * lets a test wait on noData(screen) != null.
     */
    private static String noData(ErmRdmHistoryScreen screen) {
        return screen.findViewById(R.id.includeNoDataLayout).getVisibility() != View.VISIBLE ? null
                : ((TextView) screen.findViewById(R.id.nodata)).getText().toString();
    }

    @Test
    public void listsTheUsersRedeems() throws Exception {
        // Of these three redeems, one belongs to user 8, so only two rows are expected: amount 10
        // with status 1 and amount 5 with status 2.
        backend.addRedeem(7, 10, 1);
        backend.addRedeem(8, 20, 2);
        backend.addRedeem(7, 5, 2);
        ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
        waitUntil(() -> rows(screen) == 2);
        // Moves the clock 100 ms so the list has laid out its rows before getChildAt reads them.
        advance(100);
        View first = list(screen).getChildAt(0);
        assertEquals("10", ((TextView) first.findViewById(R.id.tvAmount)).getText().toString());
        // The first row has status 1 and shows Pending, and the second has status 2 and shows
        // Success.
        assertEquals("Pending", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Success", ((TextView) list(screen).getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals(null, noData(screen));
    }

    @Test
    public void sortSheetFiltersByStatusAndMarksTheChoice() throws Exception {
        // status s has s + 1 redeems, none is on hold
        for (int status = 0; status <= 4; status++) {
            // Statuses 0 to 4 get 1 to 5 redeems, 15 in all, so each filter leaves a distinct
            // count that proves which status it kept.
            for (int i = 0; i <= status; i++) backend.addRedeem(7, 10, status);
        }
        ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
        waitUntil(() -> rows(screen) == 15);
        // The entries are ordered by status code 0 to 4, so the entry at index s should keep only
        // the s + 1 redeems that have status s.
        int[] entries = {R.id.sortProcess, R.id.sortPending, R.id.sortSuccess, R.id.sortFaild, R.id.sortCancel};
        for (int status = 0; status < entries.length; status++) {
            // Each round opens the sheet through the sort button, and picking an entry closes it
            // again.
            screen.findViewById(R.id.sortBy).performClick();
            assertTrue(screen.bottomSheetDialog.isShowing());
            screen.bottomSheetDialog.findViewById(entries[status]).performClick();
            assertFalse(screen.bottomSheetDialog.isShowing());
            assertEquals(status + 1, rows(screen));
            // Only the entry just picked is selected, and the previous pick is cleared.
            for (int entry : entries) {
                assertEquals(entry == entries[status], screen.bottomSheetDialog.findViewById(entry).isSelected());
            }
            assertFalse(screen.bottomSheetDialog.findViewById(R.id.sortAll).isSelected());
        }
        // The sheet is closed, but its views can still be clicked. No redeem is on hold, so this
        // filter hides the list (rows gives -1) and shows the no-data layout rather than an empty
        // visible list.
        screen.bottomSheetDialog.findViewById(R.id.sortHold).performClick();
        assertEquals(-1, rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.includeNoDataLayout).getVisibility());
        assertTrue(screen.bottomSheetDialog.findViewById(R.id.sortHold).isSelected());
        // sortAll brings back all 15 rows and moves the selection from sortHold to sortAll.
        screen.bottomSheetDialog.findViewById(R.id.sortAll).performClick();
        assertEquals(15, rows(screen));
        assertTrue(screen.bottomSheetDialog.findViewById(R.id.sortAll).isSelected());
        assertFalse(screen.bottomSheetDialog.findViewById(R.id.sortHold).isSelected());
    }

    @Test
    public void noRedeemsShowsTheServersMessageAndASwipeLoadsAgain() throws Exception {
        ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
        // With no redeems stored, the no-data layout shows the server's message. The try-again
        // button stays hidden because the request itself succeeded.
        waitUntil(() -> noData(screen) != null);
        assertEquals("No redeem history yet.", noData(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.btnTryagain).getVisibility());

        backend.addRedeem(7, 10, 1);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout offers no public call that fires its listener, so the test reads the
        // private mListener field and calls onRefresh the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> rows(screen) == 1);
        assertEquals(null, noData(screen));
        // The refresh indicator must be off once the reload has finished.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRefreshDuringALoadListsEachRedeemOnce() throws Exception {
        backend.addRedeem(7, 10, 1);
        ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> rows(screen) == 1);
        // The test waits a further 500 ms, so a late reply that appended rows would show up before
        // the count is checked.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, rows(screen));
    }

    @Test
    public void aFailedRequestShowsTheCheckInternetMessage() throws Exception {
        // With the backend stopped the request fails, and the progress bar going away marks the
        // end of the attempt.
        backend.stop();
        try {
            ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
            waitUntil(() -> screen.findViewById(R.id.pb).getVisibility() == View.GONE);
            assertEquals("Please check your internet connection and try again later.", noData(screen));
            assertEquals(-1, rows(screen));
        } finally {
            // The backend is restarted in finally so it is up for later tests even if an assertion
            // fails.
            backend.start();
        }
    }

    @Test
    public void noConnectionShowsTheCheckInternetMessageAndTryAgainLoads() throws Exception {
        backend.addRedeem(7, 10, 1);
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network the message is already shown right after setup, with no wait, so
        // the connection is checked before any request is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        ErmRdmHistoryScreen screen = Robolectric.buildActivity(ErmRdmHistoryScreen.class).setup().get();
        assertEquals("Please check your internet connection and try again later.", noData(screen));
        assertEquals(-1, rows(screen));

        // Putting back the saved network info lets the try-again button load normally.
        shadowOf(cm).setActiveNetworkInfo(connected);
        screen.findViewById(R.id.btnTryagain).performClick();
        waitUntil(() -> rows(screen) == 1);
        assertEquals(null, noData(screen));
    }
}
