/*
 * Lets BaseProducingActivity.clearFrames resume after it suspends. invokeSuspend stores the
 * delivered result, sets the sign bit of label to flag a resumption, and calls clearFrames again
 * with this continuation. savedValue and photoView give it room to keep values between its steps.
 */
package app.gif3;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.reart.BaseProducingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivityContinuation extends ContinuationImpl {
    public Object savedValue;
    public GifPhotoView photoView;
    public Object result;
    public int label;
    public final BaseProducingActivity activity;

    public ActivityContinuation(BaseProducingActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BaseProducingActivity.clearFrames(this.activity, this);
    }
}
