package cache;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import util.AppGlobals;

/**
 * Frees image memory when the system asks for it. Only a Glide that is already running is
 * touched, so a memory callback never starts Glide. Glide must be called on the main thread,
 * where the Application's memory callbacks run.
 */
public final class CertificateResolver {
    private CertificateResolver() {
    }

    /**
     * Drops the whole memory cache and bitmap pool; called off the main thread (a producing page
     * releasing its frames on IO), it is handed over to the main thread.
     */
    public static void clear() {
        Application app = AppGlobals.application;
        if (app != null && Glide.isInitialized()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(app).clearMemory();
            } else {
                new Handler(Looper.getMainLooper()).post(CertificateResolver::clear);
            }
        }
    }

    /** Shrinks the caches as far as the ComponentCallbacks2 trim level asks. */
    public static void trim(int level) {
        Application app = AppGlobals.application;
        if (app != null && Glide.isInitialized()) {
            Glide.get(app).trimMemory(level);
        }
    }
}
