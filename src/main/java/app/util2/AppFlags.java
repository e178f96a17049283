package app.util2;

/**
 * App-wide flags. debug is whether this is a debuggable build; app.media.Logger echoes log calls
 * to logcat only when it is set.
 */
public final class AppFlags {
    /** False until the app sets it at startup, so a release build never prints to logcat. */
    public static volatile boolean debug;

    private AppFlags() {
    }
}
