/*
 * Activity result callback for a floor work image: it logs the returned Integer code and, only for
 * 85791, launches WorkImageRemoveCoroutine on the main dispatcher in the activity's lifecycle
 * scope. The coroutine gets this callback's mode, 300L and the holder. Any other code is only
 * logged.
 */
package app.work2;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.common.StringFormat;
import app.lambdas.CoroutineLauncher;
import app.util2.AppUtils;

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;

public final class WorkImageResultCallback implements ActivityResultCallback {


    public final FloorWorkImageViewHolder holder;
    public final int mode;

    public WorkImageResultCallback(FloorWorkImageViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(Object o) {
        int mode = this.mode;

        int op = (Integer)o;
        String logMsg = StringFormat.c("back op:", op);
        String tag = "WorkImageViewHolder";
        AppUtils.logInfo(tag, logMsg);
        // The launch is tied to the activity's lifecycle scope, so it is cancelled with that
        // scope.
        if (op == 85791) {
            FloorWorkImageViewHolder holder = this.holder;
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(holder.activity), MainDispatcherLoader.dispatcher, (kotlin.jvm.functions.Function2) (scope, continuation) -> new WorkImageRemoveCoroutine(mode, 300L, holder).removeItem((kotlin.coroutines.Continuation) continuation), 2);
        }

    }
}
