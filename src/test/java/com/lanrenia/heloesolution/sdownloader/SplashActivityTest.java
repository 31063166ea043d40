/*
 * Tests the splash screen, which fetches app settings from the backend and stores them in the
 * EASYMONEY preferences and the app database. After a 2 s hold it opens a next screen chosen from
 * those settings and the stored flags. Update takes precedence over maintenance and maintenance
 * over moved. Otherwise language selection, personalisation and blocktype decide the screen.
 * Unreadable or unreachable settings end in a dialog instead of a route.
 */
package com.lanrenia.heloesolution.sdownloader;

import static com.lanrenia.heloesolution.TestSupport.advance;
import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static com.lanrenia.heloesolution.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.TestSupport;
import com.lanrenia.heloesolution.help.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A new backend comes for each test, and values given to setSetting are raw JSON, so strings
     * carry their quotes.
     */
    private TestBackend backend;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
    }

    /** Launches the splash and returns the screen it opens next, once its 2 s hold is over. */
    private Intent launch() throws Exception {
        // Removing the key first means a value left by an earlier launch cannot end the wait below
        // too early.
        prefs.edit().remove("termsAndConditions").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> prefs.contains("termsAndConditions"));
        // The clock moves past the hold only after the fetch has been stored, so the next screen
        // has been started when nextStarted() reads it.
        advance(2000);
        return nextStarted();
    }

    @Test
    public void fetchesStoresAndRoutesOnToIntroWhenNotPersonalised() throws Exception {
        // Both settings are raw JSON: a list of partner apps and a quoted string, which the splash
        // stores without its quotes.
        backend.setSetting("ourApsList", "[{\"pkgName\":\"com.example.partner\",\"activityDestination\":\"Main\"}]");
        backend.setSetting("googleInterstitialMitron", "\"inter-1\"");
        assertEquals(".sdownloader.IntroActivity", started(launch()));
        assertEquals("Terms and conditions", prefs.getString("termsAndConditions", null));
        assertEquals("inter-1", prefs.getString("googleInterstitialId", null));
        AppController app = ApplicationProvider.getApplicationContext();
        // Each partner app becomes a row in apps_detail, looked up here by package name.
        try (Cursor cursor = app.mainAppDatabase().getReadableDatabase()
                .rawQuery("SELECT activityDestination FROM apps_detail WHERE pkgName = ?", new String[]{"com.example.partner"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Main", cursor.getString(0));
        }
    }

    @Test
    public void routesOnTheUpdateMaintenanceAndMovedFlagsInThatOrder() throws Exception {
        // Version 51 with maintenance on still goes to the update screen, so the update check
        // comes first; version 50 later does not trigger it.
        backend.setSetting("version", "51");
        backend.setSetting("isMaintaince", "true");
        Intent update = launch();
        assertEquals(".activities.AppUpdateActivity", started(update));
        assertEquals("A new version is available.", update.getStringExtra("versionMessage"));

        backend.setSetting("version", "50");
        // isMoved is set while maintenance is still on, and maintenance wins, until switching
        // maintenance off lets the moved screen take over.
        backend.setSetting("isMoved", "true");
        Intent maintenance = launch();
        assertEquals(".activities.MaintenanceActivity", started(maintenance));
        assertNotNull(maintenance.getStringExtra("maintainceMessage"));

        backend.setSetting("isMaintaince", "false");
        // The quoted JSON strings come through as plain extras, without their quotes.
        backend.setSetting("movedURL", "\"https://moved.example/app\"");
        backend.setSetting("movedDescription", "\"We moved\"");
        Intent moved = launch();
        assertEquals(".activities.WeMovedActivity", started(moved));
        assertEquals("https://moved.example/app", moved.getStringExtra("movedURL"));
        assertEquals("We moved", moved.getStringExtra("movedDescription"));
    }

    @Test
    public void languageNotSelectableStoresTheFirstLanguageAndOpensStart() throws Exception {
        // With selection off, the first language is stored as the user's choice: code en, name
        // English and number 1.
        backend.setSetting("isLanguageSelectable", "false");
        assertEquals(".sdownloader.StartActivity", started(launch()));
        assertEquals("en", prefs.getString("languageCode", null));
        assertEquals("English", prefs.getString("localLanguage", null));
        assertEquals(1, prefs.getInt("localLanguageCode", 0));
    }

    @Test
    public void personalisedWithoutPhoneOpensMain() throws Exception {
        // isPhoneNumber is left unset here, and a personalised user without it goes to the main
        // screen.
        prefs.edit().putBoolean("isPersonalizeDone", true).commit();
        assertEquals(".sdownloader.MainActivitys", started(launch()));
    }

    @Test
    public void blocktypeSetsTheAccessFlags() throws Exception {
        prefs.edit().putBoolean("isPersonalizeDone", true).putBoolean("isPhoneNumber", true).commit();
        // blocktype 3 clears primaryAccessAllowed and isAccessAllowed, blocktype 0 sets
        // tertiaryAccessAllowed and isAccessAllowed, and both still open the start screen.
        backend.setSetting("blocktype", "3");
        assertEquals(".sdownloader.StartActivity", started(launch()));
        // Each default is the opposite of the expected value, so the check fails if the key was
        // never written.
        assertFalse(prefs.getBoolean("primaryAccessAllowed", true));
        assertFalse(prefs.getBoolean("isAccessAllowed", true));

        backend.setSetting("blocktype", "0");
        assertEquals(".sdownloader.StartActivity", started(launch()));
        assertTrue(prefs.getBoolean("tertiaryAccessAllowed", false));
        assertTrue(prefs.getBoolean("isAccessAllowed", false));
    }

    @Test
    public void blocktypeFiveShowsTheBlockWarningAndStays() throws Exception {
        prefs.edit().putBoolean("isPersonalizeDone", true).putBoolean("isPhoneNumber", true).commit();
        // blocktype 5 shows a warning dialog instead of routing and clears secondaryAccessAllowed.
        backend.setSetting("blocktype", "5");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> prefs.contains("termsAndConditions"));
        advance(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your account is blocked.", ((android.widget.TextView) dialog.findViewById(R.id.tvWarning)).getText().toString());
        assertFalse(prefs.getBoolean("secondaryAccessAllowed", true));
        // No activity is started after the hold, so the dialog takes the place of the route.
        assertNull(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void backDuringTheHoldLeavesWithoutOpeningTheNextScreen() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> prefs.contains("termsAndConditions"));
        // Back during the hold finishes the screen, and destroying it before the clock moves
        // checks that the pending route never fires.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        advance(2000);
        assertNull(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void unreadableSettingsShowTheRetryDialog() throws Exception {
        // A quoted string where a boolean is expected makes the settings unreadable.
        backend.setSetting("isMaintaince", "\"maybe\"");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("Something went wrong, please try again.", TestSupport.dialogMessage());
        assertNull(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void unreachableBackendShowsNoInternetDialogWhoseButtonsFinishOrRetry() throws Exception {
        // With the backend stopped the fetch fails and a No internet dialog appears.
        backend.stop();
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("No internet", ((android.widget.TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

            backend.start();
            // The negative button dismisses the dialog and retries, and with the backend back up
            // the fetch completes.
            dialog.findViewById(R.id.btnNegative).performClick();
            assertFalse(dialog.isShowing());
            waitUntil(() -> prefs.contains("termsAndConditions"));

            backend.stop();
            // A second splash fails the same way, and its positive button finishes only that
            // splash, leaving the first one running.
            ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            assertTrue(second.get().isFinishing());
            assertFalse(controller.get().isFinishing());
        } finally {
            // The backend is restarted in finally so later tests have one even if an assertion
            // fails.
            backend.start();
        }
    }
}
