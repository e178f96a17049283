/*
 * Continuation object for a suspending loader in SampleGifView. It holds that function's saved
 * locals and its state label, and routes each resumption back into owner.continueLoading with
 * itself.
 */
package app.ellavan;

import app.sample.SampleResult;
import com.synonex.videoinspector.artwork.ellavan.SampleGifView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link SampleGifView} 中挂起函数使用的续延对象。
 *
 * <p>保存挂起时的局部状态与恢复时传入的结果。
 */
public final class SampleGifContinuation extends ContinuationImpl {

    public final SampleGifView owner;

    public SampleResult result;
    public SampleGifView gifView;

    public Object resultValue;
    public int label;

    public SampleGifContinuation(SampleGifView owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        resultValue = value;
        // Setting the sign bit follows the Kotlin coroutine state-machine convention. It tells
        // continueLoading that this is a resumption, so it reuses this object instead of creating
        // a new one, and the low bits keep the step to resume at.
        label |= Integer.MIN_VALUE;
        return owner.continueLoading(this);
    }
}
