/*
 * Pairs a file with a timestamp supplied by the caller; toString prints only the file.
 */
package app.log3;

import java.io.File;

public final class TimedFile {
    public final File file;
    public final long lastModified;

    public TimedFile(File file, long ts) {
        this.lastModified = ts;
        this.file = file;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.file);
    }
}
