/*
 * Coroutine body that returns MakeFile.resolvePath for the given activity, with no suspension
 * point of its own.
 */
package app.gif2;

import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ShareGifCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MakeFile file;

    public final GifResultActivity activity;

    public ShareGifCoroutine(GifResultActivity gifResultActivity, MakeFile makeFile, Continuation continuation) {
        super(2, continuation);
        this.file = makeFile;
        this.activity = gifResultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The constructor takes the activity before the file, the reverse of the field order.
        return new ShareGifCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance for the given completion and runs its body right away
        // with Unit.
        return ((ShareGifCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the path is resolved.
        ResultKt.throwOnFailure(result);
        return this.file.resolvePath(this.activity);
    }
}
