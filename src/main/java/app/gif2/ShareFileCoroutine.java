/*
 * Coroutine body that looks up a file path for a MakeFile's URI through the activity held in an
 * ActivityHolderRef. create copies both captured values into a new instance per continuation, and
 * invokeSuspend rethrows a failed resume value before querying.
 */
package app.gif2;

import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import state.ActivityHolderRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.CoroutineLauncher;
import app.util2.ResultKt;

public final class ShareFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MakeFile file;

    public final ActivityHolderRef holder;

    public ShareFileCoroutine(MakeFile makeFile, ActivityHolderRef activityHolderRef, Continuation continuation) {
        super(2, continuation);
        this.file = makeFile;
        this.holder = activityHolderRef;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareFileCoroutine(this.file, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke casts its arguments, builds a fresh instance and runs it at once with Unit.
        return ((ShareFileCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The held activity is cast to GifResultActivity, so a different activity type fails with
        // ClassCastException.
        return CoroutineLauncher.queryPath((GifResultActivity) this.holder.activity,
                this.file.uri);
    }
}
