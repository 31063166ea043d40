/*
 * Robolectric tests of InviteBonusActivity's two image buttons, reached through getBd(). The
 * invite test checks that the first tap copies the raw share image into the app folder under
 * external storage and shares it through a FileProvider content URI with the Play Store link, and
 * that a later tap reuses the existing file. The other test checks that the counter button opens
 * MeghaErnScreen.
 */
package com.lanrenia.heloesolution.erm.ofers;

import static com.lanrenia.heloesolution.TestSupport.nextStarted;
import static com.lanrenia.heloesolution.TestSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.lanrenia.heloesolution.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InviteBonusActivityTest {
    @Test
    public void inviteNowCopiesTheImageOnceAndSharesItWithTheStoreLink() throws Exception {
        InviteBonusActivity activity = Robolectric.buildActivity(InviteBonusActivity.class).setup().get();
        // The folder name matches AppConstants.WA_STATUS_SAVER_APP_FOLDER, so the copy is expected
        // where KTUtils.GetData points.
        File image = new File(new File(Environment.getExternalStorageDirectory(), "Heloe Solution"), "share_lucky_winer.png");
        activity.getBd().ivInviteNow.performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Compared with a URI built from the same authority and file, so the share must point at
        // the copied file through the FileProvider.
        assertEquals(FileProvider.getUriForFile(activity, "com.lanrenia.heloesolution.provider", image),
                share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanrenia.heloesolution",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The copied file must equal the raw resource byte for byte.
        try (java.io.InputStream raw = activity.getResources().openRawResource(R.raw.share_lucky_winer)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(image.toPath()));
        }

        // Overwrites the copy with three marker bytes, which a second copy would replace.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        activity.getBd().ivInviteNow.performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        // Still 1, 2, 3: an existing file is left as it is and shared again.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(image.toPath()));
    }

    @Test
    public void helloUserCounterOpensMeghaErn() throws Exception {
        InviteBonusActivity activity = Robolectric.buildActivity(InviteBonusActivity.class).setup().get();
        activity.getBd().ivHelloUserCounter.performClick();
        assertEquals(".erm.allowcontact.MeghaErnScreen", started(nextStarted()));
    }
}
