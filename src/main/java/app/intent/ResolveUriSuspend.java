/*
 * A Kotlin suspend lambda that, when run in a coroutine, passes the captured activity, uri and
 * path to UriFileStore.resolveFile and returns its result. create copies the three captured values
 * into a new instance bound to the given continuation. invoke chains create and invokeSuspend, and
 * this is how the coroutine runtime starts the lambda.
 */
package app.intent;

import android.net.Uri;

import app.media.UriFileStore;

import com.synonex.videoinspector.activity.BaseResPickActivity;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

/**
 * Coroutine lambda that resolves a picked uri through UriFileStore.
 */
public final class ResolveUriSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResPickActivity activity;
    public final Uri uri;
    public final String path;

    public ResolveUriSuspend(BaseResPickActivity activity,
                              Uri uri,
                              String path,
                              Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResolveUriSuspend lambda = new ResolveUriSuspend(this.activity, this.uri, this.path, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResolveUriSuspend) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so resolveFile does not run after
        // an earlier error.
        ResultKt.throwOnFailure(result);
        LinkedHashMap cache = UriFileStore.uriToFile;
        return UriFileStore.resolveFile(activity, uri, path);
    }
}
