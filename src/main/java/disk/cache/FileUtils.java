/*
 * Provides an ASCII charset constant and a recursive delete helper.
 */
package disk.cache;

import app.common.StringFormat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils {

    public static final Charset ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Deletes everything inside the directory, children first, but leaves the directory itself. It
     * throws if listing returns null or any delete fails, possibly after some files are already
     * gone.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException(StringFormat.concat("not a readable directory: ", file));
        }
        for (File child : files) {
            if (child.isDirectory()) {
                deleteRecursively(child);
            }
            if (!child.delete()) {
                throw new IOException(StringFormat.concat("failed to delete file: ", child));
            }
        }
    }
}
