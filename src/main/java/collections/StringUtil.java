/*
 * Provides a null-or-empty check and the same 31-multiplier hash that String.hashCode defines.
 */
package collections;

import java.util.regex.Pattern;

public abstract class StringUtil {
  static {
    Pattern.compile("([\t\r\n])+");
  }

  public static int hash(String val) {
    int len = val.length();
    if (len > 0) {
      char[] cs = val.toCharArray();
      int res = 0;
      // Example: "ab" gives 31 * 97 + 98 = 3105.
      for (char c : cs) res = 31 * res + c;
      return res;
    }
    return 0;
  }

  public static boolean isEmpty(String val) {
    return val == null || val.length() <= 0;
  }
}
