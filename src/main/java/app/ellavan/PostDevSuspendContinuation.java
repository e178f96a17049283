/*
 * Coroutine continuation for OverallMakeController.verifyResponse. Its fields keep that function's
 * locals and the last result across suspension, and label records where to resume.
 */
package app.ellavan;

import account.DeviceInfo;
import account.LoginInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import kotlin.coroutines.Continuation;
import app.ellavan.OverallMakeController;
import app.ellavan.SampleInfo;

public final class PostDevSuspendContinuation extends ContinuationImpl {
    public ArtworkPostDevActivity activity;
    public SampleInfo item;
    public int label;
    public LoginInfo loader;
    public final OverallMakeController outer;
    public OverallMakeController presenter;
    public DeviceInfo session;
    public Object result;

    public PostDevSuspendContinuation(OverallMakeController postDevPresenter, Continuation continuation) {
        super(continuation);
        this.outer = postDevPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the suspend function can recognise this call as a
        // resumption of this continuation and restore its state from the fields rather than from
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.verifyResponse(null, null, null, this);
    }
}
