/*
 * Runs once log compression has produced a file and decides whether to share it or discard it. If
 * the ShareLogState is still collecting, the file's absolute path is saved in AppSettings and a
 * ShareFileContinuation is launched on the activity's lifecycle scope to send it. If collection
 * was cancelled in the meantime, the file is deleted. create copies the owner into a fresh
 * instance and stores the argument in scope, and invoke chains create and invokeSuspend.
 */
package app.feedback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.AppSettings;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.common.StringFormat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.Logger;
import kotlinx.coroutines.CoroutineDispatcher;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.ResultKt;

import java.io.File;

public final class CompressFinishedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the compressed File passed to invoke, not a coroutine scope; invokeSuspend casts it
     * back.
     */
    public Object scope;
    public final ShareLogState owner;

    public CompressFinishedContinuation(ShareLogState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CompressFinishedContinuation ctrl = new CompressFinishedContinuation(owner, continuation);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke expects a File as its first argument, so any other object fails here with a
        // ClassCastException.
        CompressFinishedContinuation ctrl = (CompressFinishedContinuation) create((File) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = (File) this.scope;
        String message = StringFormat.concat("compressFinished:", file);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("ShareLogCtrl", message);
        ShareLogState owner = this.owner;
        // collecting is false once the cancel listener has run, so a cancelled collection never
        // reaches the share step.
        if (owner.collecting) {
            AppSettings appSettings = AppSettings.store;
            AppSettings.store().putString("share_log_temp_file", file.getAbsolutePath());
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner.activity);
            CoroutineDispatcher dispatcher = Dispatchers.main;
            // The share step is launched on the activity's lifecycle scope with the main
            // dispatcher, so it is tied to the activity rather than to this coroutine.
            CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, new ShareFileContinuation(null, owner, file), 2);
        } else {
            // With collection over, the archive has no consumer and is removed; the boolean result
            // of delete is ignored.
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
