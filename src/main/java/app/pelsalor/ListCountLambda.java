/*
 * A suspend block that reports a list's size to a loading-dialog configurer through
 * updateProgress. invoke creates a fresh instance holding the same callback and list, stores the
 * scope argument in items, runs invokeSuspend once with Unit and returns Unit. The body has no
 * suspension point, so the report happens during that call.
 */
package app.pelsalor;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.dialog.LoadingDialogConfigurer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import java.util.ArrayList;

// CoroutineLambda: 将列表的元素个数回报给 callback
public final class ListCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final LoadingDialogConfigurer callback;
    public final ArrayList list;

    public ListCountLambda(Continuation continuation, LoadingDialogConfigurer callback, ArrayList list) {
        super(2, continuation);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListCountLambda suspendLam = new ListCountLambda(continuation, callback, list);
        suspendLam.items = value;
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ListCountLambda suspendLam = (ListCountLambda)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        suspendLam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) items;
        // The size is widened to long for updateProgress; an empty list reports 0.
        long sizeLong = (long) list.size();
        callback.updateProgress(sizeLong);
        return Unit.INSTANCE;
    }
}
