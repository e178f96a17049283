/*
 * Holds shared timing state for throttled calls: the last call time and the minimum gap between
 * calls.
 */
package app.privacy;

public final class ThrottleState {
   public long lastCallMillis;
   public long minIntervalMillis;

   public ThrottleState() {
      this.minIntervalMillis = 200L;
   }

   /**
    * Leaves the gap at 0, so no waiting is imposed.
    */
   public ThrottleState(int ignored) {
   }
}
