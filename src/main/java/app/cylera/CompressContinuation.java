/*
 * Resumes a suspended CyleRaActivity.releaseSample call. invokeSuspend saves the incoming result,
 * marks state, and calls releaseSample again with this object, so that method can read its saved
 * fields and carry on.
 */
package app.cylera;

import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.GifPhotoView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompressContinuation extends ContinuationImpl {
    public CyleRaActivity activityRef;
    public GifPhotoView photoView;
    public Object result;
    public int state;

    public final CyleRaActivity activity;

    public CompressContinuation(CyleRaActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.activity.releaseSample(this);
    }
}
