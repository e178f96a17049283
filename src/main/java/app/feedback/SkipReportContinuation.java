/*
 * Tells the user how picked files were filtered by format, as long as the controller is active and
 * c_2.y accepts the scope. When skippedFiles is empty, it hides the loading indicator and reports
 * that every file had an invalid format. Otherwise it reports skippedCount files skipped and
 * leaves the loading indicator showing. create copies the owner, list and count into a fresh
 * instance, and invoke runs it.
 */
package app.feedback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class SkipReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackController owner;
    public final ArrayList skippedFiles;
    public final int skippedCount;

    public SkipReportContinuation(Continuation continuation, FeedbackController owner, ArrayList skippedFiles, int skippedCount) {
        super(2, continuation);
        this.owner = owner;
        this.skippedFiles = skippedFiles;
        this.skippedCount = skippedCount;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SkipReportContinuation ctrl = new SkipReportContinuation(continuation, owner, skippedFiles, skippedCount);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SkipReportContinuation ctrl = (SkipReportContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FeedbackController owner = this.owner;
        if (owner.active && com.bumptech.glide.c_2.y(scope)) {
            // Only this branch hides the loading indicator; the count branch leaves it as it is.
            if (skippedFiles.isEmpty()) {
                owner.activity.hideLoading();
                owner.activity.showToast("全部文件格式均不正确");
            } else {
                // The number comes from skippedCount, not from the list size: with skippedCount 2
                // the toast reads 已跳过2个文件 (2 files skipped).
                owner.activity.showToast("已跳过" + skippedCount + "个文件");
            }
        }
        return Unit.INSTANCE;
    }
}
