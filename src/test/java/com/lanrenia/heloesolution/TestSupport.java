package com.lanrenia.heloesolution;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.lanrenia.heloesolution.retrofit.ApiInterface;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import backend.BackendStub;
import backend.TestBackend;

/** What the screen tests share: the backend stand-in, and waiting for work off the main thread. */
public final class TestSupport {
    private static TestBackend backend;

    private TestSupport() {
    }

    /** The running backend stand-in, with its data as the data file gives it. */
    public static TestBackend backend() throws Exception {
        if (backend == null) {
            backend = new TestBackend();
            backend.start();
        }
        BackendStub fresh = new BackendStub();
        backend.settings = fresh.settings;
        backend.users.clear();
        backend.otpSessions.clear();
        backend.redeems.clear();
        return backend;
    }

    /** The app's API on a server of its own that answers every call with 200 and the given body. */
    public static ApiInterface apiAnswering(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(ApplicationProvider.getApplicationContext()))
                .build()
                .create(ApiInterface.class);
    }

    /** Runs the main looper, and lets other threads work, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The message of the app's latest dialog, waiting for one to show. */
    public static String dialogMessage() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()) != null);
        return found[0];
    }

    public static String started(Intent intent) {
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }
}
