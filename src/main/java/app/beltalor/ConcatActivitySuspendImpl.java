/*
 * Suspension state for BeltaLorActivity.preparePreview: on resume it stores the result, sets the
 * top bit of label and re-enters preparePreview with itself. Only result and label are written
 * here; activity and photoView are left to preparePreview.
 */
package app.beltalor;

import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.gif.GifPhotoView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConcatActivitySuspendImpl extends ContinuationImpl {
   public BeltaLorActivity activity;
   public GifPhotoView photoView;
   public Object result;
   public int label;
   public final BeltaLorActivity outer;

   public ConcatActivitySuspendImpl(BeltaLorActivity outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.preparePreview(this);
   }
}
