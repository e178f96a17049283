/*
 * Coroutine body that refreshes the page controller's holders for a BeltaLorActivity. create
 * copies the activity into a fresh job and keeps the scope argument. invoke builds such a job and
 * runs invokeSuspend once with Unit. invokeSuspend has no suspension point: it passes the incoming
 * result to ResultKt.throwOnFailure and then finishes in a single step.
 */
package app.beltalor;

import app.util2.ResultKt;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConcatRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BeltaLorActivity activity;

    public ConcatRefreshJob(BeltaLorActivity gifActivity, Continuation cont) {
        super(2, cont);
        this.activity = gifActivity;
    }

    @Override
    public final Continuation create(Object any, Continuation completion) {
        ConcatRefreshJob job = new ConcatRefreshJob(activity, completion);
        job.scope = any;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ConcatRefreshJob job = (ConcatRefreshJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        ConcatPageController controller = activity.pageController;
        controller.refreshHolders();
        return Unit.INSTANCE;
    }
}
