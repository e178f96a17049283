package actions;

import java.io.File;

import app.media.Logger;
import app.prefs.AppSettings;

/**
 * Background cleanup run when a page closes; kind picks what is cleaned. Kind 1 (feedback page)
 * deletes the log archive shared from that page, whose path the share step saved under
 * "share_log_temp_file", and forgets the path.
 */
public final class CleanupTask implements Runnable {
    private static final String KEY_SHARE_LOG_TEMP_FILE = "share_log_temp_file";

    public final int kind;

    public CleanupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AppSettings settings = AppSettings.store();
                String path = settings.getString(KEY_SHARE_LOG_TEMP_FILE);
                if (path == null || path.isEmpty()) {
                    return;
                }
                File file = new File(path);
                boolean deleted = !file.exists() || file.delete();
                Logger.logInfo("ShareLogCtrl", "clean temp file:" + path + " deleted:" + deleted);
                // The key is kept when deleting failed, so the next close tries again.
                if (deleted) {
                    settings.remove(KEY_SHARE_LOG_TEMP_FILE);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown cleanup kind " + kind);
        }
    }
}
