/*
 * Comparator for many unrelated element types, where kind picks both the type the arguments are
 * cast to and the ordering. Callers must pass elements that match the kind, or compare throws
 * ClassCastException. Most kinds wrap kotlin.comparisons.ComparisonsKt.compareValues, and every
 * descending order is obtained by swapping the arguments rather than negating the result.
 */
package app.beltalor;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import app.aspect2.AspectRatio;
import app.log3.TimedFile;
import frames.FrameInfo;
import app.browser.ScanFileInfo;
import kotlin.Pair;
import app.util2.ObjectUtil;

// Comparator whose ordering is selected by kind.
public final class ComparatorFactory implements Comparator {
   /**
    * Kinds 13, 14, 17, 21 and 22, negative values and any value above 23 fall through to the
    * default order by File name.
    */
   public final int kind;

   public ComparatorFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Running sum used by kinds 5 and 7 for one of the two file lists; each of those cases also
      // starts its other sum from this same 0.
      Long total = 0L;
      switch(this.kind) {
      case 0:
         {
            AspectRatio secondRatio = (AspectRatio)second;
            // Selected ratios weigh 999 and others weigh their picCount; comparing second before
            // first puts heavier items first, e.g. a selected ratio sorts before one with picCount
            // 5.
            Integer secondWeight = secondRatio.selected ? 999 : secondRatio.picCount;
            AspectRatio firstRatio = (AspectRatio)first;
            return kotlin.comparisons.ComparisonsKt.compareValues(secondWeight, !firstRatio.selected ? firstRatio.picCount : 999);
         }
      case 1:
         // Kinds 1 and 2 sort files oldest first and smallest first; kinds 3 and 4 give newest
         // first and largest first.
         return kotlin.comparisons.ComparisonsKt.compareValues(((File)first).lastModified(), ((File)second).lastModified());
      case 2:
         return kotlin.comparisons.ComparisonsKt.compareValues(((File)first).length(), ((File)second).length());
      case 3:
         return kotlin.comparisons.ComparisonsKt.compareValues(((File)second).lastModified(), ((File)first).lastModified());
      case 4:
         return kotlin.comparisons.ComparisonsKt.compareValues(((File)second).length(), ((File)first).length());
      case 5:
         {
            // Kind 5 sorts by the total byte length of each ScanFileInfo's files, smallest first;
            // kind 7 gives the same order reversed.
            Iterator iterator = ((ScanFileInfo)first).files.iterator();
            Long firstTotal = total;
            while (iterator.hasNext()) {
               File file = (File)iterator.next();
               long sum = firstTotal.longValue();
               firstTotal = file.length() + sum;
            }
            for (File file : (ArrayList<File>)((ScanFileInfo)second).files) {
               long sum = total.longValue();
               total = file.length() + sum;
            }
            return kotlin.comparisons.ComparisonsKt.compareValues(firstTotal, total);
         }
      case 6:
         // Kinds 6 and 8 order by file count, ascending and descending.
         return kotlin.comparisons.ComparisonsKt.compareValues(((ScanFileInfo)first).files.size(), ((ScanFileInfo)second).files.size());
      case 7:
         {
            Iterator iterator = ((ScanFileInfo)second).files.iterator();
            Long secondTotal = total;
            while (iterator.hasNext()) {
               File file = (File)iterator.next();
               long sum = secondTotal.longValue();
               secondTotal = file.length() + sum;
            }
            for (File file : (ArrayList<File>)((ScanFileInfo)first).files) {
               long sum = total.longValue();
               total = file.length() + sum;
            }
            return kotlin.comparisons.ComparisonsKt.compareValues(secondTotal, total);
         }
      case 8:
         return kotlin.comparisons.ComparisonsKt.compareValues(((ScanFileInfo)second).files.size(), ((ScanFileInfo)first).files.size());
      case 9:
         // Kinds 9 and 10 order TimedFile by lastModified, ascending and descending.
         return kotlin.comparisons.ComparisonsKt.compareValues(((TimedFile)first).lastModified, ((TimedFile)second).lastModified);
      case 10:
         return kotlin.comparisons.ComparisonsKt.compareValues(((TimedFile)second).lastModified, ((TimedFile)first).lastModified);
      case 11:
         return kotlin.comparisons.ComparisonsKt.compareValues(((FrameInfo)first).index, ((FrameInfo)second).index);
      case 12:
         return ((Comparable)first).compareTo((Comparable)second);
      case 15:
         {
            Charset charset = (Charset)first;
            return kotlin.comparisons.ComparisonsKt.compareValues(charset.name(), ((Charset)second).name());
         }
      case 16:
         // Pairs sort by their Float second value, largest first.
         return kotlin.comparisons.ComparisonsKt.compareValues((Float)((Pair)second).getSecond(), (Float)((Pair)first).getSecond());
      case 18:
         // Constructors with more parameters come first.
         return kotlin.comparisons.ComparisonsKt.compareValues(((Constructor)second).getParameterTypes().length,
               ((Constructor)first).getParameterTypes().length);
      case 19:
         return kotlin.comparisons.ComparisonsKt.compareValues(((Method)first).getName(), ((Method)second).getName());
      case 20:
         return kotlin.comparisons.ComparisonsKt.compareValues(((kotlin.reflect.KCallable)first).getName(), ((kotlin.reflect.KCallable)second).getName());
      case 23:
         {
            String firstText = (String)first;
            String secondText = (String)second;
            int min = Math.min(firstText.length(), secondText.length());
            // comparison starts after the first four characters
            int index = 4;
            int less;
            char firstChar;
            char secondChar;
            while (true) {
               less = -1;
               // Past the shorter length with no difference found, the shorter string sorts first,
               // e.g. img_a before img_ab.
               if (index >= min) {
                  int firstLength = firstText.length();
                  int secondLength = secondText.length();
                  if (firstLength == secondLength) {
                     return 0;
                  }
                  if (firstLength < secondLength) {
                     return less;
                  }
                  return 1;
               }
               firstChar = firstText.charAt(index);
               secondChar = secondText.charAt(index);
               if (firstChar != secondChar) {
                  break;
               }
               index++;
            }
            // At the first differing character, the string whose character is lower per
            // ObjectUtil.compare sorts first.
            if (ObjectUtil.compare(firstChar, secondChar) < 0) {
               return less;
            }
            return 1;
         }
      default:
         {
            // Default order: File names compared lexicographically with String.compareTo.
            File firstFile = (File)first;
            File secondFile = (File)second;
            return firstFile.getName().compareTo(secondFile.getName());
         }
      }
   }
}
