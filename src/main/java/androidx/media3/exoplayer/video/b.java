package androidx.media3.exoplayer.video;

import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.synonex.videoinspector.activity.MainActivity;

import java.io.File;

import app.home.DispatchRunnable;
import app.home.HomeTextHelper;
import app.util2.AppUtils;
import kotlin.io.FilesKt;

/**
 * Background work of the home page, picked by kind. Kind 2 (the "clear cache" confirm) empties
 * the caches the side menu counts as cleanable (frame folders, Glide's disk cache, preview
 * thumbnails), then sums them again for the menu and tells the user.
 */
public final class b implements Runnable {
    public final MainActivity activity;
    public final HomeTextHelper cleaner;
    public final long startTime;
    public final int kind;

    public b(MainActivity activity, HomeTextHelper cleaner, long startTime, int kind) {
        this.activity = activity;
        this.cleaner = cleaner;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                AppUtils.logInfo("MainPage", "clear cache");
                AppUtils.clearExtractCache();
                // Must not run on the main thread.
                Glide.get(activity).clearDiskCache();
                File thumbs = new File(activity.getExternalFilesDir(null), "thumbs2");
                File[] children = thumbs.listFiles();
                if (children != null) {
                    for (File child : children) {
                        FilesKt.deleteRecursively(child);
                    }
                }
                // The "cleaning" message stays at least 500 ms, counted from the confirm.
                long wait = 500L - (SystemClock.uptimeMillis() - startTime);
                if (wait > 0L) {
                    SystemClock.sleep(wait);
                }
                // Sums the caches again and shows the new size in the side menu.
                new DispatchRunnable(0, activity, cleaner).run();
                activity.runOnUiThread(() -> activity.showToast("清理完成"));
                return;
            }
            default:
                throw new IllegalStateException("no work of kind " + kind);
        }
    }
}
