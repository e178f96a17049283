package config;

import android.app.Application;

import java.io.File;

/**
 * Base settings of the app, filled in first thing in Application.onCreate: the Application, its
 * display name and whether this is a debuggable build. The log directory is derived from them.
 */
public final class BasicConfig {
    public static final BasicConfig INSTANCE = new BasicConfig();

    public Application application;

    /** From ApplicationInfo.FLAG_DEBUGGABLE; false until the app sets it. */
    public boolean debuggable;

    public String appName;

    private BasicConfig() {
    }

    /** Fails fast when used before the Application stored itself here. */
    public void ensureInitialized() {
        if (application == null) {
            throw new IllegalStateException("BasicConfig: application is not set");
        }
    }

    /**
     * The "logs" folder in the app's external files folder, or in its internal files folder when
     * no external storage is mounted. The folder is not created here.
     */
    public String getLogDirectory() {
        ensureInitialized();
        File root = application.getExternalFilesDir(null);
        if (root == null) {
            root = application.getFilesDir();
        }
        return new File(root, "logs").getPath();
    }
}
