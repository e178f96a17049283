package logmsg;

import java.util.HashMap;
import java.util.Map;

import app.log.LogFileObserver;
import app.log.LogObservers;

/**
 * Watches the log directories: a file created in one makes LogFileObserver write a thread report
 * into the log. The observers are kept here, since a FileObserver that is no longer referenced is
 * collected and stops watching.
 */
public final class LogDirWatcher {
    public static final LogDirWatcher INSTANCE = new LogDirWatcher();

    private static final Map<String, LogFileObserver> observers = new HashMap<>();

    private LogDirWatcher() {
    }

    /** Starts watching dir; a directory already watched is left as it is. */
    public static synchronized void watch(String dir) {
        if (dir == null || observers.containsKey(dir)) {
            return;
        }
        LogFileObserver observer = new LogFileObserver(dir, dir);
        observer.startWatching();
        observers.put(dir, observer);
        LogObservers.current = observer;
    }
}
