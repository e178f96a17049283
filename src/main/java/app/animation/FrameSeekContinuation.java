package app.animation;

import android.graphics.Bitmap;

import app.artwork.FrameIterator;
import app.artwork.FrameLoader;

import com.synonex.videoinspector.video.FramePlayView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameSeekContinuation extends ContinuationImpl {
    public FramePlayView savedView;
    public FrameIterator frameIterator;
    public FrameLoader frameLoader;
    public Bitmap bitmap;
    public int savedIndex;
    public long savedTime;
    public Object result;
    public int label;
    public final FramePlayView view;

    public FrameSeekContinuation(FramePlayView framePlayView, Continuation<Object> continuation) {
        super(continuation);
        this.view = framePlayView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FramePlayView framePlayView = this.view;
        int initialIndex = FramePlayView.INITIAL_INDEX;
        // The fixed 0, null and 0L arguments go along with this continuation, which carries the
        // result and label that were just stored.
        return framePlayView.showFrame(0, null, 0L, this);
    }
}
