package util;

import android.app.Application;

/**
 * Process-wide values the Application stores at start: itself, the process name ("" when unknown)
 * and whether this is a debuggable build.
 */
public final class AppGlobals {
    public static Application application;
    public static String processName = "";
    public static boolean debug;

    private AppGlobals() {
    }
}
