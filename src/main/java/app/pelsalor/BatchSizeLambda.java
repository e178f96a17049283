package app.pelsalor;

import app.base.UnitValue;
import app.coroutine.CoroutineLambda;
import app.coroutinecore.Resumable;
import app.dialog.LoadingDialogConfigurer;
import app.function.TwoArgFunction;
import app.lambdas.LaunchScope;
import app.util2.ResultUtils;
import java.util.ArrayList;

// CoroutineLambda: 将两个列表的元素总数回报给 callback
public final class BatchSizeLambda extends CoroutineLambda implements TwoArgFunction {
    public Object items;
    public final LoadingDialogConfigurer callback;
    public final ArrayList firstList;
    public final ArrayList secondList;

    public BatchSizeLambda(Resumable continuation, LoadingDialogConfigurer callback, ArrayList firstList, ArrayList secondList) {
        super(2, continuation);
        this.callback = callback;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        ArrayList paramList1 = firstList;
        ArrayList paramList2 = secondList;
        BatchSizeLambda suspendLam = new BatchSizeLambda(continuation, callback, paramList1, paramList2);
        // items keeps the value handed to create. invokeSuspend casts it to LaunchScope but does
        // not use it.
        suspendLam.items = value;
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BatchSizeLambda suspendLam = (BatchSizeLambda)create((LaunchScope)scope, (Resumable)continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs synchronously inside invoke, which always returns Unit.
        suspendLam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        LaunchScope scope = (LaunchScope) items;
        // The sum is taken in long before reporting, with sizes read when the body runs. Example:
        // lists of 3 and 4 report 7.
        long total = (long) firstList.size() + secondList.size();
        callback.updateProgress(total);
        return UnitValue.INSTANCE;
    }
}
