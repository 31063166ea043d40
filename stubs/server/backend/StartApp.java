// The app's start, run on this machine: SplashActivity launched in Robolectric, the app's Android
// host here, with the backend stand-in running; it prints the screen the splash opens next.
// Run it with the README's start command.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanrenia.heloesolution.sdownloader.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub().start();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Application app = ApplicationProvider.getApplicationContext();
            Intent next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("SplashActivity opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        } finally {
            backend.stop();
        }
    }
}
