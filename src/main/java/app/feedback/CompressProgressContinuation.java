/*
 * Updates the compression dialog's message with the number of the image currently being
 * compressed. It touches the view only while the FeedbackController is active and c_2.y accepts
 * the coroutine scope. It does nothing when the dialog has no message view. create builds a fresh
 * instance around the same owner, dialog and list and stores the scope, and invoke then runs
 * invokeSuspend at once.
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

public final class CompressProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackController owner;
    public final TextLoadingDialogConfigurer progressView;
    public final ArrayList files;

    public CompressProgressContinuation(Continuation continuation, FeedbackController owner, TextLoadingDialogConfigurer view, ArrayList files) {
        super(2, continuation);
        this.owner = owner;
        this.progressView = view;
        this.files = files;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CompressProgressContinuation ctrl = new CompressProgressContinuation(continuation, owner, progressView, files);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompressProgressContinuation ctrl = (CompressProgressContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        if (owner.active && com.bumptech.glide.c_2.y(scope)) {
            // Counted one past the list size, so with 2 entries in files the message reads
            // 正在压缩第3张图片… (compressing image 3).
            int index = files.size() + 1;
            String message = StringFormat.format("正在压缩第", index, "张图片…");
            TextView messageView = progressView.messageView;
            // A dialog without a message view gets no update and raises no error.
            if (messageView != null) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
