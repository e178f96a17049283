/*
 * A two-argument suspend block that reports the combined element count of two lists to a
 * loading-dialog configurer through updateProgress. invoke builds a fresh instance through create,
 * keeping the same callback and lists and storing the scope argument in items. It then runs
 * invokeSuspend once with Unit and returns Unit. The body has no suspension point, so the report
 * is made during that single call.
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

// CoroutineLambda: 将两个列表的元素总数回报给 callback
public final class BatchSizeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final LoadingDialogConfigurer callback;
    public final ArrayList firstList;
    public final ArrayList secondList;

    public BatchSizeLambda(Continuation continuation, LoadingDialogConfigurer callback, ArrayList firstList, ArrayList secondList) {
        super(2, continuation);
        this.callback = callback;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList paramList1 = firstList;
        ArrayList paramList2 = secondList;
        BatchSizeLambda suspendLam = new BatchSizeLambda(continuation, callback, paramList1, paramList2);
        suspendLam.items = value;
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BatchSizeLambda suspendLam = (BatchSizeLambda)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        suspendLam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any progress is reported.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) items;
        // The first size is widened to long before the addition, so the sum is done in long
        // arithmetic; for sizes 3 and 4, updateProgress receives 7.
        long total = (long) firstList.size() + secondList.size();
        callback.updateProgress(total);
        return Unit.INSTANCE;
    }
}
