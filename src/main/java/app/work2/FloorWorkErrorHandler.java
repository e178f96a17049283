/*
 * Coroutine exception handler for a floor work image view holder, registered under
 * CoroutineExceptionHandler.Key so coroutines carrying it in their context report here. kind 0
 * covers temp file generation errors and any other value covers delete errors. Both cases log,
 * pass the message and error to c_2.z and show the same toast resource.
 */
package app.work2;

import androidx.media3.common.util.c_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;
import kotlin.coroutines.CoroutineContext;

public final class FloorWorkErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final FloorWorkImageViewHolder holder;
    public final int kind;

    public FloorWorkErrorHandler(FloorWorkImageViewHolder holder, int type) {
        super(CoroutineExceptionHandler.Key);
        this.kind = type;
        this.holder = holder;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        int type = this.kind;
        FloorWorkImageViewHolder holder = this.holder;
        switch(type) {
            case 0:
                Logger.logErrorArgs("WorkImageViewHolder", "generate temp file error", error);
                c_2.z("generate temp file error:", error.getMessage(), error, null);
                holder.activity.showToast(2131820644);
                break;
            default:
                Logger.logErrorArgs("WorkImageViewHolder", "delete floor work error", error);
                c_2.z("delete floor work error:", error.getMessage(), error, null);
                holder.activity.showToast(2131820644);
        }

    }
}
