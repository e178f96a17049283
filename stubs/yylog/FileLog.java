// Stand-in for the native yylog log writer (libyylog.so, which cannot be had here), with the calls
// the program's log writer thread (app/log2/LogWriteThread) makes on its JNI class
// tv.athena.klog.hide.writer.FileLog. Written from those calls: the lines go to text files in the
// opened log folder, named <tag>_<yyyy_MM_dd_HH_mm>.txt, a new file every ten minutes or past the
// size limit, as the log share and the crash log upload look for them. Plain text: no encryption.
package yylog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileLog {
    private static final long ROLL_MILLIS = 10 * 60 * 1000L;
    private static final String LEVELS = "?VDIWE";
    private static final SimpleDateFormat FILE_STAMP = new SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.US);
    private static final SimpleDateFormat LINE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private static String folder;
    private static String tag;
    private static int minLevel;
    private static long maxSize = 4 * 1024 * 1024;
    private static File current;
    private static long currentStart;
    private static long currentSize;
    private static Writer out;

    private FileLog() {
    }

    /** The main log's folder and file tag; the ANR and major logs' opens write to it too. */
    public static synchronized void open(String logDir, String majorDir, String fileTag, int level, int mode,
                                         String key, boolean major, boolean anr) {
        if (major || anr || logDir == null) {
            return;
        }
        folder = logDir;
        tag = fileTag;
        minLevel = level;
        new File(logDir).mkdirs();
    }

    public static synchronized void logWrite(int level, String lineTag, String message, String threadName,
                                             int depth, int tid, int pid, int mainPid, String text,
                                             boolean major, boolean anr) {
        if (folder == null || level < minLevel) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            if (out == null || now - currentStart >= ROLL_MILLIS || currentSize >= maxSize) {
                close();
                currentStart = now;
                current = new File(folder, tag + "_" + FILE_STAMP.format(new Date(now)) + ".txt");
                currentSize = current.length();
                out = new OutputStreamWriter(new FileOutputStream(current, true), StandardCharsets.UTF_8);
            }
            char mark = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : 'I';
            String line = LINE_TIME.format(new Date(now)) + " " + mark + "/" + lineTag + " [" + pid + ":" + tid + "] "
                    + message + text + "\n";
            out.write(line);
            out.flush();
            currentSize += line.getBytes(StandardCharsets.UTF_8).length;
        } catch (IOException e) {
            close();
        }
    }

    public static synchronized void flush(boolean sync) {
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException ignored) {
            // the next write opens the file again
        }
    }

    public static synchronized void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
            // nothing more to write
        }
        out = null;
    }

    public static synchronized void level(int level) {
        minLevel = level;
    }

    public static synchronized void fileMaxSize(int bytes) {
        maxSize = bytes;
    }

    /** The program echoes to logcat itself; the writer has nothing to add there. */
    public static void useConsoleLog(boolean on) {
    }
}
