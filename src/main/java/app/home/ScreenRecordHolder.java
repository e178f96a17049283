/*
 * Holds a reference to a ScreenRecordController and nothing else.
 */
package app.home;

public final class ScreenRecordHolder {
   public final ScreenRecordController controller;

   public ScreenRecordHolder(ScreenRecordController controller) {
      this.controller = controller;
   }
}
