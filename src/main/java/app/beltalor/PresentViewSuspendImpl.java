/*
 * Suspension state for GifPresentViewForConcat.loadFrames: on resume it stores the result, sets
 * the top bit of label and re-enters loadFrames with itself. Only result and label are written
 * here; owner, photoView and flag are not.
 */
package app.beltalor;

import com.synonex.videoinspector.concat.GifPresentViewForConcat;
import com.synonex.videoinspector.gif.GifPhotoView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresentViewSuspendImpl extends ContinuationImpl {
   public Object owner;
   public GifPhotoView photoView;
   public boolean flag;
   public Object result;
   public int label;
   public final GifPresentViewForConcat outer;

   public PresentViewSuspendImpl(GifPresentViewForConcat outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.loadFrames(this);
   }
}
