/*
 * Keeps one process-wide Android context in a static singleton, filled by the first attachContext
 * call that gets a non-null context; once a context is stored, later calls leave it as is.
 */
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance;
    public Context appContext;
    public long timestamp;

    static {
        AppContextHolder appContextHolder = new AppContextHolder();
        appContextHolder.appContext = null;
        appContextHolder.timestamp = 0L;
        instance = appContextHolder;
    }

    /**
     * Stores the application context when one exists, else the given context; a null argument is
     * ignored, so a later call can still fill the holder. Synchronization makes concurrent first
     * calls store only one value.
     */
    public final synchronized void attachContext(Context context) {
        if (this.appContext == null) {
            if (context == null) {
                return;
            }
            if (context.getApplicationContext() != null) {
                this.appContext = context.getApplicationContext();
            } else {
                this.appContext = context;
            }
        }
    }
}
