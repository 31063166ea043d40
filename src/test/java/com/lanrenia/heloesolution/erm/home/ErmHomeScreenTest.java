/*
 * Robolectric tests that ErmHomeScreen's buttons start the expected screens with the expected
 * extras and preference writes. setUp builds the activity to resumed and opens the "EASYMONEY"
 * preferences the screen reads and writes; tap clicks a view and returns the next started intent
 * through TestSupport.nextStarted. Screens are compared by ComponentName's short class name, the
 * class name with the app package prefix cut to a leading dot.
 */
package com.lanrenia.heloesolution.erm.home;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanrenia.heloesolution.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ErmHomeScreenTest {
    private ErmHomeScreen screen;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(ErmHomeScreen.class).setup().get();
        // The same preferences file the screen uses, so tests can change flags between taps and
        // read what a tap stored.
        prefs = screen.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
    }

    /**
     * Each call takes one started intent off the queue; a tap that starts nothing fails with a
     * timeout after 10 s.
     */
    private Intent tap(int id) throws Exception {
        screen.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        assertEquals(".erm.rdm.ErmRdmScreen", started(tap(R.id.btnRedeem)));
        assertEquals(".erm.history.DimndHistoryActivity", started(tap(R.id.btnHistory)));
        assertEquals(".erm.home.ErnDmndViewActivity", started(tap(R.id.btnDiamonds)));
        assertEquals(".erm.ofers.WeeklyOfersActivity", started(tap(R.id.btnWeeklyOffer)));
        Intent create = tap(R.id.btnCreate);
        assertEquals(".sdownloader.CreateMenuActivity", started(create));
        // The create menu must receive isFromErnHome set to true; false is the fallback if the
        // extra is absent.
        assertTrue(create.getBooleanExtra("isFromErnHome", false));
    }

    @Test
    public void inviteOpensAllowContactUntilTheFlagIsFalse() throws Exception {
        // With no isAllowContact stored, invite goes to AllowContactScreen; only an explicit false
        // switches it to MeghaErnScreen.
        assertEquals(".erm.allowcontact.AllowContactScreen", started(tap(R.id.btnInvite)));
        prefs.edit().putBoolean("isAllowContact", false).commit();
        assertEquals(".erm.allowcontact.MeghaErnScreen", started(tap(R.id.btnInvite)));
    }

    @Test
    public void recordVideoStoresItsFlagsAndOpensTheRecorder() throws Exception {
        assertEquals(".sdownloader.createvideo.Video_Recording.Video_Recoder_A", started(tap(R.id.btnRecordVideo)));
        // The fallbacks of true, true and 0 make these checks fail if the screen stored nothing;
        // it must store false, false and 5.
        assertFalse(prefs.getBoolean("isFromERM", true));
        assertFalse(prefs.getBoolean("isUploadVisible", true));
        assertEquals(5, prefs.getInt("post_type_id", 0));
    }

    @Test
    public void earningInfoOpensItsLinkInYouTubeOnlyForYouTubeLinks() throws Exception {
        // A youtube.com link must be sent to the YouTube app's package; the second link, on
        // another host, gets a VIEW intent with no package.
        prefs.edit().putString("freEanngInfo", "https://www.youtube.com/watch?v=abc").commit();
        Intent youtube = tap(R.id.btnEarningInfo);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://www.youtube.com/watch?v=abc", youtube.getDataString());
        prefs.edit().putString("freEanngInfo", "https://earn.example/info").commit();
        Intent plain = tap(R.id.btnEarningInfo);
        assertNull(plain.getPackage());
        assertEquals("https://earn.example/info", plain.getDataString());
    }

    @Test
    public void rulesOpenInformationWithTheirRules() throws Exception {
        Intent create = tap(R.id.btnCreateRules);
        assertEquals(".erm.information.InformationActivity", started(create));
        // The create rules carry an empty image URL and the create-rules drawable; the upload
        // rules are checked by their drawable only.
        assertEquals("", create.getStringExtra("ivInfoUrl"));
        assertEquals(R.drawable.erm_crete_ruls, create.getIntExtra("ivInfoDra", 0));
        assertEquals(R.drawable.erm_upload_ruls, tap(R.id.btnUploadRules).getIntExtra("ivInfoDra", 0));
    }

    @Test
    public void theOfferShowsOnOpenAndCancelDismissesIt() {
        // The offer dialog is shown during setup, so it is already the latest dialog before any
        // tap.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btnCancel).performClick();
        assertFalse(offer.isShowing());
    }
}
