/*
 * Checks in a Robolectric run that the get-now button on the sign-up bonus screen starts the
 * diamond earning screen and closes the bonus screen.
 */
package com.lanrenia.heloesolution.erm.ofers;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpBnsActivityTest {
    @Test
    public void getNowOpensDiamondViewAndFinishes() throws Exception {
        SignUpBnsActivity activity = Robolectric.buildActivity(SignUpBnsActivity.class).setup().get();
        activity.getBd().getNow.performClick();
        assertEquals(".erm.home.ErnDmndViewActivity", started(nextStarted()));
        // isFinishing is true once finish() has been called, so this shows that the one click both
        // started the next screen and ended this one.
        assertTrue(activity.isFinishing());
    }
}
