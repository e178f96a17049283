/*
 * Reports on the loading dialog how many images have been processed, based on the size of the
 * shared list. Like the compression progress step, it writes only while the controller is active
 * and c_2.y accepts the scope. It skips silently when the dialog has no message view. create
 * builds a fresh instance around the same owner, dialog and list and stores the scope, and invoke
 * runs invokeSuspend immediately.
 */
package app.feedback;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Unit;
import app.common.StringFormat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.TextLoadingDialogConfigurer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ProgressShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackController owner;
    public final TextLoadingDialogConfigurer progressView;
    public final ArrayList files;

    public ProgressShowContinuation(Continuation continuation, FeedbackController owner, TextLoadingDialogConfigurer view, ArrayList files) {
        super(2, continuation);
        this.owner = owner;
        this.progressView = view;
        this.files = files;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ProgressShowContinuation ctrl = new ProgressShowContinuation(continuation, owner, progressView, files);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProgressShowContinuation ctrl = (ProgressShowContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        if (owner.active && com.bumptech.glide.c_2.y(scope)) {
            // Uses the size as is, unlike the compression message, which adds one: 3 entries give
            // 已处理3张图片 (3 images processed).
            String message = StringFormat.format("已处理", files.size(), "张图片");
            TextView messageView = progressView.messageView;
            // A dialog built without a message view gets no update, and no exception is raised.
            if (messageView != null) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
