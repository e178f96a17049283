/*
 * Placeholder FrameSource that BeltaLorAlignPage holds until updateRenderMode replaces it;
 * rendering a frame through it throws IllegalStateException.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;

public final class IllegalFrameAdapter extends FrameSource {
   public IllegalFrameAdapter(BeltaLorAlignPage page) {
      super(page);
   }

   @Override
   public final Object renderFrame(int index, Continuation completion) {
      throw new IllegalStateException("illegal frame adapter called");
   }
}
