/*
 * Declares NONE as 0 and, in its static initializer, maps three codec ids to four-character codes
 * in a local HashMap.
 */
package media;

import java.util.HashMap;

import codec.CodecId;

public abstract class CodecNames {
  public static final int NONE = 0;

  static {
    HashMap<CodecId, String> names = new HashMap<>();
    names.put(CodecId.MPEG2, "m2v1");
    names.put(CodecId.H264, "avc1");
    names.put(CodecId.JPEG, "mjp2");
  }
}
