/*
 * Filters directory entries either by a full regular-expression match (modes 0 and 1) or by a
 * tombstone_ prefix combined with any one of several suffixes.
 */
package threading;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class FileNameFilter implements FilenameFilter {
  public final int mode;
  // A Pattern for modes 0 and 1, an array of accepted suffixes otherwise.
  public final Serializable pattern;

  public FileNameFilter(Serializable pattern, int mode) {
    this.mode = mode;
    this.pattern = pattern;
  }

  @Override
  public final boolean accept(File directory, String fileName) {
    Object p = pattern;
    switch (mode) {
      case 0:
        return ((Pattern) p).matcher(fileName).matches();
      case 1:
        return ((Pattern) p).matcher(fileName).matches();
      default:
        {
          // A name without the prefix, or any name when the suffix array is empty, is rejected.
          if (fileName.startsWith("tombstone_")) {
            for (String suffix : (String[]) p) {
              if (fileName.endsWith(suffix)) return true;
            }
          }
          return false;
        }
    }
  }
}
