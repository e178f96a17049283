package androidx.media3.exoplayer.audio;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.activity.MainActivity;

import java.io.File;

import app.home.CacheCleanupTextCoroutine;
import app.home.ClearImagesCoroutine;
import app.home.ShowUnfinishedWorkCoroutine;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.media.Closeables;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.ResultKt;

/**
 * Background tasks of the home screen, run through com.bumptech.glide.d_2.x. kind 1 (the home
 * alarms on resume; a = the MainActivity, b = Boolean, true on a cold start from the splash):
 * measures the frame cache, then on the main thread either offers to resume the unfinished work
 * saved in the func transaction keys (cold start only), shows the cache cleanup alarm, or hides it
 * when there is nothing to clean.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                checkHomeAlarms((MainActivity) this.a, (Boolean) this.b);
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    private static void checkHomeAlarms(MainActivity activity, boolean coldStart) {
        File cacheDir = new File(activity.getExternalFilesDir(null), "frmext");
        long cacheSize = Closeables.sizeOf(cacheDir);
        String sizeText = ResultKt.formatSize(2, cacheSize);
        AppUtils.logInfo("HomeAlarms", "cold start:" + coldStart + " frame cache size:" + sizeText);

        AppSettings prefs = AppSettings.store();
        // On a warm resume MainActivity has already dropped the transaction keys, so a path is
        // found only when the last work was left unfinished before this launch.
        String tranPath = prefs.getString("enter_main_func_tran_path");
        if (coldStart && tranPath != null && tranPath.length() != 0) {
            // Step 1 is the video range pick (VideoFrameRangePickLayout); no step means the
            // artwork editor. hide_discard_frame is carried over to the reopened screen.
            int step = prefs.getInt("enter_main_func_tran_step", 0);
            boolean hideDiscard = prefs.getBoolean("hide_discard_frame", false);
            AppUtils.logInfo("HomeAlarms", "unfinished work:" + tranPath + " step:" + step);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.MAIN,
                    new ShowUnfinishedWorkCoroutine(null, activity, sizeText, Uri.parse(tranPath), step,
                            hideDiscard, prefs), 2);
            return;
        }

        if (cacheSize > 0L) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.MAIN,
                    new CacheCleanupTextCoroutine(null, activity, sizeText), 2);
        } else {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.MAIN,
                    new ClearImagesCoroutine(null, activity), 2);
        }
    }
}
