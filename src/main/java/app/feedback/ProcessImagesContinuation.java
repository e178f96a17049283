/*
 * Starts processing the media the user picked for feedback and makes sure the callback gets a
 * value if processing throws. FeedbackController.processPickedMedia does the work, using the
 * controller, callback, image list, loading dialog and this coroutine's scope. On a throw, the
 * error is logged, and ShowSuccessToastContinuation is launched on the activity's lifecycle scope
 * to show its toast and hide the loading indicator. The callback then receives null.
 */
package app.feedback;

import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.TextLoadingDialogConfigurer;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.Logger;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util2.AppUtils;
import app.util2.ResultKt;

import java.util.ArrayList;

public final class ProcessImagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackController owner;
    public final ValueCallback callback;
    public final ArrayList images;
    public final TextLoadingDialogConfigurer session;

    public ProcessImagesContinuation(Continuation continuation,
                               FeedbackController owner,
                               android.webkit.ValueCallback callback, ArrayList images, TextLoadingDialogConfigurer session) {
        super(2, continuation);
        this.owner = owner;
        this.callback = callback;
        this.images = images;
        this.session = session;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ProcessImagesContinuation ctrl = new ProcessImagesContinuation(continuation, owner, callback, images, session);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProcessImagesContinuation ctrl = (ProcessImagesContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ValueCallback callback = this.callback;
        FeedbackController owner = this.owner;
        // This call sits outside the try, so a failed result is not handled by the catch below and
        // the callback is not called for it.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("FeedbackCtrl", "start process images");
            FeedbackController.processPickedMedia(owner, callback, images, session, scope);
        } catch (Throwable th) {
            Logger.logErrorArgs("FeedbackCtrl", "process images error", th);
            LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(owner.activity);
            CoroutineDispatcher dispatcher = Dispatchers.main;
            // The toast goes through the main dispatcher on the activity's scope, while the
            // callback below is called directly on the current thread.
            CoroutineLauncher.launch(scope2, MainDispatcherLoader.dispatcher, new ShowSuccessToastContinuation(null, owner), 2);
            // Null is delivered so that whoever waits on the callback is not left without a value
            // after a failure.
            callback.onReceiveValue(null);
        }
        return Unit.INSTANCE;
    }
}
