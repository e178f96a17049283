package app.klog;

import java.util.concurrent.atomic.AtomicBoolean;

import process.ProcessUtils;

/**
 * State of the file log (KLog): the level and file size limit it was configured with, whether the
 * writer has been initialized in this process, and the process tags the log files are opened
 * under.
 *
 * <p>app.media.Logger sets level and maxFileSize directly and forwards them to the write thread
 * itself, but only once initialized is true. This class sets initialized to false only; the code
 * that starts the writer and opens the log files sets it.
 */
public final class LogState {
    public static final LogState instance = new LogState();

    /** Lowest level written to the file: 1 verbose, 2 debug, 3 info, 4 warn, 5 error. */
    public static volatile int level = 3;

    /** Size limit of one log file in bytes, 4 MiB unless changed. */
    public static volatile int maxFileSize = 4194304;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /** Tags of the main, ANR and major log files; set by setTag. */
    public static volatile String processTag;
    public static volatile String processAnrTag;
    public static volatile String processMajorTag;

    /** Directories of the main and ANR logs and the key the files are written with; taken before the first start only. */
    public static volatile String logDir;
    public static volatile String anrLogDir;
    public static volatile String encryptKey;

    /** Whether log lines also go to logcat. */
    public static volatile boolean logcatEnabled;

    private volatile String processName;

    private LogState() {
    }

    /**
     * Reads the name of the current process, which setTag needs to keep the logs of different
     * processes apart. Only the first call reads it.
     */
    public void prepare() {
        if (processName != null) {
            return;
        }
        String name = ProcessUtils.getProcessName();
        processName = name == null ? "" : name;
    }

    /**
     * Sets the process tags from tag. The main process logs under tag itself, any other process
     * under tag plus its ":" suffix, so two processes never write one file. The ANR and major tags
     * contain "anr" and "major", which is how LogWriteThread tells the files apart when opening.
     */
    public void setTag(String tag) {
        prepare();
        String base = tag == null ? "" : tag;
        String name = processName;
        int colon = name.indexOf(':');
        if (colon >= 0 && colon < name.length() - 1) {
            base = base + "_" + name.substring(colon + 1);
        }
        processTag = base;
        processAnrTag = base + "_anr";
        processMajorTag = base + "_major";
    }
}
