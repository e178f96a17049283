/*
 * Describes a file type as an ftyp box with a major brand, minor version 512 and a list of
 * compatible brands; MP4 is the isom set, and the static block also builds a "qt  " variant.
 */
package media;

import java.util.Arrays;
import java.util.LinkedList;

import mp4.BoxType;
import mp4.FtypBox;

public final class FileType {
  public static final FileType MP4;

  static {
    new FileType("qt  ", new String[] {"qt  "});
    MP4 = new FileType("isom", new String[] {"isom", "iso2", "avc1", "mp41"});
  }

  public final FtypBox box;

  public FileType(String majorBrand, String[] compatibleBrands) {
    box = new FtypBox(new BoxType("ftyp"));
    new LinkedList<>();
    box.majorBrand = majorBrand;
    box.minorVersion = 512;
    box.compatibleBrands = Arrays.asList(compatibleBrands);
  }
}
