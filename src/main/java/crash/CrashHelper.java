package crash;

import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import xcrash.ICrashCallback;

/**
 * The xCrash callback of the app: a Java crash, a native crash or an ANR has just been written to
 * logPath, and the log is submitted before the callback returns, because after a crash the
 * process ends when xCrash's handler is done.
 */
public final class CrashHelper implements ICrashCallback {
    public static final CrashHelper INSTANCE = new CrashHelper();

    private CrashHelper() {
    }

    @Override
    public void onCrash(String logPath, String emergency) {
        // No log file was written when logPath is null; there is nothing to submit.
        if (logPath == null) {
            Log.w("CrashHelper", "crash without log file, emergency: " + emergency);
            return;
        }
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CrashUploadBlock(logPath, null));
        } catch (Throwable t) {
            Log.e("CrashHelper", "instant submit failed", t);
        }
    }
}
