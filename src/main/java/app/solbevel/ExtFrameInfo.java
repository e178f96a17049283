/*
 * Describes one extracted GIF frame: its file, delay in milliseconds, disposal method, an optional
 * Deferred decode job and the decoded bitmap.
 */
package app.solbevel;

import android.graphics.Bitmap;

import java.io.File;
import kotlinx.coroutines.Deferred;

public final class ExtFrameInfo {

    public File f;
    public long delayMs;
    public final int disposalMethod;
    public Deferred<Bitmap> job;
    // decoded frame, set by the preloader
    public Bitmap bitmap;

    public ExtFrameInfo(File f, long delayMs, int disposalMethod){
        this.f = f;
        this.delayMs = delayMs;
        this.disposalMethod= disposalMethod;
    }

    /**
     * Reports only file, delay and disposal method; job and bitmap are left out.
     */
    @Override
    public final String toString() {
        return "ExtFrameInfo(file=" + f + ", delayMs=" + delayMs + ", disposalMethod=" + disposalMethod + ")";
    }
}
