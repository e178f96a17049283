package com.synonex.videoinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import app.klog.LogState;
import app.media.Logger;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import crash.CrashUploadBlock;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the program keeps of its own troubles: the log files its writer fills, the crash files xCrash
 * leaves (reported with the logs of the minutes before), and the handled errors it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashAndLogsTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void setUp() {
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
    }

    @Test
    public void theLogFilesHoldWhatTheProgramLogged() throws Exception {
        AppUtils.logInfo("CrashAndLogsTest", "a line for the log file");
        assertTrue(logFilesHold("a line for the log file"));
    }

    @Test
    public void aCrashFileLeftBehindIsReportedOnceWithItsLogsThenCleared() throws Exception {
        AppUtils.logInfo("CrashAndLogsTest", "a line before the crash");
        logFilesHold("a line before the crash");
        File tombstone = new File(xcrash.XCrash.getLogDir(), "tombstone_00001766019600000_1.3.3__com.synonex.videoinspector.java.xcrash");
        Files.write(tombstone.toPath(), ("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n"
                + "Tombstone maker: 'xCrash 3.1.0'\nCrash type: 'java'\nCrash time: '2026-12-18T01:00:00.000+0000'\n"
                + "App version: '1.3.3'\nAPI level: '35'\nOS version: '15'\nBrand: 'robolectric'\nModel: 'robolectric'\n\n"
                + "java stacktrace:\njava.lang.IllegalStateException: the crash\n\tat app.Crash.run(Crash.java:1)\n\n")
                .getBytes(StandardCharsets.UTF_8));

        // The next start's crash upload, as the program launches it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CrashUploadBlock(null, null));
        assertEquals(1, reportsOf("the crash"));
        String upload = server.server.requests.stream().filter(r -> r.startsWith("/upload/log/")).findFirst().get();
        File logs = new File(server.dataDir(), "logs/" + upload.substring("/upload/log/".length(), upload.indexOf(' ')) + ".zip");
        // The server lists the upload as it starts writing it: the archive is read once complete.
        TestUi.waitFor(() -> {
            try (ZipFile zip = new ZipFile(logs)) {
                return zip.stream().anyMatch(e -> e.getName().endsWith(".txt"));
            } catch (java.io.IOException notYetWritten) {
                return false;
            }
        }, 15000);
        assertFalse(tombstone.exists());
        assertFalse(AppSettings.store.contains("upload_log_crash_id"));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CrashUploadBlock(null, null));
        assertEquals(1, reportsOf("the crash"));
    }

    private long reportsOf(String title) {
        return server.server.requests.stream().filter(r -> r.startsWith("/crash_report") && r.contains(title)).count();
    }

    @Test
    public void aPendingCrashOlderThanFiveDaysIsDropped() throws Exception {
        AppSettings.store.edit().putString("upload_log_crash_id", "0123456789abcdef0123456789abcdef")
                .putLong("crash_occur_time", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L).commit();
        File tombstone = new File(xcrash.XCrash.getLogDir(), "tombstone_00001766019600000_1.3.3__com.synonex.videoinspector.java.xcrash");
        Files.write(tombstone.toPath(), new byte[10]);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CrashUploadBlock(null, null));
        assertFalse(AppSettings.store.contains("upload_log_crash_id"));
        assertFalse(server.server.requests.stream().anyMatch(r -> r.startsWith("/upload/log/")));
    }

    @Test
    public void aHandledErrorIsPostedToTheServer() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new app.crash.CrashReportLauncher("a handled error", new IllegalStateException("handled"), null));
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/crash_report")
                && r.contains("\"type\":\"rept\"") && r.contains("a handled error")));
    }

    /** Whether the program's log folder has a log file holding text, once the writer has flushed. */
    private static boolean logFilesHold(String text) throws Exception {
        Logger.flush();
        for (int waited = 0; waited < 5000; waited += 50) {
            File[] files = new File(LogState.logDir).listFiles((dir, name) -> name.endsWith(".txt"));
            for (File file : files == null ? new File[0] : files) {
                if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
