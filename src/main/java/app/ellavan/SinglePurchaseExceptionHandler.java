/*
 * Handles coroutine failures from initializing a single purchase on the post-development page. It
 * always logs the failure. When built with retryOnFailure, it also launches a new TaskExecutor
 * coroutine for the same controller in the activity's lifecycle scope. Nothing else, such as a
 * toast, follows from the failure.
 */
package app.ellavan;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;

import app.media.Logger;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.lambdas.CoroutineLauncher;
import app.ellavan.OverallMakeController;

/** 后开发页初始化单次购买时的异常处理器。 */
public final class SinglePurchaseExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    public final boolean retryOnFailure;
    public final ArtworkPostDevActivity activity;
    public final OverallMakeController owner;

    public SinglePurchaseExceptionHandler(boolean retryOnFailure,
                                          ArtworkPostDevActivity activity,
                                          OverallMakeController owner) {
        super(CoroutineExceptionHandler.Key);
        this.retryOnFailure = retryOnFailure;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        Logger.logErrorArgs("EllaVanPage", "init single purchase failed", exception);
        if (retryOnFailure) {
            ArtworkPostDevActivity activity = this.activity;
            // The lifecycle scope ties the new coroutine to the activity, so it is cancelled if
            // the activity is destroyed. The TaskExecutor is given the controller and the
            // activity.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null,
                    new TaskExecutor(owner, activity, null), 3);
        }
    }
}
