package cache;

import android.app.Application;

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

    /** Drops the whole memory cache and bitmap pool. */
    public static void clear() {
        Application app = AppGlobals.application;
        if (app != null && Glide.isInitialized()) {
            Glide.get(app).clearMemory();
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
