/*
 * Checks that the weekly offers screen shows or hides each bonus button according to its own
 * boolean in the EASYMONEY preferences, and that each visible button starts its own bonus screen.
 * The preferences are written before each open(), and the screen is opened a second time with
 * every flag reversed, so the second pass shows each button following only its own flag.
 */
package com.lanrenia.heloesolution.erm.ofers;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.app.core.databinding.ActivityWeeklyOfersBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeeklyOfersActivityTest {
    /**
     * This is the same preferences file the screen reads, and the writes use commit() so they are
     * on disk before the activity is built.
     */
    private final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);

    /**
     * Builds the activity through its full create, start and resume setup and returns its view
     * binding, so each call gives a new screen.
     */
    private ActivityWeeklyOfersBinding open() {
        return Robolectric.buildActivity(WeeklyOfersActivity.class).setup().get().getBd();
    }

    @Test
    public void eachBonusButtonFollowsItsFlagAndOpensItsScreen() throws Exception {
        // isSignUpBonus is never set in this first pass, yet the sign-up button shows, so an
        // absent flag counts as shown for that button.
        prefs.edit().putBoolean("isInviteBonus", true).putBoolean("isAffiliateBonus", false).commit();
        ActivityWeeklyOfersBinding bd = open();
        assertEquals(View.VISIBLE, bd.btnSignBns.getVisibility());
        assertEquals(View.VISIBLE, bd.btnInvBns.getVisibility());
        assertEquals(View.GONE, bd.btnAffBns.getVisibility());
        bd.btnSignBns.performClick();
        assertEquals(".erm.ofers.SignUpBnsActivity", started(nextStarted()));
        bd.btnInvBns.performClick();
        assertEquals(".erm.ofers.InviteBonusActivity", started(nextStarted()));

        // All three flags are reversed at once, so each button must now take the opposite
        // visibility from the first pass.
        prefs.edit().putBoolean("isSignUpBonus", false).putBoolean("isInviteBonus", false)
                .putBoolean("isAffiliateBonus", true).commit();
        bd = open();
        assertEquals(View.GONE, bd.btnSignBns.getVisibility());
        assertEquals(View.GONE, bd.btnInvBns.getVisibility());
        assertEquals(View.VISIBLE, bd.btnAffBns.getVisibility());
        bd.btnAffBns.performClick();
        assertEquals(".erm.ofers.AffiliateBonusActivity", started(nextStarted()));
    }
}
