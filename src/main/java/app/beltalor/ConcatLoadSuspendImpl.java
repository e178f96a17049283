/*
 * Suspension state for BeltaLorActivity.refreshCanvas: on resume it stores the result, sets the
 * top bit of label and re-enters refreshCanvas with a null first argument and itself. Only result
 * and label are written here; the activity, aspectRatio, presentView and photoView fields are not.
 */
package app.beltalor;

import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.concat.GifPresentViewForConcat;
import com.synonex.videoinspector.gif.GifPhotoView;

import app.aspect2.AspectRatio;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConcatLoadSuspendImpl extends ContinuationImpl {
   public BeltaLorActivity activity;
   public AspectRatio aspectRatio;
   public GifPresentViewForConcat presentView;
   public GifPhotoView photoView;
   public Object result;
   public int label;
   public final BeltaLorActivity outer;

   public ConcatLoadSuspendImpl(BeltaLorActivity outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.refreshCanvas(null, this);
   }
}
