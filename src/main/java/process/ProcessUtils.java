package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Name of the current process.
 */
public final class ProcessUtils {
    private static volatile String processName;

    private ProcessUtils() {
    }

    /**
     * From Application.getProcessName on API 28 and up, else from /proc/self/cmdline. Null when
     * neither gives a name; a name once found is kept.
     */
    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null || name.isEmpty()) {
            name = readCmdline();
        }
        if (name != null && !name.isEmpty()) {
            processName = name;
            return name;
        }
        return null;
    }

    /** The first NUL-terminated string of /proc/self/cmdline, or null if it can't be read. */
    private static String readCmdline() {
        byte[] buffer = new byte[256];
        try (InputStream input = new FileInputStream("/proc/self/cmdline")) {
            int length = 0;
            int read;
            while (length < buffer.length && (read = input.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
