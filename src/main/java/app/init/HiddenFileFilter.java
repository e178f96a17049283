/*
 * Accepts only names that start with a dot, which AsyncInitTask treats as temporary files to
 * delete.
 */
package app.init;

import java.io.File;
import java.io.FilenameFilter;

public final class HiddenFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".");
    }
}
