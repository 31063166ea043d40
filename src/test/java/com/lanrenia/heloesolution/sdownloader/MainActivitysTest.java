/*
 * Checks the navigation drawer of the main screen. Each entry tapped while the drawer is open
 * either starts a screen and closes the drawer, shows an alert, signs out, or opens the privacy
 * page. An entry tapped while the drawer is closed only opens the drawer. Drawer state is checked
 * only after settle() has run the slide to its end.
 */
package com.lanrenia.heloesolution.sdownloader;

import static com.lanrenia.heloesolution.TestSupport.advance;
import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static com.lanrenia.heloesolution.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivitysTest {
    /**
     * Opens the drawer with no animation, so the entries respond at once.
     */
    private MainActivitys openWithDrawer() {
        MainActivitys activity = Robolectric.buildActivity(MainActivitys.class).setup().get();
        activity.bd.drawer.openDrawer(Gravity.START, false);
        return activity;
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would drive it. */
    private static void settle(MainActivitys activity) {
        // 60 steps of 16 ms give about one second of frames for the slide.
        for (int frame = 0; frame < 60; frame++) {
            advance(16);
            activity.bd.drawer.computeScroll();
        }
    }

    @Test
    public void drawerEntriesCloseTheDrawerAndOpenTheirScreens() throws Exception {
        String[] screens = {".sdownloader.MyDownloadActivity", ".sdownloader.viewpager.NotificationActivity",
                ".sdownloader.AboutUsActivity", ".sdownloader.HelpActivity"};
        int i = 0;
        // Entries and expected screens are paired by position, with i walking the screens array.
        for (int entry : new int[]{com.lanrenia.heloesolution.R.id.navMyDownloads, com.lanrenia.heloesolution.R.id.navNotifications,
                com.lanrenia.heloesolution.R.id.navAboutUs, com.lanrenia.heloesolution.R.id.navHelp}) {
            // Each entry gets a new activity, because each click closes the drawer that this
            // helper opened.
            MainActivitys activity = openWithDrawer();
            activity.findViewById(entry).performClick();
            assertEquals(screens[i++], started(nextStarted()));
            settle(activity);
            assertFalse(activity.bd.drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void comingSoonShowsAnAlert() throws Exception {
        openWithDrawer().bd.navComingSoon.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Coming soon", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void signOutClearsThePreferencesAndRestartsAtTheSplash() throws Exception {
        // Both login types, 1 and then 0, must end in the same sign-out result.
        for (int loginType : new int[]{1, 0}) {
            MainActivitys activity = openWithDrawer();
            activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).edit()
                    .putInt("isFBOrGOOgly", loginType).putString("phoneNumber", "9000000001").commit();
            activity.bd.navSignOut.performClick();
            Intent splash = nextStarted();
            assertEquals(".sdownloader.SplashActivity", started(splash));
            // CLEAR_TASK together with NEW_TASK leaves the splash as the only screen in its task.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // The finish can come after the start, so the test waits for it.
            waitUntil(activity::isFinishing);
            // After sign-out every entry in the EASYMONEY preferences is gone, including the login
            // type and phone number written above.
            assertTrue(activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).getAll().isEmpty());
        }
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() throws Exception {
        openWithDrawer().bd.navPrivacy.performClick();
        // Moves the clock 200 ms before the started intent is read.
        advance(200);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // An ACTION_VIEW intent that carries the policy page's address as its data.
        assertEquals("https://privacy.example/policy.html", intent.getDataString());
    }

    @Test
    public void anEntryTappedWithTheDrawerClosedOnlyOpensTheDrawer() throws Exception {
        MainActivitys activity = Robolectric.buildActivity(MainActivitys.class).setup().get();
        activity.bd.navHelp.performClick();
        settle(activity);
        // With the drawer closed, the tap opens the drawer instead of acting on the entry.
        assertTrue(activity.bd.drawer.isDrawerOpen(Gravity.START));
        // Sleeping 400 ms of real time gives any deferred start time to appear, so the null that
        // follows means no screen was started.
        Thread.sleep(400);
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
