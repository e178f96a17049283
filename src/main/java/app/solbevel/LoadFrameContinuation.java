/*
 * Holds the state FramePreloader.takeFrame keeps across a suspension: the resumed result, a label,
 * and slots for loader, frame and index.
 */
package app.solbevel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFrameContinuation extends ContinuationImpl {
    public LoadFrameContinuation(FramePreloader framepreloader, Continuation continuation) {
        super(continuation);
        this.source = framepreloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entering takeFrame with index 0 and this continuation, the high bit of label
        // is set so the call counts as a resume.
        this.label |= 0x80000000;
        return this.source.takeFrame(0, this);
    }

    public FramePreloader loader;
    public final FramePreloader source;
    public Object result;
    public int label;
    public ExtFrameInfo frame;
    public int index;
}
