/*
 * Bridges a confirm dialog to applying an aspect ratio on a QuateToActivity. onCancel shows a
 * progress dialog sized to the activity's pictures2 list. It then launches ApplyAspectRatioTask on
 * the activity's lifecycle scope, using the main dispatcher plus a PicPickExceptionHandler, and
 * runs a QuateToLambda once that job completes. onConfirm only logs and, when the cancelOnDismiss
 * flag is set, unpauses the picture player and posts work to its executor.
 */
package app.aspect2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.ConfirmCallback;
import app.dialog.LoadingDialogConfigurer;

import app.logging.LogWriter;

import app.media.Logger;

import app.brirenex.PicturesCancelListener;

import app.quateto.pick.PicPickExceptionHandler;
import app.quateto.pick.QuateToLambda;

import com.synonex.videoinspector.quateto.player.PicturePlayView;

import app.util2.AppUtils;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioAdapter;
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectratioViewHolder;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * All four fields are final, so each callback instance stays bound to one ratio, one adapter and
 * one activity.
 */
public final class ApplyAspectRatioCallback implements ConfirmCallback {

    public final AspectRatio aspect;
    public final QuateToActivity activity;
    public final AspectRatioAdapter adapter;
    public final boolean cancelOnDismiss;

    public ApplyAspectRatioCallback(AspectRatio aspectRatio, QuateToActivity quateToActivity, AspectRatioAdapter aspectRatioAdapter, boolean z10) {
        this.aspect = aspectRatio;
        this.activity = quateToActivity;
        this.adapter = aspectRatioAdapter;
        this.cancelOnDismiss = z10;
    }

    @Override
    public final void onConfirm(boolean z10) {
        LogWriter logBackend = Logger.instance;
        AppUtils.logInfo("AspectRatioAdapter", "on cancel:" + this.cancelOnDismiss);

        // When cancelOnDismiss is true, paused is cleared before the task is queued on the
        // player's executor, so that task runs with the view already unpaused.
        if (this.cancelOnDismiss) {
            PicturePlayView playbackEngine = this.activity.getBinding().picturePlayView;
            playbackEngine.paused = false;
            playbackEngine.getExecutor().execute(new androidx.lifecycle.b(24, playbackEngine));
        }
    }

    @Override
    public final void onCancel() {
        LogWriter logBackend = Logger.instance;
        AppUtils.logInfo("AspectRatioAdapter", "start to apply:" + this.aspect);
        AspectRatioAdapter adapter = this.adapter;
        AspectRatio aspect = this.aspect;
        // The dialog's maximum progress equals the number of pictures; for 12 pictures maxProgress
        // is 12.
        int maxProgress = this.activity.pictures2.size();
        QuateToActivity activity = this.activity;

        LoadingDialogConfigurer progressDialog = new LoadingDialogConfigurer("正在应用尺寸…", new PicturesCancelListener(activity, 1));
        progressDialog.maxProgress = maxProgress;
        // The dialog is shown before the job starts, so it is already visible when the task
        // receives it.
        activity.showDialog(progressDialog);

        // Launching in the activity's lifecycle scope ties the job to the activity, so it is
        // cancelled when the activity is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The launch context adds PicPickExceptionHandler. A QuateToLambda is attached to the
        // returned job.
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new PicPickExceptionHandler(activity, 4)), new ApplyAspectRatioTask(activity, adapter, aspect, progressDialog, null), 2).invokeOnCompletion(new QuateToLambda(activity, 3));
    }
}
