/*
 * Saves the state of a suspended GifPhotoView.restartPlay call: on resume it stores the result,
 * sets the top bit of label and calls restartPlay again with itself so that call can continue from
 * label.
 */
package app.gif2;

import com.synonex.videoinspector.gif.GifPhotoView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GifPhotoContinuation extends ContinuationImpl {
    public GifPhotoView photoView;
    public Object result;
    public int label;
    public final GifPhotoView view;

    public GifPhotoContinuation(GifPhotoView gifPhotoView, Continuation continuation) {
        super(continuation);
        this.view = gifPhotoView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return view.restartPlay(this);
    }
}
