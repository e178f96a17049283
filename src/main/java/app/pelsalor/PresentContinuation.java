/*
 * Holds the suspended state of GifFramePageController.restartPlaying. The manager, presentView and
 * photoView fields keep values across suspension, and each resume stores the result and calls
 * restartPlaying again with this object.
 */
package app.pelsalor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.synonex.videoinspector.pelsalor.GifPresentViewForFrmMgr;
import com.synonex.videoinspector.gif.GifPhotoView;

// SuspendableContinuation 子类: GifFramePageController.restartPlaying 的挂起状态
// label: 最高位(0x80000000)标记本次为恢复调用
public final class PresentContinuation extends ContinuationImpl {
    public GifFramePageController manager;
    public GifPresentViewForFrmMgr presentView;
    public GifPhotoView photoView;
    public Object result;
    public int label;
    public final GifFramePageController owner;

    public PresentContinuation(GifFramePageController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.restartPlaying(this);
    }
}
