/*
 * Holds suspension state for GifPhotoView.playLoop. invokeSuspend saves the resumed value, sets
 * label's sign bit and calls playLoop again with a null first argument, the view and this
 * continuation. Nothing here reads frame, delay or photoView.
 */
package app.gif2;

import com.synonex.videoinspector.gif.GifPhotoView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.gif.GifFrameRenderer;
import kotlin.coroutines.Continuation;

public final class GifLoadContinuation extends ContinuationImpl {
  public final GifPhotoView view;
  public Object result;
  public int label;
  public GifFrameRenderer frame;
  public long delay;
  public GifPhotoView photoView;

  public GifLoadContinuation(GifPhotoView view, Continuation continuation) {
    super(continuation);
    this.view = view;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label = this.label | Integer.MIN_VALUE;
    return GifPhotoView.playLoop(null, view,  this);
  }
}
