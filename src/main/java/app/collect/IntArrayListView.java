/*
 * Exposes the ints of a shared array, from start inclusive to end exclusive, as a fixed-size
 * List<Integer>. Indexes are converted by adding start, and set writes through to the array.
 * Sub-lists share the same array, so a write through any view shows in the others and in the
 * array.
 */
package app.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import app.util2.ReportUtil;

/**
 * List view over a range of an int array.
 */
public final class IntArrayListView extends AbstractList<Integer> implements RandomAccess,
    Serializable {

  public final int end;
  public final int start;
  /**
   * Referenced, not copied, so outside changes to the array show through this view.
   */
  public final int[] values;

  public IntArrayListView(int[] vals, int begin, int stop) {
    values = vals;
    start = begin;
    end = stop;
  }

  @Override
  public boolean contains(Object element) {
    Object candidate = element;
    return (candidate instanceof Integer)
        && indexOf(candidate) != -1;
  }

  @Override
  public boolean equals(Object rhs) {
    Object candidate = rhs;
    if (candidate == this) {
      return true;
    } else if (candidate instanceof IntArrayListView) {
      var other = (IntArrayListView) candidate;
      var size = size();
      if (other.size() != size) {
        return false;
      }
      for (var i = 0; i < size; i++) {
        // Each side is offset by its own start, so views over different regions that hold the same
        // values are equal.
        if (values[i + start] != other.values[i + other.start]) {
          return false;
        }
      }
      return true;
    } else {
      return super.equals(candidate);
    }
  }

  @Override
  public Integer get(int i) {
    ReportUtil.checkElementIndex(i, size());
    // With start 2, get(1) reads values[3].
    Integer valueOf = values[start + i];
    return valueOf;
  }

  @Override
  public int hashCode() {
    var array = values;
    var stop = end;
    var from = start;
    var hash = 1;
    for (var i = from; i < stop; i++) {
      // Same formula as List.hashCode, since an Integer hashes to its value; for elements 1 and 2
      // the hash is (1*31+1)*31+2 = 994.
      hash *= 31;
      hash += array[i];
    }
    return hash;
  }

  @Override
  public int indexOf(Object search) {
    Object candidate = search;
    int found = -1;
    if (candidate instanceof Integer) {
      int target = ((Integer) candidate).intValue();
      var from = start;
      var stop = end;
      for (var i = from; i < stop; i++) {
        if (values[i] == target) {
          found = i;
          break;
        }
      }
      // found is an array index, so start is subtracted; with start 2, a match at values[4]
      // returns 2.
      return found >= 0 ? found - start : -1;
    }
    return -1;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public int lastIndexOf(Object search) {
    Object candidate = search;
    int found = -1;
    if (candidate instanceof Integer) {
      int target = ((Integer) candidate).intValue();
      var from = end + -1;
      var stop = start;
      // Scans from end - 1 down to start, so the highest matching position is found first.
      for (var i = from; i >= stop; i += -1) {
        if (values[i] == target) {
          found = i;
          break;
        }
      }
      return found >= 0 ? found - start : -1;
    }
    return -1;
  }

  @Override
  public Integer set(int i, Integer replacement) {
    ReportUtil.checkElementIndex(i, size());
    Integer previous = values[start + i];
    // A null replacement throws NullPointerException here, before the array is touched.
    replacement.getClass();
    values[start + i] = replacement.intValue();
    return previous;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    int size = size();
    ReportUtil.checkPositionIndexes(fromIndex, toIndex, size);
    List<Integer> result;
    // An empty range returns Collections.emptyList, which does not share the array. Other ranges
    // do; for example, start 2 with subList(1, 3) views values[3] and values[4].
    if (fromIndex == toIndex) {
      result = Collections.emptyList();
    } else {
      result = new IntArrayListView(values, start + fromIndex, start + toIndex);
    }
    return result;
  }

  @Override
  public String toString() {
    // The capacity reserves five characters per element.
    var builder = new StringBuilder(size() * 5).append('[').append(values[start]);
    var array = values;
    var stop = end;
    for (var i = start + 1; i < stop; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }
}
