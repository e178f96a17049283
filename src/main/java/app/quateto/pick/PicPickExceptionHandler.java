/*
 * Coroutine exception handler shared by several picture-editing jobs; the id given at construction
 * selects which job's failure is handled. Each branch logs under its own tag and then reacts on
 * the activity with a toast, a crash log, a pipeline restart or closing the activity.
 */
package app.quateto.pick;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.quateto.QuateToActivity;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.crash.CrashLogger;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import app.quateto.preview.ShowToastCoroutine;

public final class PicPickExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int id;
    public final QuateToActivity activity;

    public PicPickExceptionHandler(QuateToActivity activity, int id) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Any id outside 0 to 5 falls to the default branch for picture tweak failures.
        switch (this.id) {
            case 0:
                Logger.logErrorArgs("PicPickCtrl", "handle pending pictures failed", throwable);
                // This branch hands the resource id straight to showToast, while branch 1 resolves
                // it with getString first.
                this.activity.showToast(2131820644);
                return;
            case 1:
                Logger.logErrorArgs("PicPickCtrl", "artwork failed", throwable);
                androidx.media3.common.util.c_2.z("picture gif artwork failed:", throwable.getMessage(), throwable, null);
                this.activity.showToast(this.activity.getString(2131820644));
                return;
            case 2:
                Logger.logErrorArgs("QuateToPage", "handle pictures failed", throwable);
                CrashLogger.logError(throwable, "handle pictures failed:" + throwable.getMessage(), null);
                // No toast here; the failure is recorded as a crash and the pipeline is started
                // again.
                this.activity.launchPipeline();
                return;
            case 3:
                Logger.logErrorArgs("PicturesAttrCtrl", "apply bg failed", throwable);
                this.activity.showToast("应用失败，存在图片背景不一致的问题，请重试～");
                return;
            case 4:
                Logger.logErrorArgs("AspectRatioAdapter", "apply aspect ratio failed", throwable);
                CrashLogger.logError(throwable, "apply aspect ratio failed", null);
                this.activity.showToast("应用失败，已退出制作，请重试～");
                // Aspect ratio failure ends editing: the activity is finished right after the
                // toast.
                this.activity.finish();
                return;
            case 5:
                Logger.logErrorArgs("PreviewFrame", "apply bg failed", throwable);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                // The toast comes from a separate coroutine in the activity's lifecycle scope on
                // the main dispatcher, so it does not run once that scope is cancelled.
                CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new ShowToastCoroutine(null, this.activity), 2);
                return;
            default:
                Logger.logErrorArgs("PictureTweakPopup", "apply pic tweak failed", throwable);
                this.activity.showToast(this.activity.getString(
                        (throwable instanceof OutOfMemoryError ? 2131820629 : 2131820853)));
                androidx.media3.common.util.c_2.z("apply pic tweak failed:", throwable.getMessage(), throwable, null);
                return;
        }
    }
}
