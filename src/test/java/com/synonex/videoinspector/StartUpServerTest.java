package com.synonex.videoinspector;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.synonex.videoinspector.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.AppSettings;

/**
 * The program, pointed at the stand-in server (stubs/server) by its URL setting, sends its start-up
 * reports there and acts on the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpServerTest {
    @Rule
    public TestServer appServer = new TestServer();

    @Test
    public void startUpReportsReachTheServerAndTheAnswersAreKept() throws Exception {
        // A user who agreed to the privacy terms before, and has not reported or checked yet.
        SharedPreferences prefs = AppSettings.store;
        prefs.edit().clear().putBoolean("key_app_privacy", true).commit();
        // The device's Android id, which the device report carries (Robolectric's device has none).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");

        Robolectric.buildActivity(MainActivity.class).setup();

        // The device report: the server keeps it, and the program stores when it last reported.
        waitFor(() -> !appServer.server.activeReports.isEmpty() && prefs.getLong("last_report_active_time", -1L) > 0);
        assertTrue(appServer.server.activeReports.get(0).toString().contains("5f1c0de5a1b2c3d4"));
        // The upgrade check: no release is offered, and the program stores when it last asked.
        waitFor(() -> prefs.getLong("last_check_upgrade_time", 0L) > 0);
        assertTrue(appServer.server.requests.stream().anyMatch(r -> r.startsWith("/upgrade_check ")));
    }

    /** Lets the main looper (its clock too) and the IO threads run until the condition holds (at most 20 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
