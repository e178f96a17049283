/*
 * Coroutine body that resolves a Uri to a local file and media kind using the given Context. It
 * queries a path label, passes it with the Uri to UriFileStore.resolveFile, and returns that Pair
 * unchanged. The result is null when resolveFile yields null.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.media.UriFileStore;
import app.util2.ResultKt;

import java.util.LinkedHashMap;

public final class ProbeMediaInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public ProbeMediaInfoTask(Context ctx, Uri source, Continuation cont) {
        super(2, cont);
        context = ctx;
        uri = source;
    }

    @Override
    public final Continuation create(Object consumed, Continuation cont) {
        // Each continuation gets its own instance that carries the same context and Uri.
        return new ProbeMediaInfoTask(context, uri, cont);
    }

    @Override
    public final Object invoke(Object consumed, Object producer) {
        ProbeMediaInfoTask task = (ProbeMediaInfoTask) create((CoroutineScope) consumed, (Continuation) producer);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LinkedHashMap cache = UriFileStore.uriToFile;
        Context runtimeContext = context;
        Uri target = uri;
        // The queried label serves as the name hint for resolveFile. PickFileLoader and
        // BatchPickLoader use the same query-then-resolve order.
        String guessed = CoroutineLauncher.queryPath(runtimeContext, target);
        Pair resolved = UriFileStore.resolveFile(runtimeContext, target, guessed);
        return resolved;
    }
}
