/*
 * Coroutine body that reads the picked file's temp file and the activity's start time, and builds
 * three labelled strings from them. The dialog launches it on Dispatchers.IO when the dialog is
 * built. It posts those strings to the main dispatcher through a PanelTextUpdater, then cancels
 * the play job of the activity's gif view. create makes a fresh copy bound to a scope, and invoke
 * runs that copy straight away.
 */
package app.workpanel;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.common.StringFormat;

import androidx.lifecycle.LifecycleOwnerKt;

import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.Dispatchers;

import app.util2.ResultKt;

import kotlinx.coroutines.CoroutineDispatcher;

import com.synonex.videoinspector.gif.PickFile;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FileInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickFile file;
    public final WorkPanelPopupDialog dialog;
    /**
     * Scope handed to create; it is set on each copy, not on the instance passed to launch.
     */
    public Object scope;

    public FileInfoLoader(PickFile file, WorkPanelPopupDialog dialog, Continuation completion) {
        super(2, (Continuation) completion);
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FileInfoLoader loader;
        loader = new FileInfoLoader(this.file, this.dialog, completion);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileInfoLoader loader;
        Object res;
        loader = (FileInfoLoader) this.create(obj, (Continuation) obj2);
        res = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, so invoke always returns Unit.
        loader.invokeSuspend(res);
        return res;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Pair dimensions;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        File tempFile = file.tempFile;
        // File.length() returns 0 when the file does not exist, so a missing temp file still
        // yields a size label.
        String fileSize = StringFormat.concat("大小：", ResultKt.formatSize(2, tempFile.length()));
        String durText = StringFormat.concat("时长：", com.bumptech.glide.c_2.p(dialog.activity.startTime));
        dimensions = com.bumptech.glide.c_2.q(tempFile);
        String dimensionText = StringFormat.join("尺寸：", ((Number) dimensions.getFirst()).intValue(), "x", ((Number) dimensions.getSecond()).intValue());
        CoroutineDispatcher defaultDispatcher = Dispatchers.MAIN;
        // Views may only be changed on the main thread, so the text update runs as a separate job
        // on the main dispatcher, tied to the activity's lifecycle scope.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(dialog.activity), MainDispatcherLoader.dispatcher, new PanelTextUpdater((Continuation) null, this.dialog, fileSize, durText, dimensionText), 2);
        dialog.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().presentView.getGifView().cancelPlayJob();
        return Unit.INSTANCE;
    }
}
