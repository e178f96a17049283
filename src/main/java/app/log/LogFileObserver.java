/*
 * Watches watchPath with event mask 256 and, for every event whatever its type or name, reports
 * the log path with reportChanges, which is always false.
 */
package app.log;

import android.os.FileObserver;

public final class LogFileObserver extends FileObserver {
    public final String path;
    public final boolean reportChanges;

    public LogFileObserver(String logPath, String watchPath) {
        super(watchPath, 256);
        path = logPath;
        reportChanges = false;
    }

    @Override
    public final void onEvent(int event, String string) {
        LogReporter.report(this.path, this.reportChanges);
    }
}
