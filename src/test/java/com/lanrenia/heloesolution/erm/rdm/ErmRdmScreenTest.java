/*
 * Exercises the redeem screen: the user types or picks an amount and presses continue, the screen
 * posts a redeem to the backend, and then it shows the outcome in a dialog or moves on. The
 * country code picks the path. For IN, a success dialog confirms the request and its button
 * finishes the screen. Elsewhere, a hash code is sent and stored in the preferences and a web
 * screen is opened. The amount is checked locally before any request is sent, and on a failure the
 * screen stays open with its continue button visible for another try.
 */
package com.lanrenia.heloesolution.erm.rdm;

import static com.lanrenia.heloesolution.TestSupport.dialogMessage;
import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ErmRdmScreenTest {
    private TestBackend backend;
    /**
     * The EASYMONEY preferences supply the country, the payout number, the user id and the diamond
     * total the screen shows.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        // Every test starts as an Indian user with id 7, and tests that need another country
        // overwrite countryCode before open().
        prefs.edit().putString("countryCode", "IN").putString("paytmNumber", "9000000001").putInt("regIDVdo", 7).commit();
    }

    private ErmRdmScreen open() {
        return Robolectric.buildActivity(ErmRdmScreen.class).setup().get();
    }

    /**
     * Sets the amount field and presses continue, as a user submitting a redeem would.
     */
    private void redeem(ErmRdmScreen screen, String amount) {
        ((TextView) screen.findViewById(R.id.edtAmount)).setText(amount);
        screen.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void redeemInIndiaIsSentAndItsSuccessDialogFinishes() throws Exception {
        ErmRdmScreen screen = open();
        redeem(screen, "10");
        assertEquals("Your redeem request is accepted.", dialogMessage());
        // The backend keeps each posted redeem as a JSON object, and index 0 is this test's only
        // request.
        JsonObject record = backend.redeems.get(0);
        assertEquals(7, record.get("userId").getAsLong());
        assertEquals(10, record.get("redeemAmount").getAsInt());
        assertEquals(100000, record.get("redeemBalance").getAsLong());
        // The dialog's positive button finishes the screen here, while in the refused case below
        // the same button leaves it open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void redeemElsewhereSendsTheHashCodeStoresItAndOpensTheWebPage() throws Exception {
        prefs.edit().putString("countryCode", "US").putString("withdrawAccount", "me@example.com").commit();
        ErmRdmScreen screen = open();
        // amountOption1 fills the field with 5, which becomes the redeem amount that is sent.
        screen.findViewById(R.id.amountOption1).performClick();
        assertEquals("5", ((TextView) screen.findViewById(R.id.edtAmount)).getText().toString());
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(".erm.rdm.HashWebActivity", started(nextStarted()));
        assertTrue(screen.isFinishing());
        // The hash code sent to the backend is also stored under lastHashCode, so the two must be
        // equal.
        String hashCode = backend.redeems.get(0).get("hashCode").getAsString();
        assertEquals(hashCode, prefs.getString("lastHashCode", null));
        // The part of the hash code before the first colon is Base64 of AES/CBC output. Decrypting
        // it with the key and IV given here must yield the amount, a slash and 4 to 6 digits, for
        // example 5/1234.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("h4baD6m9X3iG3w5a".getBytes(StandardCharsets.ISO_8859_1), "AES"),
                new IvParameterSpec("h4shC0d3Ivect0r1".getBytes(StandardCharsets.ISO_8859_1)));
        String amount = new String(cipher.doFinal(Base64.decode(hashCode.split(":")[0], Base64.DEFAULT)), StandardCharsets.UTF_8);
        assertTrue(amount, amount.matches("5/\\d{4,6}"));
    }

    @Test
    public void showsTheDiamondTotalShortened() {
        // 999 is shown in full, while 1,234,567 is shown as 1M; each open() rebuilds the screen so
        // it reads the new total.
        prefs.edit().putLong("totalDiamonds", 999).commit();
        assertEquals("999", ((TextView) open().findViewById(R.id.tvTotalDiamond)).getText().toString());
        prefs.edit().putLong("totalDiamonds", 1_234_567).commit();
        assertEquals("1M", ((TextView) open().findViewById(R.id.tvTotalDiamond)).getText().toString());
    }

    @Test
    public void emptyOrNonDigitAmountShowsItsAlertAndSendsNothing() throws Exception {
        ErmRdmScreen screen = open();
        redeem(screen, "");
        // The progress bar stays hidden, because both local checks fail before a request is
        // started.
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals("Please enter an amount.", dialogMessage());
        // An amount containing a non-digit gets its own message, different from the one for an
        // empty field.
        redeem(screen, "5a");
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals("Invalid amount", dialogMessage());
    }

    @Test
    public void refusedRedeemShowsTheServersMessageAndStays() throws Exception {
        ErmRdmScreen screen = open();
        screen.findViewById(R.id.amountOption3).performClick();
        assertEquals("10", ((TextView) screen.findViewById(R.id.edtAmount)).getText().toString());
        // Zero passes the local digit check and reaches the backend, which refuses it. Its
        // message, Invalid amount. with a full stop, differs from the local Invalid amount.
        redeem(screen, "0");
        assertEquals("Invalid amount.", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Closing the refusal dialog leaves the screen open, with continue visible for another
        // try.
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnContinue).getVisibility());
    }

    @Test
    public void aFailedOrUnreadableReplyShowsAnErrorAndLetsTheUserTryAgain() throws Exception {
        ErmRdmScreen screen = open();
        // The first case has no server at all, so the request fails outright.
        backend.stop();
        try {
            redeem(screen, "10");
            assertEquals("Something went wrong, please try again.", dialogMessage());
            assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.btnContinue).getVisibility());
        } finally {
            backend.start();
        }

        ShadowDialog.getLatestDialog().dismiss();
        // The second case swaps the screen's API service for one that replies with text that is
        // not an encrypted reply, so reading the reply fails and the same error shows.
        screen.mAPIService = TestSupport.apiAnswering("not an encrypted reply");
        redeem(screen, "10");
        // This reply arrives asynchronously, so the test waits for the dialog before reading its
        // message.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something went wrong, please try again.", dialogMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnContinue).getVisibility());
    }

    @Test
    public void historyIconOpensTheHistoryAndBackFinishes() throws Exception {
        ErmRdmScreen screen = open();
        screen.findViewById(R.id.ivHistory).performClick();
        assertEquals(".erm.rdm.ErmRdmHistoryScreen", started(nextStarted()));
        // The back icon finishes the screen rather than starting another one.
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
