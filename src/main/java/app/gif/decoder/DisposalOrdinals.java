/*
 * Builds a static table that maps positions 0 to 3 onto the numbers 1 to 4 in rotated order.
 */
package app.gif.decoder;

import app.ui.ArrayHelpers;

public abstract class DisposalOrdinals {
   public static final int[] ordinalMap;

   static {
      // For example, ordinalMap[3] is 1 and ordinalMap[0] is 2; any slot past index 3 keeps the
      // default 0.
      int[] arrn = new int[ArrayHelpers.INSTANCE.copyPrefix(4).length];
      try {
         arrn[3] = 1;
      }
      catch(NoSuchFieldError unused_ex) {
      }
      try {
         arrn[0] = 2;
      }
      catch(NoSuchFieldError unused_ex) {
      }
      try {
         arrn[1] = 3;
      }
      catch(NoSuchFieldError unused_ex) {
      }
      try {
         arrn[2] = 4;
      }
      catch(NoSuchFieldError unused_ex) {
      }
      ordinalMap = arrn;
   }
}
