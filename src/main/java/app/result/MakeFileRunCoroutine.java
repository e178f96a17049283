/*
 * A coroutine body that resolves the MakeFile's path against a VideoResultActivity given directly.
 * The invoke method returns that result, so the caller gets the resolved path.
 */
package app.result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.video.result.VideoResultActivity;

public final class MakeFileRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoResultActivity activity;
    public final MakeFile file;

    public MakeFileRunCoroutine(MakeFile file, VideoResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the file and activity carry over to the new instance; the scope argument is not
        // kept.
        return new MakeFileRunCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        return ((MakeFileRunCoroutine) create((CoroutineScope) inst, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        return this.file.resolvePath(this.activity);
    }
}
