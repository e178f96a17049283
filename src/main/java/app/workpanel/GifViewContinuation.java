/*
 * Continuation object for NsGifView.loadGif that carries the view, the fields gifView, pending and
 * label, and the latest resume value. On resume it stores that value, sets bit 31 of label, and
 * calls loadGif again with itself.
 */
package app.workpanel;

import com.synonex.videoinspector.work.view.NsGifView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gifdata.GifSource;

public final class GifViewContinuation extends ContinuationImpl {
    public NsGifView gifView;
    public Object result;
    public final NsGifView view;
    public GifSource pending;
    public int label;

    public GifViewContinuation(NsGifView view, Continuation continuation) {
        super(continuation);
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= 1 << 31;
        return NsGifView.loadGif(this.view, this);
    }
}
