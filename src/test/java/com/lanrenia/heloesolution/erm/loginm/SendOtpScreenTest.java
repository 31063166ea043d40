package com.lanrenia.heloesolution.erm.loginm;

import static com.lanrenia.heloesolution.TestSupport.dialogMessage;
import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SendOtpScreenTest {
    private TestBackend backend;
    private SharedPreferences prefs;
    private SendOtpScreen screen;

    @Before
    public void setUp() throws Exception {
        // Restores the seed settings and clears users, sessions and redeems, so tests do not see
        // each other's data.
        backend = TestSupport.backend();
        prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        screen = Robolectric.buildActivity(SendOtpScreen.class).setup().get();
    }

    private void submit(String phone) {
        ((TextView) screen.findViewById(R.id.editTextPYTNumber)).setText(phone);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void verifiedNumberIsStoredAndOpensAllowContact() throws Exception {
        // Seeded as verified before the submit, so the backend already knows the number.
        backend.addUser("9876543210", true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contentLayout).getVisibility());
        // The padding around the number must be trimmed: the stored value is the bare ten digits.
        submit(" 9876543210 ");
        assertEquals(".erm.allowcontact.AllowContactScreen", started(nextStarted()));
        assertEquals("9876543210", prefs.getString("phoneNumber", null));
        assertTrue(prefs.getBoolean("isVerified", false));
        // Success starts the next screen and also finishes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newNumberGetsAnOtpSessionAndOpensVerifyOtp() throws Exception {
        // An unknown number is not refused: the backend registers it and opens an OTP session
        // whose id the screen stores as sessionId.
        submit("9123456789");
        assertEquals(".erm.loginm.VerifyOtpScreen", started(nextStarted()));
        assertTrue(backend.otpSessions.containsKey(prefs.getString("sessionId", null)));
        assertEquals("9123456789", prefs.getString("phoneNumber", null));
        // Passes whether isVerified was stored as false or not stored at all, since the fallback
        // is false.
        assertFalse(prefs.getBoolean("isVerified", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyNumberOrNoConnectionShowsItsMessageAndSendsNothing() throws Exception {
        // Spaces alone count as empty, so the number is checked after trimming.
        submit("   ");
        // The pb view stays hidden because an empty number is rejected before any request.
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals("Please enter your phone number.", dialogMessage());
        // Closes the first message before the no-network case.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must refuse locally before contacting the backend.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("9123456789");
        assertEquals("Please check your internet connection and try again later.", dialogMessage());
        // users stays empty, so no sign-up call reached the backend for the second number.
        assertTrue(backend.users.isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void refusedReplyShowsTheServersMessage() throws Exception {
        submit("9123456789");
        // The sign-up reply waits on the main looper; the number is dropped before the OTP request.
        long end = System.currentTimeMillis() + 10_000;
        while (!backend.users.containsKey("9123456789") && System.currentTimeMillis() < end) Thread.sleep(20);
        // The backend's synchronized methods guard users with its own lock, so the clear takes the
        // same monitor.
        synchronized (backend) {
            backend.users.clear();
        }
        // dialogMessage runs the main looper, letting the queued reply go on to the OTP request,
        // which now fails; the text shown is the server's, not a local one.
        assertEquals("This number is not registered.", dialogMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A refusal leaves the screen open, unlike the two success paths.
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void closeFinishes() {
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
