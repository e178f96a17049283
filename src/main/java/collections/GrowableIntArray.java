/*
 * Keeps an int list in an array that grows by a fixed step; add appends, fill writes a range and
 * can push size past a gap, and toArray copies out the used part.
 */
package collections;

import java.util.Arrays;

public final class GrowableIntArray {
  public int size;
  public int growth;
  public int[] data;

  public GrowableIntArray(int mode) {
    if (mode != 1) {
      data = new int[256];
      return;
    }
    data = new int[256];
  }

  public static GrowableIntArray create() {
    var res = new GrowableIntArray();
    // Example: a capacity of 128 grows to 256 on the 129th add, then to 384.
    res.growth = 128;
    res.data = new int[res.growth];
    return res;
  }

  public final void add(int val) {
    if (size >= data.length) {
      int[] newData = new int[data.length + growth];
      System.arraycopy(data, 0, newData, 0, data.length);
      data = newData;
    }
    data[size] = val;
    size += 1;
  }

  public final void fill(int initialIndex, int finalIndex, int val) {
    if (finalIndex > data.length) {
      // Grows to finalIndex plus growth; entries between the old size and initialIndex stay zero.
      int[] newData = new int[finalIndex + growth];
      System.arraycopy(data, 0, newData, 0, data.length);
      data = newData;
    }
    Arrays.fill(data, initialIndex, finalIndex, val);
    size = Math.max(size, finalIndex);
  }

  public final int[] toArray() {
    var res = new int[size];
    System.arraycopy(data, 0, res, 0, size);
    return res;
  }

  public GrowableIntArray() {}
}
