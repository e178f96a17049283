/*
 * Dispatches by kind among five screens. G logs its granted flag under the screen's tag and, when
 * the flag is true, starts that screen's save or export; H acts only for kind 1, showing a toast.
 * Kind 0 and the default kind show a loading dialog, then launch a coroutine in the activity's
 * lifecycle scope on the main dispatcher with an exception handler and a completion handler. Kinds
 * 1 to 3 instead hand off to a static start method. Kind 1 alone reacts to a false flag, launching
 * a ResetButtonTextJob.
 */
package app.fentador;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.video.result.VideoResultActivity;
import com.synonex.videoinspector.work.WorkDetailActivity;

import com.bumptech.glide.d_2;

import app.dialog.TextLoadingDialogConfigurer;

import app.media.Logger;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.CoroutineContext;

import app.unveil.ResetButtonTextJob;
import app.unveil.UnveilSaveLauncher;

import app.gif2.GifExportController;

import app.result.ExportController;

import app.upgrade.ErrorHandler;

import app.work.ShowProgressCoroutine;
import app.work.WorkDetailClickHandler;

import java.io.File;

/**
 * kind fixes the types of target and data: 0 FentaDorActivity and File; 1 UnveilSaveLauncher and
 * ProductUnveilActivity; 2 GifExportController and GifResultActivity; 3 ExportController and
 * VideoResultActivity; any other WorkDetailActivity and PickFile. A mismatch fails at the casts
 * below.
 */
public final class PermissionCallback extends d_2 {
    public final int kind;
    public final Object target;
    public final Object data;

    public PermissionCallback(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void G(boolean granted) {
        int selector;
        String msg;

        selector = this.kind;
        Object obj = this.data;
        switch (selector) {
            case 0:
                // Every branch logs the flag under its own tag before acting on it, so a refused
                // request still leaves a log line.
                msg = androidx.media3.common.util.c_2.r("onGranted:", granted);
                Logger.info("FentaDorPage", msg);
                if (granted) {
                    FentaDorActivity activity = (FentaDorActivity) this.target;
                    File file = (File) obj;
                    // Read with uptimeMillis, which wall-clock changes do not move, before the
                    // dialog appears. It is handed to ApplyToastCoroutine as the moment the work
                    // began.
                    long nowMs = SystemClock.uptimeMillis();
                    // String resource id for the dialog text; the default branch uses the same id.
                    msg = activity.getString(2131820869);
                    TextLoadingDialogConfigurer dialogConfigurer = new TextLoadingDialogConfigurer(msg, true, null);
                    // The dialog is shown before the launch so it is already up while the
                    // coroutine runs.
                    activity.showDialog(dialogConfigurer);

                    // lifecycleScope is cancelled when the activity is destroyed, which also
                    // cancels this coroutine.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher defDispatcher = Dispatchers.DEFAULT;
                    // The main dispatcher is the one passed to launch, so the work starts on the
                    // UI thread.
                    CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                    LifecycleCoroutineScope scope = lifecycleScope;
                    ErrorLogHandler exceptionHandler = new ErrorLogHandler(0);

                    // Adding the handler to the context sends failures to the FentaDorPage log as
                    // an export failure.
                    CoroutineContext combinedContext = dispatcher.plus(exceptionHandler);
                    ApplyToastCoroutine coroutineCallback = new ApplyToastCoroutine(nowMs, activity, file);
                    int flags = 2;
                    // invokeOnCompletion runs FentaDorActionHandler once the job ends, whether it
                    // finishes, fails or is cancelled.
                    CoroutineLauncher.launch(scope, combinedContext, coroutineCallback, flags)
                            .invokeOnCompletion(new FentaDorActionHandler(activity, 0));
                }
                return;
            case 1:
                msg = androidx.media3.common.util.c_2.r("onGranted:", granted);
                Logger.info("ProductUnveilPage", msg);
                if (granted) {
                    UnveilSaveLauncher launcher = (UnveilSaveLauncher) this.target;
                    ProductUnveilActivity activity = (ProductUnveilActivity) obj;
                    // Hands off to UnveilSaveLauncher.startSaving; this branch shows no dialog of
                    // its own.
                    UnveilSaveLauncher.startSaving(launcher, activity);
                } else {
                    // The only branch that reacts to a false flag. It launches ResetButtonTextJob
                    // on the main dispatcher alone, with no exception handler or completion
                    // handler attached.
                    ProductUnveilActivity activity = (ProductUnveilActivity) obj;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher defDispatcher = Dispatchers.DEFAULT;
                    CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                    LifecycleCoroutineScope scope = lifecycleScope;
                    ResetButtonTextJob coroutineCallback = new ResetButtonTextJob(activity, null);
                    int flags = 2;
                    CoroutineLauncher.launch(scope, dispatcher, coroutineCallback, flags);
                }
                return;
            case 2:
                msg = androidx.media3.common.util.c_2.r("onGranted:", granted);
                Logger.info("GifExptGalyCtrl", msg);
                if (granted) {
                    GifExportController controller = (GifExportController) this.target;
                    GifResultActivity activity = (GifResultActivity) obj;
                    // Kinds 2 and 3 ignore a false flag after logging it and hand a true one to
                    // the controller's static startExport.
                    GifExportController.startExport(controller, activity);
                }
                return;
            case 3:
                msg = androidx.media3.common.util.c_2.r("onGranted:", granted);
                Logger.info("ExptGalyCtrl", msg);
                if (granted) {
                    ExportController controller = (ExportController) this.target;
                    VideoResultActivity activity = (VideoResultActivity) obj;
                    ExportController.startExport(controller, activity);
                }
                return;
            default:
                msg = androidx.media3.common.util.c_2.r("onGranted:", granted);
                Logger.info("WorkDetailPage", msg);
                if (granted) {
                    WorkDetailActivity activity = (WorkDetailActivity) this.target;
                    PickFile file = (PickFile) obj;
                    // Mirrors kind 0 with WorkDetailActivity and PickFile, using the same timing
                    // and dialog text. Failures go to an ErrorHandler built from the activity, and
                    // completion runs WorkDetailClickHandler.
                    long nowMs = SystemClock.uptimeMillis();
                    msg = activity.getString(2131820869);
                    TextLoadingDialogConfigurer dialogConfigurer = new TextLoadingDialogConfigurer(msg, true, null);
                    activity.showDialog(dialogConfigurer);

                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher defDispatcher = Dispatchers.DEFAULT;
                    CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                    LifecycleCoroutineScope scope = lifecycleScope;
                    ErrorHandler exceptionHandler = new ErrorHandler(activity);

                    CoroutineContext combinedContext = dispatcher.plus(exceptionHandler);
                    ShowProgressCoroutine coroutineCallback = new ShowProgressCoroutine(nowMs, activity, file);
                    int flags = 2;
                    CoroutineLauncher.launch(scope, combinedContext, coroutineCallback, flags)
                            .invokeOnCompletion(new WorkDetailClickHandler(activity, 0));
                }
        }
    }

    @Override
    public final void H() {
        // Only kind 1 reacts here; every other kind ignores this callback.
        switch (this.kind) {
            case 1:
                ProductUnveilActivity activity = (ProductUnveilActivity) this.data;
                // Shows a fixed message through the activity's showToast.
                activity.showToast("\u8bf7\u6388\u4e88\u6211\u4eec\u5b58\u50a8\u6743\u9650\u4ee5\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            default:
        }
    }
}
